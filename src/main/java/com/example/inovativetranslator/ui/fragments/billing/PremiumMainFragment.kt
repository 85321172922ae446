/*
 * Shows a subscription paywall with a monthly and a yearly plan and drives a BillingProcessor
 * through the purchase. onCreate builds and initializes the processor; its initialized callback
 * loads the two subscription listings, which fill the SKU fields and the price texts. Tapping a
 * plan card sets selectedPlan, and the purchase button subscribes with the stored SKU for that
 * plan. Results return through billingListener, and error paths can re-query owned purchases
 * through subscriptionListener; both update the premium flag on the activity-scoped AdViewModel.
 * Every exit goes through backCallback, whose target depends on the sourceType navigation
 * argument.
 */
package com.example.inovativetranslator.ui.fragments.billing

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.example.inovativetranslator.R
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.*
import app.premium.args.PremiumMainFragmentArgs
import app.translation.viewmodel.AdViewModel
import app.ui.binding.HeaderCardBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.anjlab.android.iab.v3.BillingProcessor

private const val TAG = "Billing___"

class PremiumMainFragment : Fragment() {
    /**
     * Navigation arguments, not a view model; sourceType selects the analytics event names and
     * where leaving the screen goes.
     */
    private val viewModel: PremiumMainFragmentArgs by navArgs()
    private val billingServiceLazy: Lazy<TinyDB> = inject()
    private val premiumManagerLazy: Lazy<AdViewModel> = activityViewModel()
    /**
     * Null until onCreate, so every use goes through a safe call.
     */
    private var billingProcessor: BillingProcessor? = null
    /**
     * Each SKU field stays null until a listing response contains its matching product ID.
     */
    private var monthlySkuDetails: SkuDetails? = null
    private var yearlySkuDetails: SkuDetails? = null
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: HeaderCardBinding
    private val binding: HeaderCardBinding get() = _binding
    /**
     * Defaults to monthly, so buying without tapping a card subscribes to the monthly plan.
     */
    private var selectedPlan: String = "monthly"
    /**
     * Color resource IDs, resolved to colors in selectPlan through ContextCompat.getColor.
     */
    private val selectedTextColor = R.color.premium_selected_text
    private val unselectedTextColor = R.color.premium_unselected_text
    private val selectedTintColor = R.color.premium_selected_tint

    /**
     * Created enabled and also called directly by dismiss and after purchase or verification. The
     * destination check makes a repeated call a no-op once navigation has already left this
     * screen.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive { _ ->
                val navCont = findNavController()
                // Only handle back if this fragment is the current destination
                if (navCont.currentDestination?.id == R.id.PremiumMainFragment2) {
                    // Custom back navigation for PremiumMainFragment
                    if (viewModel.sourceType == "ONBOARDING") {
                        // From onboarding the user moves forward to another destination rather
                        // than popping back into onboarding.
                        navCont.navigate(PremiumDirections.companion.actionToOtherDestination())
                    } else {
                        navCont.popBackStack()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Axis 0 is MaterialSharedAxis.X; entering slides forward and exiting slides backward.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
        _binding = HeaderCardBinding.inflate(layoutInflater)
        // Source types other than these three log nothing.
        when (viewModel.sourceType) {
            "COIN" -> AnalyticsLogger.logItemSelected("coin_icon_iap_create", "", "")
            "HOME" -> AnalyticsLogger.logItemSelected("home_icon_iap_create", "", "")
            "ONBOARDING" -> AnalyticsLogger.logItemSelected("onboarding_iap_create", "", "")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reverses the disableEdgeToEdge call made in onStart and onResume.
        activity?.let { it.enableEdgeToEdge() }
    }
    override fun onResume() {
        super.onResume() // Call super first
        runIfFragmentActive { activity ->
            activity.setStatusBarColor2(R.color.premium_status_bar)
            activity.setNavigationBarColor2(R.color.premium_navigation_bar)
            activity.disableEdgeToEdge()
        }

    }
    /**
     * Applies the same bar colors as onResume, but only through a null check on activity.
     */
    override fun onStart() {
        super.onStart() // Call super first
        activity?.let { it1 ->
            it1.setStatusBarColor2(R.color.premium_status_bar)
        }
        activity?.let { it1 ->
            it1.setNavigationBarColor2(R.color.premium_navigation_bar)
        }
        activity?.let { it1 ->
            it1.disableEdgeToEdge()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive { activity ->
            // Register back press callback for custom navigation
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            // The title is formatted with the yearly discount percent read from remote config.
            binding.titleText.text = getString(R.string.premium_discount_title, RemoteAdConfig.getYearlyDiscountPercent())
            binding.footerText.isSelected = true
            binding.valueText.isSelected = true
            binding.hintText.isSelected = true
            // Setting selected state does not check the radio buttons; checking is done only by
            // selectPlan through isChecked.
            binding.firstRadioButton.isSelected = true
            binding.detailText.isSelected = true
            binding.secondRadioButton.isSelected = true
            binding.noteText.isSelected = true
            val DismissIconView = binding.leadingImage
            // The status bar height is added to the view's existing top margin. For example, a 16
            // px margin under a 72 px status bar becomes 88 px. A missing MarginLayoutParams
            // counts as 0.
            DismissIconView.setMargins(
                (DismissIconView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                activity.getStatusBarHeight() + ((DismissIconView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
            val introAnimationViewView = binding.introAnimationView
            introAnimationViewView.setMargins(
                (introAnimationViewView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                activity.getStatusBarHeight() + ((introAnimationViewView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
            val loopAnimationViewView = binding.loopAnimationView
            // Unlike the two views above, the top margin is replaced by the status bar height
            // rather than added to it, and the bottom margin is forced to 0.
            loopAnimationViewView.setMargins(
                (loopAnimationViewView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                activity.getStatusBarHeight(),
                (loopAnimationViewView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                0
            )

            // The bottom margin takes the navigation bar inset only when a navigation bar exists;
            // the top and right margins are reset to 0.
            if (activity.hasNavigationBar()) {
                val termsAndPolicyLayoutView = binding.hintText
                termsAndPolicyLayoutView.setMargins(
                    (termsAndPolicyLayoutView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    0,
                    0,
                    activity.getNavigationBarInset()
                )
            }
            DismissIconView.setDebouncedClickListener {
                onDismissClick()
            }
            binding.actionButton.setDebouncedClickListener {
                activity.openSubscriptions()
            }
            // Radio taps are forwarded to the card layouts, so every selection goes through the
            // single selectPlan handler.
            binding.firstRadioButton.setOnClickListener { onMonthlyPlanClick() }
            binding.secondRadioButton.setOnClickListener { onYearlyPlanClick() }
            // set click listeners
            binding.secondaryButton.setDebouncedClickListener { onGetPremiumClick(activity) }
            // Must run after binding exists, because it captures the card and text views.
            setupPlanSelection()
            binding.valueText.setOnClickListener {
                openSpeakAndTranslateSite(activity)
            }
            binding.hintText.setOnClickListener {
                openTermTranslatorSite(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The processor is created before the view exists, with a null license key; initialize
        // starts the connection whose callback leads to loadSkuDetails.
        billingProcessor = BillingProcessor.newBillingProcessor(activity, null, billingListener)
        billingProcessor?.initialize()
    }

    private fun loadSkuDetails() {
        // These IDs must match the when branches below, or a returned SKU is silently ignored.
        val skuIds = arrayListOf("monthly_2950", "yearly_14160")
        billingProcessor?.getSubscriptionListingDetailsAsync(skuIds, object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
                runIfFragmentActive { _ ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        Log.d(TAG, "PremiumMain: onSkuDetailsResponse: products=$products, size=${products?.size ?: 0}")
                        // A null or empty list only shows an error toast; the SKU fields keep
                        // their previous values.
                        if (products != null && products.isNotEmpty()) {
                            // An unknown product ID matches no branch, and if an ID appears twice
                            // the last entry wins.
                            products.forEach { sku ->
                                when (sku.productId) {
                                    "monthly_2950" -> {
                                        monthlySkuDetails = sku
                                        binding.detailText.text = sku.priceText
                                    }
                                    "yearly_14160" -> {
                                        yearlySkuDetails = sku
                                        binding.noteText.text = sku.priceText
                                    }
                                }
                            }
                        } else {
                            // No products returned: show a user-friendly error
                            Log.e(TAG, "PremiumMain: No products returned. Check SKU IDs, Google Play Console setup, or test account.")
                            activity?.let { it1 ->
                                it1.showToastMessage(getString(R.string.billing_products_error))
                            }
                        }
                    }
                }
            }
            // Unlike the success path, this toasts directly without the active check or the view
            // scope.
            override fun onSkuDetailsError(error: String?) {
                activity?.let { it1 ->
                    it1.showToastMessage(getString(R.string.billing_products_error))
                }
            }
        })
    }

    /**
     * Used by both onPurchaseHistoryRestored and checkExistingPurchases to re-read owned
     * subscriptions.
     */
    private val subscriptionListener =
        object : BillingProcessor.IPurchasesResponseListener {
            override fun onPurchasesError() {
                runIfFragmentActive { activity ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        activity.showToastMessage("Failed to verify subscription.")
                    }
                }
            }

            override fun onPurchasesSuccess() {
                runIfFragmentActive { activity ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Owning either subscription sets premium to true, otherwise to false. In
                        // both cases the success toast is shown and the screen is left.
                        if (billingProcessor?.isSubscribed("monthly_2950") == true || billingProcessor?.isSubscribed("yearly_14160") == true) {
                            premiumManagerLazy.value.setPremium(true)
                        } else {
                            premiumManagerLazy.value.setPremium(false)
                        }
                        activity.showToastMessage("Subscription verified successfully!")
                        backCallback.handleOnBackPressed()
                    }
                }
            }
        }

    private val billingListener =
        object : BillingProcessor.IBillingHandler {

            override fun onPurchaseHistoryRestored() {
                // Check existing purchases
                billingProcessor?.loadOwnedPurchasesFromGoogleAsync(subscriptionListener)
            }

            // productId and details are not examined; any purchase sets premium to true and leaves
            // the screen.
            override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                runIfFragmentActive { activity ->
                    Log.d(TAG, "PremiumMain: onProductPurchased: from main premium called")
                    viewLifecycleOwner.lifecycleScope.launch {
                        activity.showToastMessage("Purchase successful!")
                        premiumManagerLazy.value.setPremium(true)
                        backCallback.handleOnBackPressed()
                    }
                }
            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
                runIfFragmentActive { activity ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        Log.d(TAG, "PremiumMain: onBillingError: errorCode=$errorCode, error=$error")
                        // Codes are handled as their log messages name them. 1 only logs, 3 and 5
                        // show a toast, 6 inspects the error text, and 7 and every other code
                        // re-query owned purchases.
                        when (errorCode) {
                            1 -> {
                                Log.d(TAG, "PremiumMain: User canceled the purchase")
                            }
                            3 -> {
                                Log.e(TAG, "PremiumMain: Billing unavailable")
                                activity.showToastMessage("Billing service is unavailable")
                            }
                            5 -> {
                                Log.e(TAG, "PremiumMain: Developer error in billing setup")
                                activity.showToastMessage("Billing configuration error")
                            }
                            6 -> {
                                Log.e(TAG, "PremiumMain: Generic billing error")

                                // Check if error message suggests item already owned
                                if (error?.message?.contains("already", ignoreCase = true) == true ) {
                                    Log.d(TAG, "PremiumMain: Error suggests item already owned")
                                    // Check existing purchases
                                    checkExistingPurchases()
                                } else if (error?.message?.contains("owned", ignoreCase = true) == true) {
                                    Log.d(TAG, "PremiumMain: Error suggests item already owned")
                                    // Check existing purchases
                                    checkExistingPurchases()
                                } else {
                                    activity.showToastMessage("Purchase failed. Please try again.")
                                }
                            }

                            7 -> {
                                Log.d(TAG, "PremiumMain: Item already owned - checking existing purchases")
                                activity.showToastMessage("You already have an active subscription!")
                                // Item is already owned, check existing purchases
                                checkExistingPurchases()
                            }
                            else -> {
                                Log.w(TAG, "PremiumMain: Unhandled billing error code: $errorCode")
                                // For unknown error codes, still check existing purchases
                                checkExistingPurchases()
                            }
                        }
                    }
                }
            }

            // Listings are requested only after initialization, because the processor cannot serve
            // them before its connection is ready.
            override fun onBillingInitialized() {
                // Load the product details
                loadSkuDetails()
            }
        }
    /**
     * The result arrives asynchronously in subscriptionListener, which may set premium and leave
     * the screen.
     */
    private fun checkExistingPurchases() {
        Log.d(TAG, "PremiumMain: Checking existing purchases...")
        billingProcessor?.loadOwnedPurchasesFromGoogleAsync(subscriptionListener)
    }

    /**
     * Groups one plan's card, radio button and price text with the key stored in selectedPlan.
     */
    private data class Plan(
        val layout: View,
        val radioButton: MaterialRadioButton,
        val priceTextView: MaterialTextView,
        val key: String // "monthly" or "yearly"
    )
    /**
     * The local selectPlan closes over plans, so every call restyles both cards together. Nothing
     * is selected here initially; the cards keep their layout styling until the first tap.
     */
    private fun setupPlanSelection() {
        val plans = listOf(
            Plan(binding.cardLayout, binding.firstRadioButton, binding.detailText, "monthly"),
            Plan(binding.footerLayout, binding.secondRadioButton, binding.noteText, "yearly")
        )

        // Helper to update state
        fun selectPlan(selected: Plan) {
            selectedPlan = selected.key
            Log.d(TAG, "PremiumMain: setupPlanSelectionListeners: $selectedPlan")
            plans.forEach { plan ->
                val isSelected = plan == selected
                plan.radioButton.isChecked = isSelected
                plan.radioButton.setTextColor(ContextCompat.getColor(
                    plan.layout.context, if (isSelected) selectedTextColor else unselectedTextColor
                ))
                plan.priceTextView.setTextColor(ContextCompat.getColor(
                    plan.layout.context, if (isSelected) selectedTextColor else unselectedTextColor
                ))
                // A null tint list removes the tint, so the background draws with its own colors.
                plan.layout.backgroundTintList = if (isSelected)
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            plan.layout.context,
                            selectedTintColor
                        )
                    ) else null
            }
        }
        plans.forEach { plan ->
            plan.layout.contentDescription = when (plan.radioButton) {
                binding.firstRadioButton   -> "Monthly plan"
                binding.secondRadioButton    -> "Yearly plan"
                else                       -> ""
            }
            plan.layout.setOnClickListener { selectPlan(plan) }
        }
    }

    /**
     * The general click event is logged first. The subscribe flow then starts with the stored SKU
     * of the selected plan, and after it the plan-specific event is logged.
     */
    private fun onGetPremiumClick(activity: FragmentActivity) {
        when (viewModel.sourceType) {
            "COIN" -> AnalyticsLogger.logItemSelected("coin_icon_iap_get_premium_click", "", "")
            "HOME" -> AnalyticsLogger.logItemSelected("home_icon_iap_get_premium_click", "", "")
            "ONBOARDING" -> AnalyticsLogger.logItemSelected("onboarding_iap_get_premium_click", "", "")
        }
        when (selectedPlan) {
            "yearly" -> {
                billingProcessor?.subscribe(activity, yearlySkuDetails?.productId)
                when (viewModel.sourceType) {
                    "COIN" -> AnalyticsLogger.logItemSelected("coin_icon_iap_get_premium_yearly_click", "", "")
                    "HOME" -> AnalyticsLogger.logItemSelected("home_icon_iap_get_premium_yearly_click", "", "")
                    "ONBOARDING" -> AnalyticsLogger.logItemSelected("onboarding_iap_get_premium_yearly_click", "", "")
                }
            }
            "monthly" -> {
                billingProcessor?.subscribe(activity, monthlySkuDetails?.productId)
                when (viewModel.sourceType) {
                    "COIN" -> AnalyticsLogger.logItemSelected("coin_icon_iap_get_premium_monthly_click", "", "")
                    "HOME" -> AnalyticsLogger.logItemSelected("home_icon_iap_get_premium_monthly_click", "", "")
                    "ONBOARDING" -> AnalyticsLogger.logItemSelected("onboarding_iap_get_premium_monthly_click", "", "")
                }
            }
        }
    }
    private fun openSpeakAndTranslateSite(activity: FragmentActivity) {
        activity.openUrl("https://privacy.example/home")
    }

    private fun openTermTranslatorSite(activity: FragmentActivity) {
        activity.openUrl("https://terms.example/home")
    }

    /**
     * Dismissal is logged and then follows the same path as the system back press.
     */
    private fun onDismissClick() {

        when (viewModel.sourceType) {
            "COIN" -> AnalyticsLogger.logItemSelected("coin_icon_iap_dismiss_click", "", "")
            "HOME" -> AnalyticsLogger.logItemSelected("home_icon_iap_dismiss_click", "", "")
            "ONBOARDING" -> AnalyticsLogger.logItemSelected("onboarding_iap_dismiss_click", "", "")
        }

        // Delegate to the back callback
        backCallback.handleOnBackPressed()
    }

    /**
     * performClick fires the card listener set in setupPlanSelection, so the monthly plan is
     * selected exactly as a card tap would select it.
     */
    private fun onMonthlyPlanClick() {
        binding.cardLayout.performClick()
    }

    private fun onYearlyPlanClick() {
        binding.footerLayout.performClick()
    }

}

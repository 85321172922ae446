/*
 * Shows a subscription paywall with a monthly and a yearly plan, and buys the chosen one through
 * an anjlab BillingProcessor. The processor is created in onCreate with billingListener. When it
 * reports initialization, loadSkuDetails fetches both listings, and handleSkuResponse stores them
 * and writes their prices into the plan rows. Tapping a row sets selectedPlan, which
 * onGetPremiumClick reads to pick the listing to subscribe to. Purchase, restore and error
 * callbacks end in setPremium on the activity-scoped AdViewModel and a move away from this screen,
 * mostly through navigateToHome, which picks the destination from the navigation arguments.
 */
package com.example.inovativetranslator.ui.fragments.billing

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.marginLeft
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.*
import app.premium.args.Premium1FragmentArgs
import app.resources.ColorResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.ui.binding.OptionRowsBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialSharedAxis
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.anjlab.android.iab.v3.BillingProcessor

class Premium1Fragment : Fragment() {

    // Navigation arguments
    private val viewModel: Premium1FragmentArgs by navArgs<Premium1FragmentArgs>()

    // Activity-scoped ad view model
    private val billingViewModel: AdViewModel by activityViewModel()

    // Core services
    private val billingService: TinyDB by inject()
    /**
     * Created in onCreate and released in onDestroy. Every use goes through a null-checked call,
     * so a call made while it is null does nothing.
     */
    private var billingProcessor: BillingProcessor? = null

    // State
    private var selectedPlan: String = "monthly" // "monthly" or "yearly"
    /**
     * yearlyDetails and monthlyDetails are assigned only in handleSkuResponse. Until the listing
     * response arrives they stay null, and onGetPremiumClick then passes a null product id to
     * subscribe.
     */
    private var yearlyDetails: SkuDetails? = null
    private var monthlyDetails: SkuDetails? = null

    // Back press handling
    private val backPressCallback = BackPressCallback()

    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException. It is never cleared, so it keeps pointing at the last
     * inflated view.
     */
    private lateinit var _binding: OptionRowsBinding
    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        
        
        // MaterialSharedAxis axis 0 is the X axis. Enter uses forward = true and exit uses forward
        // = false, so the slide direction reverses when leaving.
        enterTransition = MaterialSharedAxis(0, true)
        
        exitTransition = MaterialSharedAxis(0, false)


        // Analytics
        AnalyticsLogger.logItemSelected(
            "triggered_iap_shown_v1"
            , ""
            , ""
        )

        // Every analytics event in this class is logged twice, once under a "_v1" name and once
        // under an unversioned name. Both names need to change together if events are renamed.
        AnalyticsLogger.logItemSelected(
            "triggered_iap_shown"
            , ""
            , ""
        )

        // Setup view binding
        _binding = OptionRowsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * onCreate runs before onCreateView, so billing setup starts before any view exists.
     * Initialization is asynchronous and continues in billingListener.onBillingInitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize billing processor
        billingProcessor = BillingProcessor.newBillingProcessor(activity, null, billingListener)
        billingProcessor?.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs the activity for the back dispatcher, the inset measurements and
        // opening links, and it receives that activity from runIfFragmentActive.
        runIfFragmentActive { activity ->  setupViews(activity) }
    }

    override fun onStart() {
        super.onStart()

        // The same colors and the disabled edge-to-edge mode are applied again in onResume through
        // applyWindowSettings. onPause turns edge-to-edge back on but leaves the bar colors as
        // they are.
        activity?.let { setStatusBarColor2(it, ColorResources.statusBar) }
        activity?.let { setNavigationBarColor2(it, ColorResources.navigationBar) }
        activity?.let { disableEdgeToEdge(it) }
    }

    override fun onResume() {
        super.onResume()
        runIfFragmentActive { activity -> applyWindowSettings(activity) }
    }

    override fun onPause() {
        super.onPause()

        activity?.let { enableEdgeToEdge(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        billingProcessor?.release()
    }

    /**
     * Back press callback implementation
     */
    private inner class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * Constructed enabled, so while registered it intercepts every back press. The
         * continue-with-ads and post-purchase paths also call it directly to reuse the same
         * navigation.
         */
        override fun handleOnBackPressed() {
            runIfFragmentActive { context -> navigateToHome(context) }
        }
    }

    /**
     * Apply window settings
     */
    private fun applyWindowSettings(activity: FragmentActivity) {

        setStatusBarColor2(activity, ColorResources.statusBar)
        setNavigationBarColor2(activity, ColorResources.navigationBar)

        disableEdgeToEdge(activity)
    }

    /**
     * Setup views and click listeners
     */
    private fun setupViews(activity: FragmentActivity) {
        // Register back press callback
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)


        // Set label
        binding.titleText.text = getString(
            StringResources.yearlySaveLabel,
            RemoteAdConfig.getYearlyDiscountPercent()
        )

        // Set focus for marquee text
        binding.footerText.setSelected(true)

        binding.valueText.setSelected(true)

        binding.detailText.setSelected(true)

        // setSelected sets the view's selected state, which the marquee needs. It is separate from
        // the radio check, and isChecked is changed only in onPlanSelected.
        binding.firstRadioButton.setSelected(true)

        binding.labelText.setSelected(true)

        binding.secondRadioButton.setSelected(true)

        binding.noteText.setSelected(true)

        // Apply inset margins
        setMargins(binding.iconImage, 0, getStatusBarHeight(activity), 0, 0)
        // When a navigation bar is present, detailText gets a bottom margin equal to the bar
        // inset. Passing marginLeft keeps its current left margin, and its top and right margins
        // are set to zero.
        if (hasNavigationBar(activity)) {
            binding.detailText.apply {
                setMargins(this, marginLeft, 0, 0, getNavigationBarInset(activity))
            }
        }

        // Setup click listeners
        setDebouncedClickListenerWithDefaults(binding.primaryButton) { onContinueWithAds(it) }
        // The radio buttons forward to their row layouts' click, so tapping a button or its row
        // runs the same onPlanSelected listener. That listener is attached by setupPlanCards.
        binding.firstRadioButton.setOnClickListener { onMonthlyPlanClick(it) }
        binding.secondRadioButton.setOnClickListener { onYearlyPlanClick(it) }
        // Purchasing and continuing go through the debounced helper, while plan and link taps use
        // plain listeners.
        setDebouncedClickListenerWithDefaults(binding.secondaryButton) { onGetPremiumClick(activity, it) }

        // Must run before any plan tap, because the radio-button forwarding above only works once
        // the rows have listeners.
        setupPlanCards()

        binding.valueText.setOnClickListener { openPolicyLink(activity, it) }
        binding.detailText.setOnClickListener { openTermsLink(activity, it) }

    }

    /**
     * Open terms link
     */
    private fun openTermsLink(activity: FragmentActivity, view: View) {
        // The page opened is fixed, and the view argument is there only to match the
        // click-listener shape.
        openUrl(activity, "https://legal.example/terms")
    }

    /**
     * Open policy link
     */
    private fun openPolicyLink(activity: FragmentActivity, view: View) {
        openUrl(activity, "https://legal.example/policy")
    }

    /**
     * On Continue with ads click
     */
    private fun onContinueWithAds(view: View) {

        AnalyticsLogger.logItemSelected("triggered_iap_v1_continue_with_ads_click","","")
        AnalyticsLogger.logItemSelected("triggered_iap_continue_with_ads_click","","")

        // Reuses the back-press path, so "continue with ads" leads to the same destination as
        // pressing back.
        backPressCallback.handleOnBackPressed()
    }

    /**
     * On Monthly Plan click
     */
    private fun onMonthlyPlanClick(
        view: View
    ) {
        // The programmatic click on contentLayout runs onPlanSelected for the monthly Plan.
        binding.contentLayout.performClick()
    }

    /**
     * On Yearly Plan click
     */
    private fun onYearlyPlanClick(
        view: View
    ) {
        binding.footerLayout.performClick()
    }

    /**
     * On Get Premium click
     */
    private fun onGetPremiumClick(activity: FragmentActivity, view: View) {

        AnalyticsLogger.logItemSelected("triggered_iap_v1_get_premium_click","","")
        AnalyticsLogger.logItemSelected("triggered_iap_get_premium_click","","")

        // selectedPlan only takes the Plan keys "monthly" and "yearly", so the when needs no else
        // branch. The subscription and its analytics are chosen from that key.
        when (selectedPlan) {
            "monthly" -> {

                billingProcessor?.subscribe(activity, monthlyDetails?.productId)

                AnalyticsLogger.logItemSelected("triggered_iap_v1_get_premium_monthly_click","","")
                AnalyticsLogger.logItemSelected("triggered_iap_get_premium_monthly_click","","")

            }

            "yearly" -> {

                billingProcessor?.subscribe(activity, yearlyDetails?.productId)

                AnalyticsLogger.logItemSelected("triggered_iap_v1_get_premium_yearly_click","","")
                AnalyticsLogger.logItemSelected("triggered_iap_get_premium_yearly_click","","")

            }
        }
    }

    /**
     * Navigate to home screen based on source
     */
    private fun navigateToHome(activity: FragmentActivity) {
        // The destination check below makes a second trigger do nothing once this fragment is no
        // longer current. Without it, NavController would throw when asked for an action that the
        // current destination does not have.
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination?.id == ResourceIds.premium1Fragment) {
            // isFromSplash takes priority over navFrom. For example, isFromSplash = true with
            // navFrom = "cameraHome" goes to the first other destination, not the camera one.
            if (viewModel.isFromSplash) {
                navController.navigate(
                    Premium1FragmentDirections.companion.actionToFirstOtherDestination()
                )
            } else {
                // Only "newTranslationHome" forwards text and extractedText, and "dictionaryHome"
                // forwards text. Any navFrom value not listed pops the back stack.
                when (viewModel.navFrom) {
                    "cameraHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToSecondOtherDestination()
                        )
                    }

                    "newTranslationHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToMyNewTranslateFragment(
                                viewModel.text,
                                viewModel.extractedText
                            )
                        )
                    }

                    "aiChatHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToThirdOtherDestination()
                        )
                    }

                    "conversationHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToFourthOtherDestination()
                        )
                    }

                    "docsHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToFifthOtherDestination()
                        )
                    }

                    "wordsHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToSixthOtherDestination()
                        )
                    }

                    "dorbeNoHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToSeventhOtherDestination()
                        )
                    }

                    "dictionaryHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToDictionaryFragment(
                                viewModel.text
                            )
                        )
                    }

                    "talkingHome" -> {
                        navController.navigate(
                            Premium1FragmentDirections.companion.actionToEighthOtherDestination()
                        )
                    }

                    else -> navController.popBackStack()
                }
            }
        }
    }

    /**
     * Setup plan selection listeners
     */
    private fun setupPlanCards() {
        // The views are paired by row: contentLayout, firstRadioButton and labelText are monthly,
        // and footerLayout, secondRadioButton and noteText are yearly. handleSkuResponse writes
        // the prices into the same labelText and noteText.
        val plans = listOf(
            Plan(binding.contentLayout, binding.firstRadioButton, binding.labelText, "monthly"),
            Plan(binding.footerLayout, binding.secondRadioButton, binding.noteText, "yearly")
        )

        plans.forEach { plan ->
            plan.layout.contentDescription = when (plan.radioButton) {
                binding.firstRadioButton -> "Monthly plan"
                binding.secondRadioButton -> "Yearly plan"
                else -> ""
            }
            // Each row's listener captures the same plans list, so selecting one row also resets
            // the other.
            plan.layout.setOnClickListener { onPlanSelected(plan, plans, it) }
        }
    }

    private fun onPlanSelected(
        selected: Plan,
        allPlans: List<Plan>,
        view: View
    ) {
        // Plan is a data class, so plan == selected compares all four fields. The two plans differ
        // in every field, so exactly one row counts as selected.
        selectedPlan = selected.key
        Log.d("Billing___", "Premium1: setupPlanSelectionListeners: $selectedPlan")

        allPlans.forEach { plan ->
            val isSelected = plan == selected

            // Update RadioButton
            plan.radioButton.isChecked = isSelected

            // Update text colors
            val textColor = ContextCompat.getColor(
                plan.layout.context,
                if (isSelected) selectedTextColor else unselectedTextColor
            )
            // The colour resource ids are resolved through the row's context on each selection, so
            // they follow that context's resources.
            plan.radioButton.setTextColor(textColor)
            plan.priceTextView.setTextColor(textColor)

            // Update layout background
            plan.layout.backgroundTintList = if (isSelected) {
                // Unselected rows get a null tint, which removes any tint left from an earlier
                // selection.
                ColorStateList.valueOf(
                    ContextCompat.getColor(plan.layout.context, selectedTintColor)
                )
            } else null
        }
    }

    /**
     * Groups one selectable row with its radio button, its price text and the key stored into
     * selectedPlan.
     */
    private data class Plan(
        val layout: View,
        val radioButton: MaterialRadioButton,
        val priceTextView: MaterialTextView,
        val key: String
    )

    /**
     * The owned-purchase refresh answers through subscriptionListener, leading to
     * verifySubscription on success and handleVerifyFailure on error.
     */
    private fun queryExistingPurchasesNow() {
        Log.d("Billing___", "Premium1: Checking existing purchases...")
        billingProcessor?.loadOwnedPurchasesFromGoogleAsync(subscriptionListener)
    }

    /**
     * These colour ids are initialized at construction and read only inside click handling, so
     * they are set before any use.
     */
    private val selectedTextColor = ColorResources.selectedText

    private val unselectedTextColor = ColorResources.unselectedText

    private val selectedTintColor = ColorResources.selectedTint

    private fun loadSkuDetails() {
        // The same two ids are matched in handleSkuResponse and checked in verifySubscription.
        // Changing one requires changing all three places.
        val SUBSCRIPTION_IDs = arrayListOf(
            "monthly_2950",
            "yearly_14160"
        )

        billingProcessor?.getSubscriptionListingDetailsAsync(SUBSCRIPTION_IDs, object : BillingProcessor.ISkuDetailsResponseListener {
            override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                // handleSkuResponse launches on viewLifecycleOwner.lifecycleScope, which runs on
                // the main dispatcher, so the binding writes happen on the main thread.
                runIfFragmentActive { _ -> handleSkuResponse(products) }
            }
            // The toast is skipped when the fragment has no activity.
            override fun onSkuDetailsError(error: String?) {
                activity?.let {
                    showToastWithDefaults(
                        it, getString(app.resources.StringResources.productsUnavailable)
                    )
                }
            }
        })
    }

    private fun handleSkuResponse( products: MutableList<SkuDetails>?) {
        viewLifecycleOwner.lifecycleScope.launch {
            Log.d(
                "Billing___",
                "Premium1: onSkuDetailsResponse: products=$products, size=${products?.size ?: 0}"
            )
            // A null or empty list logs and shows a toast. Products with other ids are ignored. If
            // only one id comes back, the other row keeps its layout text and its details stay
            // null.
            if (products != null && products.isNotEmpty()) {
                products.forEach { product ->
                    when (product.productId) {
                        "monthly_2950" -> {
                            monthlyDetails = product

                            binding.labelText.text = product.priceText
                        }

                        "yearly_14160" -> {
                            yearlyDetails = product

                            binding.noteText.text = product.priceText
                        }
                    }
                }
            } else {
                Log.e(
                    "Billing___",
                    "Premium1: No products returned. Check SKU IDs, Google Play Console setup, or test account."
                )
                activity?.let {
                    showToastWithDefaults(
                        it, getString(app.resources.StringResources.productsUnavailable)
                    )
                }
            }
        }
    }

    /**
     * Shared by onPurchaseHistoryRestored and queryExistingPurchasesNow, so every owned-purchase
     * refresh ends in verifySubscription or handleVerifyFailure.
     */
    private val subscriptionListener = object : BillingProcessor.IPurchasesResponseListener {
        override fun onPurchasesSuccess() {
            runIfFragmentActive { context -> verifySubscription(context) }
        }
        override fun onPurchasesError() {
            runIfFragmentActive { context -> handleVerifyFailure(context) }
        }
    }

    private val billingListener = object : BillingProcessor.IBillingHandler {
        override fun onPurchaseHistoryRestored() {
            // A restored history starts the same owned-purchase refresh that
            // queryExistingPurchasesNow does.
            billingProcessor?.loadOwnedPurchasesFromGoogleAsync(subscriptionListener)
        }
        // This is the only place the plan listings are requested, so prices and details appear
        // only after billing finishes initializing.
        override fun onBillingInitialized() {
            loadSkuDetails()
        }
        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
            runIfFragmentActive { context -> handleProductPurchased(context) }
        }
        override fun onBillingError(errorCode: Int, error: Throwable?) {
            runIfFragmentActive { context -> handleBillingError(context, errorCode, error) }
        }
    }

    private fun handleBillingError(
        activity: FragmentActivity,

        errorCode: Int, error: Throwable?
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            Log.d("Billing___", "Premium1: onBillingError: errorCode=$errorCode, error=$error")
            // Only codes 3, 5, 6 and 7 show a toast, and code 1 stays silent. Code 7, code 6 with
            // a matching message, and every unlisted code start a purchase refresh.
            when (errorCode) {
                1 -> { // USER_CANCELED
                    Log.d("Billing___", "Premium1: User canceled the purchase")
                    // User canceled - no error dialog needed
                }

                3 -> { // BILLING_UNAVAILABLE
                    Log.e("Billing___", "Premium1: Billing unavailable")
                    showToastWithDefaults(activity, "Billing service is unavailable")
                }

                5 -> { // DEVELOPER_ERROR
                    Log.e("Billing___", "Premium1: Developer error in billing setup")
                    showToastWithDefaults(activity, "Billing configuration error")
                }

                6 -> { // ERROR (generic)
                    Log.e("Billing___", "Premium1: Generic billing error")
                    // Check if error suggests already owned
                    if (error?.message?.contains("already", ignoreCase = true) == true) {
                        // The text check is case-insensitive. For example, "Item is Already owned"
                        // matches "already", and "Item owned by user" matches "owned" in the next
                        // branch. Both refresh purchases without a toast.
                        Log.d("Billing___", "Premium1: Error suggests item already owned")
                        queryExistingPurchasesNow()
                    } else if (error?.message?.contains("owned", ignoreCase = true) == true) {
                        Log.d("Billing___", "Premium1: Error suggests item already owned")
                        queryExistingPurchasesNow()
                    } else {
                        showToastWithDefaults(activity, "Purchase failed. Please try again.")
                    }
                }

                7 -> { // ITEM_ALREADY_OWNED
                    Log.d("Billing___", "Premium1: Item already owned - checking existing purchases")
                    showToastWithDefaults(activity, "You already have an active subscription!")

                    // ✅ Query existing purchases and verify
                    queryExistingPurchasesNow()
                }

                else -> {
                    // Every code not listed above also refreshes purchases, which ends in
                    // verifySubscription or handleVerifyFailure.
                    Log.w("Billing___", "Unhandled billing error code: $errorCode")
                    queryExistingPurchasesNow()
                }
            }
        }
    }

    private fun handleProductPurchased(activity: FragmentActivity) {
        Log.d("Billing___", "Premium1: onProductPurchased: from premium1 called")
        viewLifecycleOwner.lifecycleScope.launch {
            // Show success message and enable premium features
            showToastWithDefaults(activity, "Purchase successful!")
            // The flag goes on the activity-scoped AdViewModel, so other fragments in the same
            // activity see the premium state.
            billingViewModel.setPremium(true)

            // Only the splash path checks the destination here, while the other path relies on the
            // same check inside navigateToHome.
            if (viewModel.isFromSplash) {
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination?.id == ResourceIds.premium1Fragment) {
                    navController.navigate(
                        Premium1FragmentDirections.companion.actionToFirstOtherDestination()
                    )
                }
            } else {
                backPressCallback.handleOnBackPressed()
            }
        }
    }

    private fun handleVerifyFailure(activity: FragmentActivity) {
        viewLifecycleOwner.lifecycleScope.launch {
            showToastWithDefaults(activity, "Failed to verify subscription.")
        }
    }

    private fun verifySubscription(activity: FragmentActivity) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The yearly id is queried only when monthly is not subscribed. For example, monthly
            // false and yearly true gives isOwned2 = true, so setPremium(true) is called.
            val isOwned1 =
                billingProcessor?.isSubscribed("monthly_2950") == true
            val isOwned2 =
                !isOwned1 && billingProcessor?.isSubscribed("yearly_14160") == true
            billingViewModel.setPremium(isOwned1 || isOwned2)
            showToastWithDefaults(activity, "Subscription verified successfully!")

            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == ResourceIds.premium1Fragment) {
                if (viewModel.isFromSplash) {
                    navController.navigate(
                        Premium1FragmentDirections.companion.actionToFirstOtherDestination()
                    )
                } else {
                    backPressCallback.handleOnBackPressed()
                }
            }
        }
    }

}

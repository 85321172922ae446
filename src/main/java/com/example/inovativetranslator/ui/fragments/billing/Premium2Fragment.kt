package com.example.inovativetranslator.ui.fragments.billing

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.marginLeft
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialSharedAxis
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.openUrl
import app.media.runIfFragmentActive
import app.media.showToastWithDefaults
import app.media.setMargins
import app.media.setDebouncedClickListenerWithDefaults
import app.media.getStatusBarHeight
import app.media.getNavigationBarInset
import app.media.hasNavigationBar
import app.media.setStatusBarColor2
import app.media.setNavigationBarColor2
import app.media.enableEdgeToEdge
import app.media.disableEdgeToEdge
import app.resources.ColorResources
import app.resources.ResourceIds
import app.resources.StringResources
import app.translation.viewmodel.AdViewModel
import app.premium.args.Premium2FragmentArgs
import app.ui.binding.OptionRowsAltBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class Premium2Fragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because a lateinit property has no
     * value until it is set.
     */
    private lateinit var _binding: OptionRowsAltBinding
    private val binding get() = _binding
    /**
     * The navigation arguments isFromSplash, navFrom, text and extractedText decide where
     * backCallback sends the user when this screen closes.
     */
    private val args: Premium2FragmentArgs by navArgs()
    /**
     * The ViewModel is scoped to the host activity, so the premium flag set here is the same
     * instance other fragments of that activity read.
     */
    private val billingViewModel: AdViewModel by activityViewModel()
    private val tinyDB: TinyDB by inject()
    /**
     * Created in onCreate and released in onDestroy; every use goes through ?. so calls made while
     * it is null do nothing.
     */
    private var billingProcessor: BillingProcessor? = null
    /**
     * Only the keys "monthly" and "yearly" are written here, by the plan rows in
     * setupPlanSelection, and the purchase button acts only on these two values.
     */
    private var selectedPlan: String = "monthly"
    /**
     * Both stay null until onSkuDetailsResponse returns a matching product; the purchase button
     * passes their productId to subscribe.
     */
    private var yearlyDetails: SkuDetails? = null
    private var monthlyDetails: SkuDetails? = null
    /**
     * These are colour resource ids, resolved through ContextCompat.getColor each time a plan row
     * is restyled.
     */
    private val selectedColor = ColorResources.selected
    private val unselectedColor = ColorResources.unselected
    private val selectedTintColor = ColorResources.selectedTint

    /**
     * Ties one selectable plan row to its radio button, its price text and the key copied into
     * selectedPlan when the row is tapped.
     */
    private data class Plan(
        val layout: View,
        val radioButton: MaterialRadioButton,
        val priceTextView: MaterialTextView,
        val key: String
    )


    /**
     * Receives the result of loadOwnedPurchasesFromGoogleAsync, which is started from
     * onPurchaseHistoryRestored and from checkExistingPurchases.
     */
    private val subscriptionListener = object : BillingProcessor.IPurchasesResponseListener {
        override fun onPurchasesError() {
            // The toast is launched on the view lifecycle scope inside runIfFragmentActive, so it
            // is tied to the fragment's current view.
            runIfFragmentActive { activity ->
                viewLifecycleOwner.lifecycleScope.launch {
                    activity.showToastWithDefaults("Failed to verify subscription.")
                }
            }
        }

        override fun onPurchasesSuccess() {
            runIfFragmentActive { activity ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The user counts as premium if either of the two subscription products
                    // queried in querySkuDetails is reported as subscribed after owned purchases
                    // have loaded.
                    val isPurchased = billingProcessor?.isSubscribed("monthly_2950") == true ||
                            billingProcessor?.isSubscribed("yearly_14160") == true

                    if (isPurchased) {
                        billingViewModel.setPremium(true)
                    } else {
                        billingViewModel.setPremium(false)
                    }
                    activity.showToastWithDefaults("Subscription verified successfully!")

                    // Navigation runs only while this fragment is still the current destination,
                    // so a result that arrives after the user has already left does not fire an
                    // action from a different screen.
                    if (findNavController().currentDestination?.id == ResourceIds.premium2FragmentState) {
                        if (args.isFromSplash) {
                            findNavController().navigate(Premium2FragmentDirections.companion.actionToFirstOtherDestination())
                        } else {
                            // Leaving goes through the same routing as the system back gesture, so
                            // it reaches whichever screen navFrom names.
                            backCallback.handleOnBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigates to the screen the premium page was opened from.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runIfFragmentActive {

                // The same current-destination guard as in the purchase callbacks stops a repeated
                // back press from navigating twice.
                if (findNavController().currentDestination?.id == ResourceIds.premium2FragmentState) {
                    if (args.isFromSplash) {
                        findNavController().navigate(Premium2FragmentDirections.companion.actionToFirstOtherDestination())
                    } else {
                        // Each known navFrom value maps to one action. For example,
                        // "dictionaryHome" navigates to the dictionary with args.text, and any
                        // unknown value simply pops the back stack.
                        when (args.navFrom) {

                            "cameraHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToSecondOtherDestination())
                            }

                            "newTranslationHome" -> {
                                // Both text arguments are handed back so the translation screen
                                // receives the content it passed in.
                                findNavController().navigate(
                                    Premium2FragmentDirections.companion.actionToMyNewTranslateFragment(
                                        args.text,
                                        args.extractedText
                                    )
                                )
                            }
                            "aiChatHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToThirdOtherDestination())
                            }
                            "conversationHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToFourthOtherDestination())
                            }
                            "docsHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToFifthOtherDestination())
                            }

                            "wordsHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToSixthOtherDestination())
                            }

                            "dorbeNoHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToSeventhOtherDestination())
                            }

                            "dictionaryHome" -> {
                                findNavController().navigate(
                                    Premium2FragmentDirections.companion.actionToDictionaryFragment(args.text)
                                )
                            }

                            "talkingHome" -> {
                                findNavController().navigate(Premium2FragmentDirections.companion.actionToEighthOtherDestination())
                            }

                            else -> findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The shared-axis transitions are set before the view is returned, so they apply when this
        // screen enters and when it returns.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        _binding = OptionRowsAltBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The billing processor is released here, pairing with its creation in onCreate, so its
     * lifetime matches the fragment and not the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingProcessor?.release()
    }

    /**
     * Edge-to-edge is turned back on when the fragment pauses, because onResume switches it off
     * for this screen only.
     */
    override fun onPause() {
        super.onPause()
        activity?.enableEdgeToEdge()
    }

    /**
     * The bar colours are reapplied and edge-to-edge disabled on every resume, so returning to
     * this screen restores its own window styling.
     */
    override fun onResume() {
        super.onResume()
        runIfFragmentActive {
            it.setStatusBarColor2(ColorResources.statusBar)
            it.setNavigationBarColor2(ColorResources.navigationBar)
            it.disableEdgeToEdge()
        }
    }

    /**
     * The same styling as in onResume is applied earlier, in onStart, through the nullable
     * activity.
     */
    override fun onStart() {
        super.onStart()
        activity?.setStatusBarColor2(ColorResources.statusBar)
        activity?.setNavigationBarColor2(ColorResources.navigationBar)
        activity?.disableEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews receives the activity that runIfFragmentActive supplies and uses it for
        // insets, purchases and links.
        runIfFragmentActive {
            setupViews(it)
        }
    }

    private fun setupViews(requireActivity: FragmentActivity) {
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and is not added twice across view recreations.
        requireActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backCallback
        )
        // The yearly discount percent comes from remote config and is formatted into the title
        // string.
        binding.titleText.text = getString(
            StringResources.yearlyDiscountSaving,
            RemoteAdConfig.yearlyDiscountPercent
        )
        binding.footerText.isSelected = true
        binding.valueText.isSelected = true
        binding.detailText.isSelected = true
        binding.firstRadioButton.isSelected = true
        binding.labelText.isSelected = true
        binding.secondRadioButton.isSelected = true
        binding.noteText.isSelected = true
        // The icon's top margin equals the status bar height. When a navigation bar exists, the
        // detail text gets a bottom margin equal to its inset while keeping its current left
        // margin.
        binding.iconImage.setMargins(0, getStatusBarHeight(requireActivity), 0, 0)
        if (requireActivity.hasNavigationBar()) {
            binding.detailText.setMargins(
                binding.detailText.marginLeft,
                0,
                0,
                getNavigationBarInset(requireActivity = requireActivity)
            )
        }
        // "Continue with ads" logs both the v2 and the older event name and then leaves through
        // the back routing, with no purchase made.
        binding.primaryButton.setDebouncedClickListenerWithDefaults {
            AnalyticsLogger.logItemSelected(
                "triggered_iap_v2_continue_with_ads_click",
                "",
                ""
            )
            AnalyticsLogger.logItemSelected(
                "triggered_iap_continue_with_ads_click",
                "",
                ""
            )
            backCallback.handleOnBackPressed()
        }
        // Each radio button forwards its click to its own row (contentLayout is monthly,
        // footerLayout is yearly), so all selection logic stays in the row listeners.
        binding.firstRadioButton.setOnClickListener {
            binding.contentLayout.performClick()
        }

        binding.secondRadioButton.setOnClickListener {
            binding.footerLayout.performClick()
        }
        // The purchase button logs both generic click events first, then starts the flow for the
        // selected plan.
        binding.secondaryButton.setDebouncedClickListenerWithDefaults {
            AnalyticsLogger.logItemSelected(
                "triggered_iap_v2_get_premium_click",
                "",
                ""
            )
            AnalyticsLogger.logItemSelected(
                "triggered_iap_get_premium_click",
                "",
                ""
            )
            // Any selectedPlan value other than "yearly" or "monthly" falls through both branches,
            // so nothing is subscribed.
            when {
                selectedPlan == "yearly" -> {
                    // subscribe opens the Play purchase flow. Its outcome arrives later through
                    // billingHandler, as onProductPurchased or onBillingError.
                    billingProcessor?.subscribe(
                        requireActivity,
                        yearlyDetails?.productId
                    )
                    AnalyticsLogger.logItemSelected(
                        "triggered_iap_v2_get_premium_yearly_click",
                        "",
                        ""
                    )
                    AnalyticsLogger.logItemSelected(
                        "triggered_iap_get_premium_yearly_click",
                        "",
                        ""
                    )
                }

                selectedPlan == "monthly" -> {
                    billingProcessor?.subscribe(
                        requireActivity,
                        monthlyDetails?.productId
                    )
                    AnalyticsLogger.logItemSelected(
                        "triggered_iap_v2_get_premium_monthly_click",
                        "",
                        ""
                    )
                    AnalyticsLogger.logItemSelected(
                        "triggered_iap_get_premium_monthly_click",
                        "",
                        ""
                    )
                }

            }

        }
        // The row listeners must exist before a radio-button tap forwards its click to a row.
        setupPlanSelection()
        // The two text links open fixed URLs through the companion helpers.
        binding.valueText.setOnClickListener { view ->
            openPrivacyLink(requireActivity, view)
        }
        binding.detailText.setOnClickListener { view ->
            openTermsLink(requireActivity, view)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handler is a property declared below this method. It is still set, because
        // properties are initialised when the object is constructed, before onCreate runs.
        billingProcessor = BillingProcessor.newBillingProcessor(
            activity, null, billingHandler
        )
        // initialize starts the billing connection. Prices are loaded only after
        // onBillingInitialized calls querySkuDetails.
        billingProcessor?.initialize()
        // The "shown" events are logged once per fragment creation, in both the v2 and the older
        // naming.
        AnalyticsLogger.logItemSelected(
            "triggered_iap_shown_v2",
            "",
            ""
        )
        AnalyticsLogger.logItemSelected(
            "triggered_iap_shown",
            "",
            ""
        )
    }

    /**
     * The billing library calls this handler, whose callbacks drive price loading, purchase
     * completion and error recovery for the screen.
     */
    private val billingHandler = object : BillingProcessor.IBillingHandler {
        override fun onPurchaseHistoryRestored() {
            // A restored purchase history triggers a fresh load of owned purchases.
            // subscriptionListener then updates the premium flag and may close the screen.
            billingProcessor?.loadOwnedPurchasesFromGoogleAsync(subscriptionListener)
        }

        override fun onBillingInitialized() {
            querySkuDetails()
        }

        // A completed purchase sets premium directly without re-querying. It then goes to the
        // splash destination or through the back routing, depending on isFromSplash.
        override fun onProductPurchased(productId: String, transactionDetails: PurchaseInfo?) {
            runIfFragmentActive { activity ->
                Log.d("Billing___", "Premium2: onProductPurchased: from premium2 called")
                viewLifecycleOwner.lifecycleScope.launch {
                    activity.showToastWithDefaults("Purchase successful!")
                    billingViewModel.setPremium(true)
                    if (args.isFromSplash) {
                        findNavController().navigate(Premium2FragmentDirections.companion.actionToFirstOtherDestination())
                    } else {
                        backCallback.handleOnBackPressed()
                    }
                }
            }
        }

        override fun onBillingError(errorCode: Int, error: Throwable?) {
            runIfFragmentActive { activity ->
                viewLifecycleOwner.lifecycleScope.launch {
                    Log.d("Billing___", "Premium2: onBillingError: errorCode=$errorCode, error=$error")
                    // Each error code chooses between a toast, silent logging or an ownership
                    // re-check. Code 1 only logs, so cancelling the purchase shows nothing to the
                    // user.
                    when (errorCode) {
                        // Item already owned
                        7 -> {
                            Log.d("Billing___", "Premium2: Item already owned - checking existing purchases")
                            activity.showToastWithDefaults("You already have an active subscription!")
                            checkExistingPurchases()
                        }

                        // Generic error
                        6 -> {
                            Log.e("Billing___", "Premium2: Generic billing error")
                            // Ownership is inferred from the error text. For example, a message
                            // "Item already owned" contains "already" and triggers
                            // checkExistingPurchases, while "Network timeout" shows the retry
                            // toast.
                            val shouldCheckOwnership = error?.message?.contains("already", ignoreCase = true) == true ||
                                    error?.message?.contains("owned", ignoreCase = true) == true

                            if (shouldCheckOwnership) {
                                Log.d("Billing___", "Premium2: Error suggests item already owned")
                                checkExistingPurchases()
                            } else {
                                activity.showToastWithDefaults("Purchase failed. Please try again.")
                            }
                        }

                        // Developer error
                        5 -> {
                            Log.e("Billing___", "Premium2: Developer error in billing setup")
                            activity.showToastWithDefaults("Billing configuration error")
                        }

                        // User canceled
                        1 -> {
                            Log.d("Billing___", "Premium2: User canceled the purchase")
                        }

                        // Billing unavailable
                        3 -> {
                            Log.e("Billing___", "Premium2: Billing unavailable")
                            activity.showToastWithDefaults("Billing service is unavailable")
                        }

                        else -> {
                            // Unknown codes are not shown to the user; instead, the owned
                            // purchases are reloaded.
                            Log.w("Billing___", "Unhandled billing error code: $errorCode")
                            // For any unhandled error, check existing purchases as a fallback
                            checkExistingPurchases()
                        }
                    }
                }
            }

        }
    }

    /**
     * Reloads the owned purchases; the result is handled by the subscription listener.
     */
    private fun checkExistingPurchases() {
        // The result arrives asynchronously in subscriptionListener, which may update the premium
        // flag and navigate away.
        Log.d("Billing___", "Premium2: Checking existing purchases...")
        billingProcessor?.loadOwnedPurchasesFromGoogleAsync(subscriptionListener)
    }

    private fun setupPlanSelection() {
        // Row order and keys matter: contentLayout is the monthly row and footerLayout is the
        // yearly row, matching the radio-button forwarding in setupViews.
        val plans = listOf(
            Plan(
                binding.contentLayout,
                binding.firstRadioButton,
                binding.labelText,
                "monthly"
            ),
            Plan(
                binding.footerLayout,
                binding.secondRadioButton,
                binding.noteText,
                "yearly"
            ),
        )

        plans.forEach { plan ->
            plan.layout.contentDescription = when (plan.radioButton) {
                binding.firstRadioButton -> "Monthly plan"
                binding.secondRadioButton -> "Yearly plan"
                else -> ""
            }
            // A tap records the plan key and then restyles every row, so exactly one radio button
            // ends up checked.
            plan.layout.setOnClickListener {
                selectedPlan = plan.key
                Log.d("Billing___", "Premium2: setupPlanSelectionListeners: ${plan.key}")
                plans.forEach { otherPlan ->
                    val isSelected = otherPlan == plan
                    // For example, tapping the yearly row unchecks the monthly button and gives it
                    // the unselected colour with no tint, while the yearly row is checked,
                    // coloured as selected and tinted.
                    otherPlan.radioButton.isChecked = isSelected
                    otherPlan.radioButton.setTextColor(
                        ContextCompat.getColor(
                            otherPlan.layout.context,
                            if (isSelected) selectedColor else unselectedColor
                        )
                    )
                    otherPlan.priceTextView.setTextColor(
                        ContextCompat.getColor(
                            otherPlan.layout.context,
                            if (isSelected) selectedColor else unselectedColor
                        )
                    )
                    // A null tint list removes any earlier tint, so a row that loses selection
                    // returns to its plain background.
                    otherPlan.layout.backgroundTintList =
                        if (isSelected) ColorStateList.valueOf(
                            ContextCompat.getColor(
                                otherPlan.layout.context,
                                selectedTintColor
                            )
                        )
                        else null
                }

            }
        }

    }


    private fun querySkuDetails() {
        // These product ids must match the ids checked in subscriptionListener and in the response
        // handler below, or prices and ownership will not line up.
        val skuList = arrayListOf("monthly_2950", "yearly_14160")

        billingProcessor?.getSubscriptionListingDetailsAsync(
            skuList, object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsError(errorMessage: String?) {
                    activity?.showToastWithDefaults(getString(StringResources.skuDetailsError))
                }

                override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                    runIfFragmentActive {
                        viewLifecycleOwner.lifecycleScope.launch {
                            Log.d(
                                "Billing___",
                                "Premium2: onSkuDetailsResponse: products=$products, size=${products?.size ?: 0}"
                            )
                            // A null or empty product list is treated as a failure: the problem is
                            // logged and the user sees the same toast as onSkuDetailsError.
                            if (!products.isNullOrEmpty()) {
                                // Products with any other id are ignored. Each known id stores its
                                // details for the purchase button and shows its price text in that
                                // plan's row.
                                products.forEach { skuDetails ->
                                    when (skuDetails.productId) {
                                        "monthly_2950" -> {
                                            monthlyDetails = skuDetails
                                            binding.labelText.text = skuDetails.priceText
                                        }

                                        "yearly_14160" -> {
                                            yearlyDetails = skuDetails
                                            binding.noteText.text = skuDetails.priceText
                                        }
                                    }
                                }
                            } else {
                                Log.e(
                                    "Billing___",
                                    "Premium2: No products returned. Check SKU IDs, Google Play Console setup, or test account."
                                )
                                activity?.showToastWithDefaults(getString(StringResources.skuDetailsError))
                            }
                        }
                    }
                }
            }
        )
    }


    /**
     * Holds the link helpers; they depend only on the activity passed in, not on fragment state.
     */
    companion object{

        private fun openPrivacyLink(requireActivity: FragmentActivity, view: View) {
            requireActivity.openUrl("https://policy.example/home")
        }
        private fun openTermsLink(requireActivity: FragmentActivity, view: View) {
            requireActivity.openUrl("https://conditions.example/home")
        }

    }
}

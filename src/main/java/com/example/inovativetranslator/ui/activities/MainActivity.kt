/*
 * Opens the main screen and works out premium status. onCreate applies the saved language code,
 * inflates the layout, requests ad consent, sends a notification and starts billing. Billing
 * results go to the shared AdViewModel: premium follows whether either of two subscriptions is
 * active, and the billing-checked flag is set on any billing error or after a successful load with
 * a network connection.
 */
package com.example.inovativetranslator.ui.activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.example.inovativetranslator.utils.fcmHelper.TranslatorFCMClass
import app.ui.binding.FragmentContainerBinding
import app.media.setAppLanguage
import app.media.requestAdConsent
import app.core.NetworkUtils
import app.core.TinyDB
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.translation.viewmodel.AdViewModel

class MainActivity : AppCompatActivity(), KoinComponent {
    private val binding by lazy { FragmentContainerBinding.inflate(layoutInflater) }
    private val preferences: TinyDB by inject()
    private val viewModel: AdViewModel by viewModel()
    private var billingProcessor: BillingProcessor? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languageToload = preferences.getString("languageCode", "en")
        // A null stored value also falls back to "en", so setAppLanguage always receives a code.
        setAppLanguage(this, languageToload ?: "en")
        setContentView(binding.root)
        requestAdConsent { _, _ -> }
        TranslatorFCMClass.sendNotification(this)

        // billingListener is a property set at construction, so it exists here; initialize() leads
        // to onBillingInitialized or onBillingError.
        billingProcessor = BillingProcessor.newBillingProcessor(this, null, billingListener)
        billingProcessor?.initialize()

    }

    private val billingListener= object : BillingProcessor.IBillingHandler {
        override fun onBillingError(errorCode: Int, error: Throwable?): Unit {
        viewModel.setBillingChecked(true)

        }

        override fun onPurchaseHistoryRestored() {

        }

        override fun onBillingInitialized() {
            // Owned purchases load asynchronously, and isSubscribed is checked only in the success
            // callback, after the load finishes.
            billingProcessor?.loadOwnedPurchasesFromGoogleAsync(
                object : BillingProcessor.IPurchasesResponseListener {
                    override fun onPurchasesError() {
                        viewModel.setBillingChecked(true)

                    }

                    override fun onPurchasesSuccess() {
                        // Premium when either subscription is active
                        if (billingProcessor?.isSubscribed("monthly_2950") == true) {
                            viewModel.setPremium(true)
                        }
                        else if (billingProcessor?.isSubscribed("yearly_14160") == true) {
                            viewModel.setPremium(true)

                        }
                        else{
                            viewModel.setPremium(false)
                        }


                        // Without a connection, a successful load leaves the billing-checked flag
                        // unchanged.
                        if (NetworkUtils.hasNetworkConnection(this@MainActivity)){
                            viewModel.setBillingChecked(true)
                        }
                    }
                })
        }

        // Any purchased product ID marks the user premium.
        override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
            Log.d("Billing___", "onProductPurchased: from main activity called")
        viewModel.setPremium(true)
        }
    }
}

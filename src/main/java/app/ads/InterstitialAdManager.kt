/*
 * Keeps one AdMob interstitial in process-wide state and shows it when asked. preloadAd and
 * loadAdWithCallback check the ad-free flag, canShowAds, the item's flags and the network before
 * calling InterstitialAd.load, and store the result in interstitialAd, ready and loading.
 * showInterstitial and showInterstitialOrNew store the caller's close callback. If an ad is ready,
 * they show an overlay loader, post a delayed show on the main looper, then display the ad and
 * attach its full-screen callback. After a dismissal the state is cleared, another load starts and
 * the stored callback gets true; every other outcome reports false.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.core.NetworkUtils
import app.core.TinyDB
import app.language.AppSettings
import app.ui.binding.CardProgressBinding
import com.example.inovativetranslator.models.adModels.AdItemInterstitial
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.speech.SpeechOverlay

/**
 * As an object, its ad and flags are shared by every activity and caller, so one pending ad serves
 * all screens.
 */
object InterstitialAdManager : KoinComponent {
    /**
     * Holds the loaded ad until it is shown or a load fails; it is set back to null after the ad
     * closes or fails to show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Replaced on every show request and read only when the outcome is reported, so the latest
     * caller receives the result.
     */
    private var adClosedAction: ((Boolean) -> Unit)? = null
    /**
     * Set when a request is sent; preloadAd and loadAdWithCallback skip starting another load
     * while it is true.
     */
    private var loading: Boolean = false
    private var ready: Boolean = false
    /**
     * True from posting a delayed show until the display runs; show requests in that window return
     * early after replacing the callback.
     */
    private var showScheduled: Boolean = false
    /**
     * The loader stays on screen this many milliseconds, 1000 by default, before the ad is shown.
     */
    private var delayMillis: Int = 1000
    private val appSettings: AppSettings by inject()
    private val remoteConfig: TinyDB by inject()

    // ---------------------------------------------
    // Show / Hide Loader
    // ---------------------------------------------
    private fun hideLoadingDialog(context: Context) {
        // Casts the context, so a non-Activity context throws ClassCastException here.
        val activity = context as Activity
        SpeechOverlay.find(activity)?.dismiss()
    }

    private fun getConfig(): AppSettings {
        return appSettings
    }

    // ---------------------------------------------
    // Load Interstitial Ad
    // ---------------------------------------------
    private fun loadAd(context: Context, interstitial: AdItemInterstitial, activityName: String) {
        loading = true
        val adRequest: AdRequest = AdRequest.Builder().build()

        // The result arrives later through the callback. onAdLoaded does not reset loading; that
        // happens when the ad is shown or a load fails.
        InterstitialAd.load(context, interstitial.admobId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                setInterstitialAd(interstitialAd)
                Log.d("Ads_", "Admob Interstitial Loaded. with ad is == " + interstitial.admobId)
                setReady(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("Ads_", "Admob Interstitial Failed to Load.$loadAdError")
                setInterstitialAd(null)
                setReady(false)
                setLoading(false)
            }
        })
    }

    // ---------------------------------------------
    // Delayed show (used when ad preloaded)
    // ---------------------------------------------
    private fun scheduleShowAd(activity: Activity, interstitial: AdItemInterstitial, activityName: String) {
        showLoadingDialog(activity)
        showScheduled = true

        // Only posting the runnable is guarded; anything thrown later inside displayAd is not
        // caught here.
        try{
            Handler(Looper.getMainLooper()).postDelayed({
                displayAd(activity, interstitial, activityName)
            }, delayMillis.toLong())
        }
        catch (e:Exception){
            Log.d("Ads_","Exception: "+e.message)
            showScheduled = false
            hideLoadingDialog(activity)
        }

    }

    private fun displayAd(activity: Activity, interstitial: AdItemInterstitial, activityName: String) {
        // Cleared first so show requests made from here on are handled again.
        showScheduled = false
        hideLoadingDialog(activity)

        val ad: InterstitialAd? = getInterstitialAd()
        if (ad != null) {
                ad.show(activity)
                setReady(false)
                setLoading(false)

            // Set straight after show on the main thread, so the callback is in place before the
            // ad reports dismissal or a show failure.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.d("Ads_", "Admob Interstitial Closed.")

                    setReady(false)
                    setLoading(false)
                    setInterstitialAd(null)

                    // Reloads with the same item, so the next show request can find an ad ready.
                    preloadAd(activity, interstitial, activityName)
                    getAdClosedAction()?.invoke(true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.d("Ads_", "Admob Interstitial Failed to Show.")
                    setReady(false)
                    setLoading(false)
                    setInterstitialAd(null)
                    preloadAd(activity, interstitial, activityName)
                    getAdClosedAction()?.invoke(false)
                }
            }
        } else {
            getAdClosedAction()?.invoke(false)
        }

        // Runs on both branches, so the flags are false once this method returns.
        setReady(false)
        setLoading(false)

    }

    // ---------------------------------------------
    // Another delayed show for new ads
    // ---------------------------------------------
    private fun scheduleShowNewAd(activity: Activity, interstitial: AdItemInterstitial, activityName: String) {
        showLoadingDialog(activity)
        showScheduled = true
        // Same delayed path as scheduleShowAd, but the post is not wrapped in a try block.
        Handler(Looper.getMainLooper()).postDelayed({
            displayNewAd(activity, interstitial, activityName)
        }, delayMillis.toLong())
    }

    // ---------------------------------------------
    // Display final interstitial ad
    // ---------------------------------------------
    private fun displayNewAd(activity: Activity, interstitial: AdItemInterstitial, activityName: String) {
        showScheduled = false
        hideLoadingDialog(activity)

        // Shows whatever ad is stored; the interstitial parameter is only used to pick what loads
        // after dismissal.
        val ad: InterstitialAd? = getInterstitialAd()
        if (ad != null) {
                ad.show(activity)
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("Ads_", "Admob Interstitial Closed.")
                    setInterstitialAd(null)
                    setReady(false)
                    setLoading(false)

                    preloadAd(activity, interstitial, activityName)
                    getAdClosedAction()?.invoke(true)
                }

                // Clears the state and reports false without starting a load; the next ad has to
                // come from a later preloadAd call.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("Ads_", "Admob Interstitial Failed to Show.")
                    setReady(false)
                    setInterstitialAd(null)
                    setLoading(false)
                    getAdClosedAction()?.invoke(false)
                }
            }
        } else {
            getAdClosedAction()?.invoke(false)
        }

    }


    // ---------------------------------------------
    // Show Loading Dialog
    // ---------------------------------------------
    private fun showLoadingDialog(activity: Activity) {
        // Inflates a new progress card on each call; if SpeechOverlay.find returns null, no loader
        // appears and the delayed show still runs.
        val loadingDialogViewBinding: CardProgressBinding = CardProgressBinding.inflate(activity.layoutInflater)
        SpeechOverlay.find(activity)?.attach(loadingDialogViewBinding.root,false)?.show()
    }
















    // ---------------------------------------------------
    // Getters & Setters
    // ---------------------------------------------------
    fun getInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    fun getAdClosedAction(): ((Boolean) -> Unit)? {
        return adClosedAction
    }

    fun preloadAd(context: Context, adData: AdItemInterstitial, activityName: String) {
        // The ad-free value must not be true, so null counts as not ad-free. canShowAds,
        // admobShouldLoad and a non-empty id are also required; enabled is not checked here.
        if (getConfig().adFreeState().value != true && getConfig().canShowAds() && adData.admobShouldLoad && adData.admobId.isNotEmpty()) {
            // With no network, an ad already ready or a load in flight, the call does nothing.
            if (NetworkUtils.hasNetworkConnection(context) && !ready && !loading) {
                loadAd(context, adData, activityName)
                Log.d("Ads_","loadInterstitial: " )
            }
        }
        else {
            Log.d("Ads_","loadInterstitial: false" )
        }
    }

    fun loadAdWithCallback(context: Context,
                           adData: AdItemInterstitial,
                           activityName: String,
                           onLoad: () -> Unit
    ) {
        // Same gate as preloadAd, plus adData.enabled.
        if (getConfig().adFreeState().value != true && getConfig().canShowAds() && adData.admobShouldLoad && adData.enabled && adData.admobId.isNotEmpty()) {
            if (NetworkUtils.hasNetworkConnection(context) && !ready) {
                // Returns while a load is in flight without calling onLoad, so that caller is not
                // notified by this request.
                if (loading) return
                loading = true
                val adRequest = AdRequest.Builder().build()
                Log.d("Ads_", "Admob Interstitial ad loading $activityName")

                InterstitialAd.load(context, adData.admobId, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        setInterstitialAd(interstitialAd)
                        Log.d("Ads_", "Admob Interstitial load $activityName")
                        setReady(true)
                        // onLoad runs after both success and failure, so a waiting caller can
                        // always continue once a request was sent.
                        onLoad()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        setInterstitialAd(null)
                        Log.d("Ads_", "Admob Interstitial Failed to Load.$loadAdError")
                        setReady(false)
                        setLoading(false)
                        onLoad()
                    }
                })
            }
        } else {
            Log.d("Ads_", "Admob Interstitial pre return")
        }
    }

    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        this.interstitialAd = interstitialAd
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    // ---------------------------------------------
    // Show Interstitial (with ad already preloaded)
    // ---------------------------------------------
    fun showInterstitial(activity: Activity, adUnitId: AdItemInterstitial, msg: String, onClick: (Boolean) -> Unit) {
        // Stored before the showScheduled check, so a request made during a pending show replaces
        // the callback that the pending show will invoke.
        adClosedAction = onClick
        if (showScheduled) return

        // Example: enabled true, ad-free null, canShowAds true and ready true lead to the delayed
        // show; if ready is false, a load starts and false is returned.
        if (adUnitId.enabled && getConfig().adFreeState().value != true && getConfig().canShowAds()) {
            if (ready) {
                scheduleShowAd(activity, adUnitId, msg)
            } else {
                Log.d("Ads_","show_interstitial: 6" )
                preloadAd(activity, adUnitId, msg)
                // The caller gets false at once and can continue without an ad; the load started
                // above only helps a later request.
                getAdClosedAction()?.invoke(false)
            }
        } else {
            Log.d("Ads_","show_interstitial: 1" )
            getAdClosedAction()?.invoke(false)
        }
    }

    // ---------------------------------------------
    // Show Interstitial (reload with adDataNew after it closes)
    // ---------------------------------------------
    fun showInterstitialOrNew(context: Activity, adData: AdItemInterstitial, adDataNew: AdItemInterstitial, activityName: String, actionOnAdClosedListener: (Boolean) -> Unit) {
        adClosedAction = actionOnAdClosedListener
        if (showScheduled) return

        // Any disabled item, a true ad-free flag or a false canShowAds answers false at once
        // without touching the ad state.
        if (!adData.enabled || getConfig().adFreeState().value == true || !getConfig().canShowAds()) {
            Log.d("Ads_","show_interstitial: 1" )
            actionOnAdClosedListener.invoke(false)
        }
        else if (ready){
            Log.d("Ads_","show_interstitial: 3" )
            // Shows the ad already loaded and passes adDataNew on, so the reload after dismissal
            // uses adDataNew's id, not adData's.
            scheduleShowNewAd(context, adDataNew, activityName)
        }
        else {
            Log.d("Ads_","show_interstitial: 6" )
            // Preloads with adData, not adDataNew, when no ad is ready.
            preloadAd(context, adData, activityName)
            getAdClosedAction()?.invoke(false)
        }

    }

}

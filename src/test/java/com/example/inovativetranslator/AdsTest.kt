package com.example.inovativetranslator

import android.os.Looper
import android.view.View
import app.ads.InterstitialAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.TinyDB
import app.language.AppSettings
import com.anjlab.android.iab.v3.BillingProcessor
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Interstitial placements: the first-run language screen's Apply, for a free and a premium user. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    // The billing stand-in's owned subscriptions, filled only here to play a paid Play account.
    @Suppress("UNCHECKED_CAST")
    private val owned = BillingProcessor::class.java.getDeclaredField("ownedSubscriptions")
        .apply { isAccessible = true }.get(null) as MutableSet<String>

    @After
    fun tearDown() {
        owned.clear()
        InterstitialAdManager.setInterstitialAd(null)
        InterstitialAdManager.setReady(false)
        InterstitialAdManager.setLoading(false)
        resetApp()
    }

    /**
     * InterstitialAdManager is a process-wide object whose Koin lookups are made once; Robolectric makes a new
     * Application (and Koin) for every test, so they are pointed at this test's instances first.
     */
    private fun start(): MainActivity {
        for ((name, type) in listOf("appSettings" to AppSettings::class.java, "remoteConfig" to TinyDB::class.java)) {
            val lazy = InterstitialAdManager::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, KoinJavaComponent.get(type))
        }
        goOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    private fun destination(activity: MainActivity) = navController(activity).currentDestination!!.id

    @Test
    fun freeUserSeesTheLoadedInterstitialThenApplyGoesOn() {
        val activity = start()
        // consent was asked at the start and allows ads
        assertTrue(TinyDB.getInstance()!!.getBoolean(AppSettings.PREF_CAN_REQUEST_ADS))
        // the ad an earlier placement loaded
        InterstitialAdManager.preloadAd(activity, RemoteAdConfig.languageIntroAppliedInterstitial, "language_intro_applied_inter_key")
        settle()
        activity.findViewById<View>(R.id.framedActionButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(R.id.onboardingOnCreateFragment, destination(activity)) // waits for the ad
        settle()
        assertTrue(ShadowLog.getLogsForTag("Ads_").any { it.msg == "Admob Interstitial Closed." })
        assertEquals(R.id.onBoardingViewpagerFragment, destination(activity))
    }

    @Test
    fun premiumUserSkipsTheInterstitialAndApplyGoesOnAtOnce() {
        owned.add("monthly_2950")
        val activity = start()
        activity.findViewById<View>(R.id.framedActionButton).performClick()
        assertEquals(R.id.onBoardingViewpagerFragment, destination(activity))
        settle()
        assertNull(InterstitialAdManager.getInterstitialAd()) // nothing loaded for later either
    }
}

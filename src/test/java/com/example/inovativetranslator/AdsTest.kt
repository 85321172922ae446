package com.example.inovativetranslator

import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import app.ads.AppOpenAdManager
import app.ads.InterstitialAdManager
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import app.core.TinyDB
import app.language.AppSettings
import com.anjlab.android.iab.v3.BillingProcessor
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Interstitial placements (the first-run language screen's Apply) for a free and a premium user; the app-open ad. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    // The billing stand-in's owned subscriptions, filled only here to play a paid Play account.
    @Suppress("UNCHECKED_CAST")
    private val owned = BillingProcessor::class.java.getDeclaredField("ownedSubscriptions")
        .apply { isAccessible = true }.get(null) as MutableSet<String>

    @After
    fun tearDown() {
        owned.clear()
        AppOpenAdManager.INSTANCE.setAppOpenAd(null)
        AppOpenAdManager.INSTANCE.setLoading(false)
        resetApp()
    }

    /**
     * The ad managers are process-wide objects whose Koin lookups are made once, and a RemoteAdConfig fetch an
     * earlier test left pending holds off the next one; Robolectric makes a new Application (and Koin) for every
     * test in one process, so the lookups are pointed at this test's instances and the fetch is let run again.
     */
    private fun start() = startController().get()

    private fun startController(): ActivityController<MainActivity> {
        for ((owner, field, type) in listOf(
            Triple(InterstitialAdManager::class.java, "appSettings\$delegate", AppSettings::class.java),
            Triple(InterstitialAdManager::class.java, "remoteConfig\$delegate", TinyDB::class.java),
            Triple(AppOpenAdManager::class.java, "prefsLazy", TinyDB::class.java))) {
            val lazy = owner.getDeclaredField(field).apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, KoinJavaComponent.get(type))
        }
        RemoteAdConfig.javaClass.getDeclaredField("isFetching").apply { isAccessible = true }.setBoolean(null, false)
        goOnline()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return controller
    }

    private fun adLogs() = ShadowLog.getLogsForTag("Ads_").map { it.msg }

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
        assertTrue("Admob Interstitial Closed." in adLogs())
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

    @Test
    fun appOpenAdLoadsOnTheFirstReturnToTheAppAndShowsOnTheNext() {
        // Android starts androidx.startup's provider (ProcessLifecycleOwner among its initializers); Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = startController()
        fun backgroundAndReturn() {
            controller.pause().stop()
            settle()
            controller.restart().resume()
            settle()
        }
        backgroundAndReturn()
        assertTrue(AppOpenAdManager.INSTANCE.isAdAvailable())
        assertFalse("Show App Open From Application Class" in adLogs())
        backgroundAndReturn()
        assertTrue("Show App Open From Application Class" in adLogs())
    }
}

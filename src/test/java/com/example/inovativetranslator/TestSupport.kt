package com.example.inovativetranslator

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ads.InterstitialAdManager
import app.core.InterstitialGate
import app.core.TinyDB
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import translatestub.TranslateServer

/** Puts the device on Wi-Fi, so NetworkUtils.hasNetworkConnection answers true. */
fun goOnline() {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Runs the main looper until nothing is left to run (posted work, delayed work within 10 s). */
fun settle() {
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        ShadowLooper.idleMainLooper()
    }
}

/** Runs the main looper, its clock moving on, until [done] holds: servers, tools and Room answer on their own threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
    settle()
}

fun navController(activity: MainActivity) =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

fun currentDestination(activity: MainActivity): String {
    val destination = navController(activity).currentDestination ?: return "none"
    return activity.resources.getResourceEntryName(destination.id) + " (" + destination.label + ")"
}

/** Koin and TinyDB are process-wide, while Robolectric makes a new Application for every test. */
fun resetApp() {
    stopKoin()
    TinyDB.setInstance(null)
    // The app-open observer the start creates is kept process-wide too; the next start makes its own.
    com.example.inovativetranslator.di.TranslatorApplicationClass.getInstance()?.let { androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
    com.example.inovativetranslator.di.TranslatorApplicationClass.setInstance(null)
    // A feature tap preloads the next interstitial into the process-wide ad manager.
    InterstitialAdManager.setInterstitialAd(null)
    InterstitialAdManager.setReady(false)
    InterstitialAdManager.setLoading(false)
    InterstitialAdManager::class.java.getDeclaredField("showScheduled").apply { isAccessible = true }.setBoolean(null, false)
    // The paywall gate's tap counts too: each test's first feature tap is a first one.
    for (count in listOf("actionCount", "navigationCount")) {
        InterstitialGate::class.java.getDeclaredField(count).apply { isAccessible = true }.setInt(null, 0)
    }
    // The click throttle's last time is process-wide while each test's clock starts anew.
    Class.forName("app.media.ViewUtilsKt").getDeclaredField("lastThrottleTime").apply { isAccessible = true }.setLong(null, 0L)
}

/** The translate host's stand-in (apertium) for one test, with the app's Translator pointed at it. */
class TranslateHost : ExternalResource() {
    private val server = TranslateServer()

    override fun before() {
        server.start()
        System.setProperty("translator.translate.url", server.url())
    }

    override fun after() {
        server.stop()
        System.clearProperty("translator.translate.url")
    }
}

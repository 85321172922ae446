/*
 * Drives MainActivity under Robolectric to check the premium screens. Each test calls start() to
 * launch the app onto home, then navigates to a paywall with open() and clicks with tap(). It then
 * reads the navigation destination, the latest toast, the started intent or the premium state held
 * by the Koin-provided AppSettings. Subscription ids placed in the billing processor's static
 * owned set before start() make the app see a paid account. tearDown empties that set and resets
 * process-wide app state, so each test starts free on a new Koin graph.
 */
package com.example.inovativetranslator

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.core.InterstitialGate.INSTANCE as InterstitialGate
import app.core.TinyDB
import app.language.AppSettings
import com.anjlab.android.iab.v3.BillingProcessor
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The paywalls (main, variant 1 and 2): where closing leads, buying with the unpaid store, and what an owned plan changes. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Set by start(); destination(), open() and tap() all read it, so every test must call start()
     * before using them.
     */
    private lateinit var activity: MainActivity

    // The stand-in's owned subscriptions, filled only here to play a paid Play account.
    @Suppress("UNCHECKED_CAST")
    private val owned = BillingProcessor::class.java.getDeclaredField("ownedSubscriptions")
        .apply { isAccessible = true }.get(null) as MutableSet<String>

    /**
     * The network and the saved flag are set before setup() so the launch sees them; settle() then
     * lets the start-up navigation finish.
     */
    private fun start() {
        goOnline()
        // A later start (the app language already chosen), which lands on home.
        TinyDB(ApplicationProvider.getApplicationContext()).putBoolean2("isLanguageScreenShown", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        activity = controller.setup().get()
        settle()
    }

    @After
    fun tearDown() {
        // The set is static and outlives the test, so it is cleared first; otherwise a plan added
        // here would make the next test's start premium.
        owned.clear()
        resetApp()
    }

    /**
     * Null when the controller has no destination yet.
     */
    private fun destination() = navController(activity).currentDestination?.id

    private fun open(id: Int, vararg args: Pair<String, Any>) {
        // bundleOf turns each pair into a fragment argument; for example, "sourceType" to "HOME"
        // becomes the string argument sourceType.
        navController(activity).navigate(id, bundleOf(*args))
        settle()
    }

    private fun tap(id: Int) {
        // If the view is not on the current screen, findViewById gives null and the click fails
        // the test.
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Reads the current premium value from the Koin graph that the launch created; false means the
     * user is free.
     */
    private fun premium() = GlobalContext.get().get<AppSettings>().premiumState.value

    @Test
    fun mainPaywallCloseGoesOnAsItsSourceSays() {
        start()
        // Taken before any paywall opens: for these three sources, closing must come back to this
        // destination.
        val opener = destination()
        for (source in listOf("SPLASH", "HOME", "COIN")) {
            open(R.id.PremiumMainFragment2, "sourceType" to source)
            tap(R.id.closeButtonPremium)
            assertEquals(source, opener, destination())
        }
        // The onboarding source differs: closing goes on to home instead of going back.
        open(R.id.PremiumMainFragment2, "sourceType" to "ONBOARDING")
        tap(R.id.closeButtonPremium)
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun featurePaywallsContinueWithAdsToTheTappedFeature() {
        start()
        // navFrom names the tapped feature, and continuing with ads must land on that feature's
        // screen.
        open(R.id.premium1Fragment, "navFrom" to "cameraHome")
        tap(R.id.continueWithAdsButtonPremium1)
        assertEquals(R.id.id_camera_translate, destination())
        open(R.id.premium2FragmentState, "navFrom" to "dictionaryHome", "text" to "hello")
        tap(R.id.continueWithAdsButtonPremium2)
        assertEquals(R.id.dictionaryFragment, destination())
        // The text argument must reach the dictionary screen unchanged through the paywall.
        assertEquals("hello", navController(activity).currentBackStackEntry?.arguments?.getString("text"))
        // With no navFrom, the splash flag is what sends the user on to home.
        open(R.id.premium1Fragment, "isFromSplash" to true)
        tap(R.id.continueWithAdsButtonPremium1)
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun subscribingWithTheUnpaidStoreLeavesTheUserFree() {
        start()
        open(R.id.PremiumMainFragment2, "sourceType" to "HOME")
        // Picks the yearly plan, then asks to buy it.
        tap(R.id.yearlyLayoutPremium)
        tap(R.id.getPremiumButtonPremium)
        // No store: the purchase ends with billing unavailable, said as such, and the user stays free.
        assertEquals("Billing service is unavailable", ShadowToast.getTextOfLatestToast())
        // The live state and the stored preference must both stay false, and the paywall must stay
        // open.
        assertEquals(false, premium())
        assertFalse(TinyDB(activity).getBoolean(AppSettings.PREF_USER_PREMIUM))
        assertEquals(R.id.PremiumMainFragment2, destination())
    }

    @Test
    fun manageSubscriptionsOpensTheStoresSubscriptionsPage() {
        start()
        open(R.id.PremiumMainFragment2, "sourceType" to "HOME")
        tap(R.id.managerSubscriptionButtonPremium)
        // Robolectric records the intent instead of launching anything, and nextStartedActivity
        // takes it off that queue.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
    }

    @Test
    fun anOwnedPlanFoundAtStartMakesTheUserPremiumAndSkipsThePaywall() {
        // Added before start() so the purchase check made during launch finds it.
        owned.add("yearly_14160")
        start()
        assertEquals(true, premium())
        // Five actions are counted on the gate, and an owned plan must still keep
        // shouldShowPremium false.
        repeat(5) { InterstitialGate.countAction() }
        assertFalse(InterstitialGate.shouldShowPremium(activity))
        // Runs work the launch left queued before tearDown resets the app.
        settle()
    }
}

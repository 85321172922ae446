/*
 * Checks home under Robolectric on a later start, set up by marking the language screen as shown
 * before the activity is built. Taps go through tap(), which clicks by id and settles; back() pops
 * the NavController. The paywall tests count opened features: after two features, the next entry
 * goes to premium1Fragment, whose navFrom argument names that entry, and
 * continueWithAdsButtonPremium1 goes on to the entry's own screen. setUp also points
 * InterstitialGate's cached AppSettings at the current Koin's instance through reflection.
 */
package com.example.inovativetranslator

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.InterstitialGate
import app.core.TinyDB
import app.language.AppSettings
import com.example.inovativetranslator.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Home: a later start lands on it, its entries reach their screens, the paywall gate and its tags. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        goOnline()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A second start: the first run has already chosen the app language.
        TinyDB(app).putBoolean2("isLanguageScreenShown", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The gate looks its AppSettings up once a process; point it at this test's (a new Koin per test).
        val settings = InterstitialGate::class.java.getDeclaredField("settingsLazy").apply { isAccessible = true }.get(null)
        settings.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(settings, KoinJavaComponent.get(AppSettings::class.java))
        settle()
    }

    @After
    fun tearDown() = resetApp()

    private fun destination() = navController(activity).currentDestination?.id

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    private fun back() {
        navController(activity).popBackStack()
        settle()
    }

    /**
     * Null when there is no back-stack entry or it carries no arguments.
     */
    private fun paywallFrom() =
        navController(activity).currentBackStackEntry?.arguments?.getString("navFrom")

    @Test
    fun laterStartLandsOnHomeWithDefaultLanguages() {
        assertEquals(R.id.homeFragment, destination())
        // The default pair is English in, Urdu out.
        assertEquals("English", activity.findViewById<TextView>(R.id.textViewFullNameDetail).text.toString())
        assertEquals("Urdu", activity.findViewById<TextView>(R.id.supportingText).text.toString())
    }

    @Test
    fun featureTapReachesItsScreenAfterTheAd() {
        tap(R.id.btnDial) // Documents
        assertEquals(R.id.documentUploadFragment, destination())
    }

    @Test
    fun freeUserMeetsThePaywallOnceTheFeatureCountIsReached() {
        // feature_to_premium_counter is 2: two features open, the next tap goes to the paywall.
        tap(R.id.groupHeader) // AI chat
        assertEquals(R.id.aiChatFragment, destination())
        back()
        tap(R.id.btnDial)
        assertEquals(R.id.documentUploadFragment, destination())
        back()
        tap(R.id.groupHeader)
        // Third feature tap: the paywall opens in place of AI chat, tagged with the AI chat entry.
        assertEquals(R.id.premium1Fragment, destination())
        assertEquals("aiChatHome", paywallFrom())
        tap(R.id.continueWithAdsButtonPremium1)
        assertEquals(R.id.aiChatFragment, destination())
    }

    @Test
    fun bottomNavPaywallTagsNameTheirOwnScreens() {
        for ((item, tag, screen) in listOf(
            Triple(R.id.menuDorbeNo, "dorbeNoHome", R.id.myDorbeNoFragment),
            Triple(R.id.menuConversation, "conversationHome", R.id.myConversationFragment)
        )) {
            // groupHeader is opened and closed twice before each bottom-nav item, as in the test
            // above, so the item's tap meets the paywall.
            repeat(2) {
                tap(R.id.groupHeader)
                back()
            }
            activity.findViewById<BottomNavigationView>(R.id.groupBottom).findViewById<View>(item).performClick()
            settle()
            assertEquals(R.id.premium1Fragment, destination())
            assertEquals(tag, paywallFrom())
            tap(R.id.continueWithAdsButtonPremium1)
            assertEquals(screen, destination())
            // Returns to home so the next item starts from the same screen.
            back()
        }
    }

    @Test
    fun notificationPromptIsOfferedOnce() {
        // Start-up shows the notification prompt as the latest dialog.
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.icon).performClick() // Later
        settle()
        assertFalse(prompt.isShowing)
        // A second activity in the same test must not build a new prompt, so the latest dialog is
        // still the one dismissed above.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        assertSame(prompt, ShadowDialog.getLatestDialog())
    }
}

/*
 * Drives MainActivity through its first-run paths under Robolectric and checks where navigation
 * lands and what TinyDB keeps. Each test builds an activity with start(), taps views by id through
 * click(), and reads the NavController's current destination after settle(). tearDown calls
 * resetApp() after every test. Online runs use the remote-config values as they stand, while
 * withFlags overwrites two RemoteAdConfig statics and clears the active network for one test body,
 * then puts the flags back. Pager pages are reached through page(), which first checks the pager's
 * current item so a tap always targets the page on show.
 */
package com.example.inovativetranslator

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ads.RemoteAdConfig
import app.core.TinyDB
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first run: app language, onboarding pager, then the premium offer or home; the feature tour. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @After
    fun tearDown() = resetApp()

    /**
     * Builds a new MainActivity through the full create, start and resume lifecycle with setup(),
     * then settles before returning it, so the caller's first destination check comes after that
     * settle.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        return activity
    }

    /**
     * The !! makes a test fail at once if the graph has no current destination yet.
     */
    private fun destination(activity: MainActivity) = navController(activity).currentDestination!!.id

    /**
     * findViewById searches only under root; passing the window's decorView lets a test reach any
     * view in the activity. The settle afterwards lets the navigation a tap starts land before the
     * next assertion.
     */
    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        settle()
    }

    /** The pager's pages live in the pager screen's child fragment manager, tagged "f" + position. */
    private fun page(activity: MainActivity, position: Int): View {
        // Asserting the current item first means a stale page fragment with the same tag can't be
        // tapped by mistake: page(activity, 1) fails unless the previous tap moved the pager on.
        assertEquals(position, activity.findViewById<ViewPager2>(R.id.pager2).currentItem)
        // The primary navigation fragment is the nav host; single() fails if its child manager
        // holds zero fragments or more than one, so the pager screen must be the only one.
        val pagerScreen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        // requireView throws if the page fragment exists but has no view yet.
        return pagerScreen.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    @Test
    fun firstRunAppliesLanguageWalksPagerToPremiumOfferThenSecondStartGoesHome() {
        goOnline()
        val activity = start()
        // An online first start opens the app-language list.
        assertEquals(R.id.onboardingOnCreateFragment, destination(activity))

        val list = activity.findViewById<RecyclerView>(R.id.framedList)
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out, so row 8 is
        // scrolled into view and settled before it is tapped.
        assertEquals(23, list.adapter!!.itemCount)
        list.scrollToPosition(8)
        settle()
        list.findViewHolderForAdapterPosition(8)!!.itemView.performClick() // "es", Spanish
        click(activity.window.decorView, R.id.framedActionButton)

        // Apply on the first run stores the chosen code, marks the language screen shown, switches
        // the activity's locale to Spanish and moves on to the onboarding pager.
        val prefs = TinyDB.getInstance()!!
        assertEquals("es", prefs.getString("languageCode"))
        assertTrue(prefs.getBoolean("isLanguageScreenShown"))
        assertEquals("es", activity.resources.configuration.locales[0].language)
        assertEquals(R.id.onBoardingViewpagerFragment, destination(activity))

        // Page 0 advances with its "button" view, pages 1 and 2 with "actionButton"; the tap on
        // page 2 ends onboarding and sets isOnBoardingScreenShown.
        click(page(activity, 0), R.id.button)
        click(page(activity, 1), R.id.actionButton)
        click(page(activity, 2), R.id.actionButton)
        assertTrue(prefs.getBoolean("isOnBoardingScreenShown"))
        // Online, show_billing_after_splash on, billing unpaid: the premium offer.
        assertEquals(R.id.PremiumMainFragment2, destination(activity))
        // The offer's back-stack entry records where it was opened from, here "ONBOARDING".
        assertEquals("ONBOARDING", navController(activity).currentBackStackEntry!!.arguments!!.getString("sourceType"))

        // With both flags now true, a second start skips the language list and the pager and lands
        // on home.
        activity.finish()
        assertEquals(R.id.homeFragment, destination(start()))
    }

    @Test
    fun backOnFirstRunLanguageListOpensOnboardingBackThereGoesHomeAndSettingsModeAppliesBackHome() {
        goOnline()
        val activity = start()
        // Back on the first-run list still marks the language screen shown, yet stores no code:
        // getString with a null default returns null because nothing was saved.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val prefs = TinyDB.getInstance()!!
        assertTrue(prefs.getBoolean("isLanguageScreenShown"))
        assertEquals(null, prefs.getString("languageCode", null))
        assertEquals(R.id.onBoardingViewpagerFragment, destination(activity))

        // Back on the pager goes home while isOnBoardingScreenShown stays false.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.homeFragment, destination(activity))
        assertFalse(prefs.getBoolean("isOnBoardingScreenShown"))

        // From Settings the same screen opens with isSplash = false: Apply saves and goes back home.
        navController(activity).navigate(R.id.onboardingOnCreateFragment)
        settle()
        // Row 1 sits near the top of the list and is already laid out, so it needs no scroll,
        // unlike row 8 above.
        activity.findViewById<RecyclerView>(R.id.framedList).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "af"
        click(activity.window.decorView, R.id.framedActionButton)
        assertEquals("af", prefs.getString("languageCode"))
        assertEquals(R.id.homeFragment, destination(activity))
    }

    /** Runs [block] offline, so the start goes on with these remote-config values as RemoteAdConfig holds them. */
    private fun withFlags(firstLanguage: Boolean, onboard: Boolean, block: () -> Unit) {
        // Both fields are private statics, hence isAccessible = true and the null receiver in
        // getBoolean and setBoolean.
        val firstLanguageFlag = RemoteAdConfig::class.java.getDeclaredField("isCheckOpenFirstLanguage").apply { isAccessible = true }
        val onboardFlag = RemoteAdConfig::class.java.getDeclaredField("isCheckOpenOnboard").apply { isAccessible = true }
        // The earlier values are kept as a pair so the finally block can put them back.
        val was = firstLanguageFlag.getBoolean(null) to onboardFlag.getBoolean(null)
        firstLanguageFlag.setBoolean(null, firstLanguage)
        onboardFlag.setBoolean(null, onboard)
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // With the active network info set to null, the ConnectivityManager reports no active
        // network for the rest of the test; this line doesn't restore it.
        shadowOf(cm).setActiveNetworkInfo(null)
        try {
            block()
        } finally {
            firstLanguageFlag.setBoolean(null, was.first)
            onboardFlag.setBoolean(null, was.second)
        }
    }

    @Test
    fun firstRunWithTheLanguageFlagOffShowsTheDailyListWhereSkipSavesNothingAndContinueSaves() = withFlags(false, true) {
        val activity = start()
        // With the first-language flag off, the start opens the daily language list instead of the
        // first-run list.
        assertEquals(R.id.daily_language_screen, destination(activity))
        // inputTitleText skips: the app goes home and isLanguageScreenShown stays false, which is
        // why the next start shows the same list again.
        click(activity.window.decorView, R.id.inputTitleText)
        val prefs = TinyDB.getInstance()!!
        assertEquals(R.id.homeFragment, destination(activity))
        assertFalse(prefs.getBoolean("isLanguageScreenShown"))

        activity.finish()
        val again = start()
        assertEquals(R.id.daily_language_screen, destination(again))
        // Picking row 1 and submitting saves "af" and marks the screen shown, then goes home.
        again.findViewById<RecyclerView>(R.id.inputRecyclerList).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "af"
        click(again.window.decorView, R.id.inputSubmitButton)
        assertEquals("af", prefs.getString("languageCode"))
        assertTrue(prefs.getBoolean("isLanguageScreenShown"))
        assertEquals(R.id.homeFragment, destination(again))
    }

    @Test
    fun applyWithThePagerOffStartsTheFeatureTourWhoseTryOpensTheFeatureAndNextWalksToAnOfferThatClosesHome() = withFlags(true, false) {
        val activity = start()
        // The language list still opens first; with the pager flag off, Apply leads to the feature
        // tour instead of the pager.
        assertEquals(R.id.onboardingOnCreateFragment, destination(activity))
        activity.findViewById<RecyclerView>(R.id.framedList).findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "af"
        click(activity.window.decorView, R.id.framedActionButton)
        assertEquals(R.id.onBoardingTranslationFragment, destination(activity))
        val nav = navController(activity)
        val root = activity.window.decorView
        // cardButton opens the translator with "onboarding" as its text argument and an empty
        // extractedText; popping the back stack returns to the tour page.
        click(root, R.id.cardButton)
        assertEquals(R.id.newTranslationFragment, destination(activity))
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("onboarding", args.getString("text"))
        assertEquals("", args.getString("extractedText"))
        nav.popBackStack()
        settle()
        // Each pair is the view to tap and the destination it must reach, taken in order: labelOne
        // moves on from most tour pages, while the voice page moves on with nextButton.
        for ((next, expected) in listOf(
            R.id.labelOne to R.id.voiceTranslationFragment,
            R.id.nextButton to R.id.onBoardingDictionaryFragment,
            R.id.labelOne to R.id.onBoardingFileTranslationFragment,
            R.id.labelOne to R.id.onBoardingCameraTranslationFragment,
            R.id.labelOne to R.id.OnBoardingWelcomeFragment,
        )) {
            click(root, next)
            assertEquals(expected, destination(activity))
        }
        // The welcome page's Continue opens the onboarding's premium offer; closing it goes home.
        click(root, R.id.button)
        assertEquals(R.id.PremiumMainFragment2, destination(activity))
        click(root, R.id.closeButtonPremium)
        assertEquals(R.id.homeFragment, destination(activity))
    }
}

/*
 * Covers the phrasebook reached from home's bottom navigation, on a 400dp by 1000dp screen, the
 * size every childCount check here runs against. openPhrasebook starts on home and opens the
 * category list, waitFor polls while Room answers on its own threads, and openCategory taps a
 * category, reports the speech engine ready and waits for the phrases page. phrases() digs the
 * phrases list out of the section pager, and speak() taps a row's speaker and returns the text
 * Robolectric's TextToSpeech shadow recorded.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import app.resources.FlagDrawables
import com.example.inovativetranslator.ui.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import android.speech.tts.TextToSpeech
import java.util.Locale

/** The phrasebook read from the shipped LogiDorbenoDB: categories, a category's phrases, the language pick, search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class PhrasebookTest {
    private lateinit var activity: MainActivity

    @After
    fun tearDown() = resetApp()

    /** A later start (home), then the phrasebook from home's bottom navigation. */
    private fun openPhrasebook() {
        goOnline()
        // Written before buildActivity, so the start lands on home rather than the language list.
        TinyDB(ApplicationProvider.getApplicationContext()).putBoolean2("isLanguageScreenShown", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        activity = controller.setup().get()
        settle()
        tap(activity.findViewById<BottomNavigationView>(R.id.groupBottom).findViewById(R.id.menuDorbeNo))
        assertEquals(R.id.myDorbeNoFragment, navController(activity).currentDestination?.id)
        // Parsed as (childCount ?: 0) > 0, since the Elvis operator binds tighter than >; a
        // missing list counts as empty.
        waitFor { list(R.id.list)?.childCount ?: 0 > 0 }
    }

    /** Room answers on its own threads; the main looper is run until the screen shows the answer. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds with 50 ms sleeps, about five seconds plus settle time.
        repeat(100) {
            settle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("screen did not show the data; at " + currentDestination(activity))
    }

    private fun list(id: Int): RecyclerView? = activity.findViewById(id)

    private fun texts(id: Int, textId: Int): List<String> {
        // Gives an empty list when the RecyclerView isn't on screen; each attached row must
        // contain textId.
        val rv = list(id) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    private fun tap(view: View) {
        view.performClick()
        settle()
    }

    /** The phrases page on screen (the first section tab). */
    private fun phrases(): RecyclerView? =
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.playerView)
            ?.let { pager -> ((pager.getChildAt(0) as RecyclerView).getChildAt(0) as? android.view.ViewGroup)?.getChildAt(0) as? RecyclerView }

    private fun openCategory(position: Int) {
        // position must be an attached row of the category list; the tap happens before the speech
        // engine is marked ready.
        tap(list(R.id.list)!!.getChildAt(position).findViewById(R.id.categoryContainer))
        ttsReady()
        waitFor { (phrases()?.childCount ?: 0) > 0 }
    }

    /** The speech engine reports ready (on a device it answers on its own; Robolectric's stays silent). */
    private fun ttsReady() {
        // Calls the init listener of the engine built most recently with SUCCESS, as a device
        // engine would.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        settle()
    }

    private fun firstPhrase(): Pair<String, String> {
        val row = phrases()!!.getChildAt(0)
        return row.findViewById<TextView>(R.id.settingsTitleText).text.toString() to
            row.findViewById<TextView>(R.id.descriptionText).text.toString()
    }

    /** Speaks the first phrase row on screen through its speaker button; returns what the engine was given. */
    private fun speak(rows: RecyclerView): String? {
        val speaker = rows.getChildAt(0).findViewById<View>(R.id.thirdIcon)
        // The speaker must be visible before it is tapped; a hidden one fails here.
        assertEquals(View.VISIBLE, speaker.visibility)
        tap(speaker)
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
    }

    @Test
    fun categoryShowsItsPhrasesInTheChosenPair() {
        // Registered before the activity starts, so the engine reports Spanish (Spain) as
        // available.
        ShadowTextToSpeech.addLanguageAvailability(Locale("es", "ES"))
        openPhrasebook()
        // Category names can show before their counts are filled, so the wait is on the first
        // count's text.
        waitFor { texts(R.id.list, R.id.categoryCount).firstOrNull()?.isNotEmpty() == true }
        assertEquals(listOf("Greetings", "Travel", "Food and drink"), texts(R.id.list, R.id.categoryName))
        assertEquals("6 phrases", texts(R.id.list, R.id.categoryCount)[0])

        openCategory(0)
        assertEquals(R.id.nav_home3, navController(activity).currentDestination?.id)
        assertEquals("Greetings", activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.pagerToolbar).title)
        // Defaults: English in, Spanish out; the translation opens on a tap of the phrase.
        assertEquals("Hello" to "Hola", firstPhrase())
        val row = phrases()!!.getChildAt(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.settingsFooterLayout).visibility)
        // Tapping actionLayout expands the row and shows its footer.
        tap(row.findViewById(R.id.actionLayout))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.settingsFooterLayout).visibility)
        assertEquals("Hola", speak(phrases()!!))
    }

    @Test
    fun dialectPickAndSwapChangeThePair() {
        openPhrasebook()
        // The output flag opens the dialect list for side 2; German is picked.
        tap(activity.findViewById(R.id.footerImage))
        assertEquals(R.id.phraseSupportLanguageFragment, navController(activity).currentDestination?.id)
        waitFor { texts(R.id.recyclerView, R.id.cardItemSecondLabel).size == 5 }
        val dialects = list(R.id.recyclerView)!!
        // German is found by its label, not its position, so the list order doesn't matter.
        val german = (0 until dialects.childCount).map { dialects.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.cardItemSecondLabel).text == "German" }
        tap(german)
        assertEquals(R.id.myDorbeNoFragment, navController(activity).currentDestination?.id)
        waitFor { list(R.id.list)?.childCount ?: 0 > 0 }

        openCategory(0)
        assertEquals("Hello" to "Hallo", firstPhrase())

        // Swap: German in, English out.
        tap(activity.findViewById(R.id.ivAvatar))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { navController(activity).currentDestination?.id == R.id.myDorbeNoFragment && (list(R.id.list)?.childCount ?: 0) > 0 }
        assertEquals("Begrüßungen", texts(R.id.list, R.id.categoryName)[0])
        // Each language's own flag picture, redrawn by the swap.
        fun flag(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
        assertEquals(FlagDrawables.german, flag(R.id.headerImage))
        assertEquals(FlagDrawables.english, flag(R.id.footerImage))
        assertNotEquals(flag(R.id.headerImage), flag(R.id.footerImage))
        openCategory(0)
        assertEquals("Hallo" to "Hello", firstPhrase())
    }

    @Test
    fun searchFindsAPhraseAndSpeaksIt() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("es", "ES"))
        openPhrasebook()
        openCategory(2)
        // imgAuthBadge opens the search screen, which lists ten suggestions before anything is
        // typed.
        tap(activity.findViewById(R.id.imgAuthBadge))
        assertEquals(R.id.myPhraseSearchFragment, navController(activity).currentDestination?.id)
        ttsReady()
        waitFor { list(R.id.suggestions)?.childCount == 10 }

        val input = activity.findViewById<TextView>(R.id.searchInput)
        // Upper case and surrounding spaces still match one phrase; while there are results, the
        // header is hidden.
        input.text = " BILL "
        waitFor { list(R.id.suggestions)?.childCount == 1 }
        assertEquals(listOf("The bill, please."), texts(R.id.suggestions, R.id.settingsTitleText))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.header).visibility)
        assertEquals("La cuenta, por favor.", speak(list(R.id.suggestions)!!))

        // No match empties the suggestions and shows the header again.
        input.text = "zebra"
        waitFor { list(R.id.suggestions)?.childCount == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.header).visibility)
    }
}

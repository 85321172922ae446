/*
 * Drives MainActivity under Robolectric into the word game as a user does, then checks that a
 * level advances, that a wrong answer keeps it, and that the last level wraps to the first. setUp
 * marks the language screen as shown in TinyDB before any activity is built. Progress is read from
 * PREF_WORD_GAME_CURRENT_LEVEL, which holds a zero-based level: 1 is shown as "Level : 2 / 50".
 * openGame must run before the view helpers, since they read the activity it stores.
 */
package com.example.inovativetranslator

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.TinyDB
import com.chaos.view.PinView
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Word game: reached from home's explore sheet, levels solved or missed, progress kept across starts. */
@RunWith(RobolectricTestRunner::class)
class WordGameTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        goOnline()
        // Written before any activity is built, so MainActivity already finds it at start.
        TinyDB(ApplicationProvider.getApplicationContext<Application>()).putBoolean2("isLanguageScreenShown", true)
    }

    @After
    fun tearDown() = resetApp()

    /** Starts the app and opens the game as a user does: Explore on home, then the Words row. */
    private fun openGame() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.textView56).performClick()
        settle()
        // The explore sheet is a dialog, so its rows are found through the latest dialog rather
        // than the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sixthRow).performClick()
        settle()
        assertEquals(R.id.wordGameFragment, navController(activity).currentDestination?.id)
    }

    private fun level() = activity.findViewById<TextView>(R.id.subtitleText).text.toString()

    /** Taps the letter tiles that spell [word] (each tile once). */
    private fun spell(word: String) {
        // Each letter takes the first still-free tile whose text matches ignoring case. That tile
        // then leaves the pool, so a repeated letter needs as many matching tiles. If none is
        // left, first throws and the test fails.
        val tiles = activity.findViewById<LinearLayout>(R.id.linear)
        val free = (0 until tiles.childCount).map { tiles.getChildAt(it) as Button }.toMutableList()
        for (letter in word) {
            val tile = free.first { it.text.toString().equals(letter.toString(), true) }
            free.remove(tile)
            tile.performClick()
        }
        settle()
    }

    @Test
    fun solvingALevelMovesOnAndSurvivesARestart() {
        openGame()
        assertEquals("Level : 1 / 50", level())
        spell("cat")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryButton).performClick() // Next level
        settle()
        assertEquals("Level : 2 / 50", level())
        // Zero-based: after solving level 1 the stored value is 1 while the screen shows level 2.
        assertEquals(1, TinyDB(activity).getInt("PREF_WORD_GAME_CURRENT_LEVEL", 0))

        // A new start of the screen (a new activity) reads the saved progress.
        activity.finish()
        settle()
        // The finished activity is not reused; openGame builds a fresh one, which must find the
        // level in TinyDB.
        openGame()
        assertEquals("Level : 2 / 50", level())
    }

    @Test
    fun wrongAnswerKeepsTheLevel() {
        openGame()
        // The tiles of the level 1 answer in the wrong order.
        spell("tca")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.footer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linear).visibility)
        activity.findViewById<View>(R.id.actionButton).performClick() // Try again
        settle()
        assertEquals("Level : 1 / 50", level())
        // Try again empties the typed answer as well as showing the tiles again.
        assertEquals("", activity.findViewById<PinView>(R.id.pinView).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.linear).visibility)
        // A miss stores nothing new, so the value stays 0.
        assertEquals(0, TinyDB(activity).getInt("PREF_WORD_GAME_CURRENT_LEVEL", 0))
    }

    @Test
    fun lastLevelRestartsFromTheFirst() {
        // 49 is the zero-based index of the last level, shown as "Level : 50 / 50".
        TinyDB(ApplicationProvider.getApplicationContext<Application>()).putInt2("PREF_WORD_GAME_CURRENT_LEVEL", 49)
        openGame()
        assertEquals("Level : 50 / 50", level())
        spell("weather")
        val dialog = ShadowDialog.getLatestDialog()
        val restart = dialog.findViewById<TextView>(R.id.secondaryButton)
        assertEquals("Restart", restart.text.toString())
        restart.performClick()
        settle()
        assertEquals("Level : 1 / 50", level())
        // After Restart the stored index is back to 0.
        assertEquals(0, TinyDB(activity).getInt("PREF_WORD_GAME_CURRENT_LEVEL", 0))
    }
}

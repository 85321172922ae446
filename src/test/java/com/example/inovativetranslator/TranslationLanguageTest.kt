/*
 * Drives MainActivity under Robolectric to the new-translation screen, opens the language list
 * from its from or to label, and checks what picking a language and searching do. openEditor
 * builds the activity and navigates with fixed arguments, and every later helper reads the
 * activity it stores, so it must run first in each test. Rows are read through the RecyclerView's
 * view holders, scrolling to a position that is not laid out yet. pick taps the first row whose
 * name starts with a prefix. Each test ends in resetApp.
 */
package com.example.inovativetranslator

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.context.GlobalContext
import app.core.TinyDB
import com.example.inovativetranslator.models.CountryNamesModel
import com.example.inovativetranslator.ui.activities.MainActivity
import com.example.inovativetranslator.ui.fragments.NewTranslationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The translation language picker, reached from the text translation screen. */
@RunWith(RobolectricTestRunner::class)
class TranslationLanguageTest {
    @After
    fun tearDown() = resetApp()

    /**
     * Set by openEditor; list, row, names and currentFragment fail until it has run.
     */
    private lateinit var activity: MainActivity

    private fun openEditor(): NewTranslationFragment {
        goOnline()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        navController(activity).navigate(R.id.newTranslationFragment, bundleOf("text" to "EDITOR", "extractedText" to "home_screen"))
        settle()
        return currentFragment() as NewTranslationFragment
    }

    /**
     * The screen on show is the primary navigation fragment of the activity's primary navigation
     * fragment's child manager; either !! fails the test when that level is absent.
     */
    private fun currentFragment() =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun list(): RecyclerView = activity.findViewById(R.id.languageRecycler)

    /** The row at [position], scrolled into view when it is not laid out yet. */
    private fun row(position: Int): View {
        list().findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        // A position outside the laid-out range has no view holder, so the list is scrolled and
        // settled before asking again; the second lookup fails on !! if it is still absent.
        list().scrollToPosition(position)
        settle()
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun name(position: Int) = row(position).findViewById<TextView>(R.id.cardItemAltLabel).text.toString()

    /**
     * Reads every row in turn, so each off-screen row is scrolled into view on the way.
     */
    private fun names() = (0 until list().adapter!!.itemCount).map { name(it) }

    /** Taps the row whose name starts with [name]. */
    private fun pick(language: String) {
        // indexOfFirst gives -1 when no name matches, and row(-1) then fails on !!, so a missing
        // language fails the test here.
        row(names().indexOfFirst { it.startsWith(language) }).performClick()
        settle()
    }

    @Test
    fun pickedTargetIsSavedAndShown() {
        openEditor().binding.translateToTV.performClick()
        settle()
        assertEquals(R.id.languageTranslationFragment, navController(activity).currentDestination!!.id)

        pick("Spanish")

        val screen = currentFragment() as NewTranslationFragment
        assertEquals("Spanish", screen.binding.translateToTV.text.toString())
        // The pick is read back from the TinyDB instance held in Koin, under the key
        // "ToTranslate".
        val saved = GlobalContext.get().get<TinyDB>()
            .getObject("ToTranslate", CountryNamesModel::class.java) as CountryNamesModel
        assertEquals("es", saved.countryCode)
    }

    @Test
    fun searchNarrowsTheListOnSubmit() {
        openEditor().binding.translateFromTV.performClick()
        settle()
        val all = list().adapter!!.itemCount
        (activity.findViewById<Toolbar>(R.id.languageToolbar).menu.findItem(R.id.searchView).actionView as SearchView)
            .setQuery("ger", true)
        settle()
        val found = names()
        // At least one row and strictly fewer than the count taken before the query, so a search
        // that hides nothing or everything fails.
        assertTrue(found.size in 1 until all)
        assertTrue(found.all { it.contains("ger", ignoreCase = true) })
    }

    @Test
    fun latestPickHeadsTheRecentList() {
        openEditor().binding.translateToTV.performClick()
        settle()
        pick("German")
        (currentFragment() as NewTranslationFragment).binding.translateToTV.performClick()
        settle()
        pick("Spanish")
        (currentFragment() as NewTranslationFragment).binding.translateToTV.performClick()
        settle()

        // The most recent pick must come first. Only the part before " (" is compared, so a row
        // named "Spanish (Mexico)" counts as "Spanish".
        assertEquals(listOf("Spanish", "German"), listOf(name(0), name(1)).map { it.substringBefore(" (") })
    }
}

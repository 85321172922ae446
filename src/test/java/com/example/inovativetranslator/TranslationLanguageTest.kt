package com.example.inovativetranslator

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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

/** The translation language picker (issue 6), reached from the text translation screen. */
@RunWith(RobolectricTestRunner::class)
class TranslationLanguageTest {
    @After
    fun tearDown() = resetApp()

    private lateinit var activity: MainActivity

    private fun openEditor(): NewTranslationFragment {
        goOnline()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        navController(activity).navigate(R.id.newTranslationFragment, bundleOf("text" to "EDITOR", "extractedText" to "home_screen"))
        settle()
        return currentFragment() as NewTranslationFragment
    }

    private fun currentFragment() =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun list(): RecyclerView = activity.findViewById(R.id.languageRecycler)

    private fun names(): List<String> {
        val adapter = list().adapter!!
        return (0 until adapter.itemCount).map { position ->
            list().scrollToPosition(position)
            settle()
            list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.TextView>(R.id.cardItemAltLabel).text.toString()
        }
    }

    /** Taps the row whose name starts with [name]. */
    private fun pick(name: String) {
        val position = names().indexOfFirst { it.startsWith(name) }
        list().scrollToPosition(position)
        settle()
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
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
        val saved = TinyDB.getOrCreate(ApplicationProvider.getApplicationContext())
            .getObject("ToTranslate", CountryNamesModel::class.java) as CountryNamesModel
        assertEquals("es", saved.countryCode)
    }

    @Test
    fun searchNarrowsTheListOnSubmit() {
        openEditor().binding.translateFromTV.performClick()
        settle()
        val all = list().adapter!!.itemCount
        activity.findViewById<SearchView>(R.id.searchView).setQuery("ger", true)
        settle()
        val found = names()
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

        assertEquals(listOf("Spanish", "German"), names().take(2).map { it.substringBefore(" (") })
    }
}

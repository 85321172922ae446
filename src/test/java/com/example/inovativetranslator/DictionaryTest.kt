/*
 * Exercises MainActivity's dictionary screen. openDictionary reaches it through the feature tour's
 * dictionary page. search enters a word either by typing it and pressing the search key, or by
 * typing a prefix and picking from the autocomplete list, and then blocks until the lookup has
 * ended. The tests read the header, the pronunciation, the three tabs, the not-found caption and
 * the recent-words list. texts collects the strings of visible TextViews depth-first in child
 * order, so assertions compare exact, ordered lists.
 */
package com.example.inovativetranslator

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.TinyDB
import com.example.inovativetranslator.ui.activities.MainActivity
import com.google.android.material.tabs.TabLayout
import dictionarystub.DictionaryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The dictionary: look up a word through the WordNet stand-in, a word it lacks, recent words. */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    /**
     * The companion's init runs once, when the class is first initialised. The null check keeps
     * any base URL already set in this process, so a server is started here only when none was set
     * before.
     */
    companion object {
        // The client reads its base URL once per process, so one stand-in serves every test.
        init {
            if (System.getProperty("translator.dictionary.url") == null) {
                System.setProperty("translator.dictionary.url", DictionaryServer().start().url())
            }
        }
    }

    @After
    fun tearDown() = resetApp()

    /** From the feature tour's dictionary page, "try" opens the dictionary screen. */
    private fun openDictionary(): MainActivity {
        goOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Navigates straight to the tour's dictionary page, whose card button then opens the
        // dictionary screen.
        navController(activity).navigate(R.id.onBoardingDictionaryFragment)
        settle()
        activity.findViewById<View>(R.id.cardButton).performClick()
        settle()
        assertEquals(R.id.dictionaryFragment, navController(activity).currentDestination!!.id)
        return activity
    }

    /** Types [word] and presses search, or with [typed] types that much and picks [word] from the suggestions. */
    private fun search(activity: MainActivity, word: String, typed: String? = null) {
        val input = activity.findViewById<AutoCompleteTextView>(R.id.searchInput)
        // Without a prefix, the full word is set and the search key is simulated through
        // onEditorAction.
        if (typed == null) {
            input.setText(word)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        } else {
            // In the prefix path the suggestions are read from the adapter after settle(); the
            // assertion's message lists them if the wanted word is absent.
            input.requestFocus()
            input.setText(typed)
            settle()
            val suggestions = (0 until input.adapter.count).map { input.adapter.getItem(it) as String }
            assertTrue(suggestions.toString(), suggestions.contains(word))
            input.showDropDown() // the test window has no focus to open it by itself
            settle()
            // mPopup is AutoCompleteTextView's private ListPopupWindow; performItemClick on the
            // word's index acts as a tap on that row and fires the view's item-click handling.
            val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }
            (popup.get(input) as ListPopupWindow).performItemClick(suggestions.indexOf(word))
        }
        // Done when the progress bar is gone and either the not-found message or the tab content shows.
        val end = System.currentTimeMillis() + 30_000
        // Keeps waiting while the progress bar is shown, or while neither the caption is shown nor
        // fl_child has a child. For example, bar hidden, caption hidden and one child present ends
        // the loop.
        while (activity.findViewById<View>(R.id.progressBar).isShown ||
            !activity.findViewById<View>(R.id.captionText).isShown && activity.findViewById<ViewGroup>(R.id.fl_child).childCount == 0) {
            // Fails the test once 30 seconds have passed without reaching that state.
            assertTrue("lookup timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            // Runs tasks queued on the main looper, so results posted from a background lookup
            // reach the views between sleeps.
            ShadowLooper.idleMainLooper()
        }
        settle()
    }

    /**
     * Groups are walked regardless of their own visibility, but TextView.isShown also checks every
     * ancestor, so text inside a hidden group is left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun lookingUpHappyShowsWordNetDefinitionsAndSynonyms() {
        val activity = openDictionary()
        search(activity, "happy", typed = "happ")
        assertEquals("happy", activity.findViewById<TextView>(R.id.headerText).text.toString())
        // The pronunciation line is expected to start with a slash and "h", as IPA for this word
        // does.
        assertTrue(activity.findViewById<TextView>(R.id.subtitleText).text.startsWith("/h")) // espeak-ng's IPA
        val tab = activity.findViewById<View>(R.id.fl_child)
        // This wait does not fail by itself; the assertions after it report a definitions tab that
        // never filled.
        val end = System.currentTimeMillis() + 30_000 // the definitions tab fills in once its list is laid out
        while (!texts(tab).contains("Adjective") && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            settle()
        }
        assertTrue(texts(tab).contains("Adjective"))
        assertTrue(texts(tab).contains("enjoying or showing or marked by joy or pleasure"))

        // Tab 1 is expected to list "glad" among its texts, and tab 2 to hold exactly "unhappy"
        // and nothing else visible.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        assertTrue(texts(tab).contains("glad"))
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        settle()
        assertEquals(listOf("unhappy"), texts(tab))
    }

    @Test
    fun aWordWordNetLacksShowsTheNotFoundMessage() {
        val activity = openDictionary()
        search(activity, "qwertyzz")
        val message = activity.findViewById<TextView>(R.id.captionText)
        assertTrue(message.isShown)
        assertEquals(activity.getString(R.string.dictionary_no_data_found), message.text.toString())
        // On a miss the content layout is gone, leaving only the not-found caption.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentLayout).visibility)
    }

    @Test
    fun aLookedUpWordStandsInRecentWordsAndCanBeRemoved() {
        val activity = openDictionary()
        search(activity, "happy")
        // Tapping the recent-words heading moves to the recent-words screen, whose list should
        // hold just the looked-up word.
        activity.findViewById<View>(R.id.counterText).performClick() // the "Recent words" heading
        settle()
        assertEquals(R.id.recentWordsFr, navController(activity).currentDestination!!.id)
        val list = activity.findViewById<RecyclerView>(R.id.toolbarListRecyclerView)
        assertEquals(listOf("happy"), texts(list))

        // The icon on the first row removes that word. The adapter then has no items, the list's
        // title text shows, and the stored list under this key is empty.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textItemIcon).performClick()
        settle()
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.toolbarListTitleText).isShown)
        assertEquals(emptyList<String>(), TinyDB.getInstance()!!.getStringList("PREF_DICTIONARY_RECENT_WORDS"))
    }
}

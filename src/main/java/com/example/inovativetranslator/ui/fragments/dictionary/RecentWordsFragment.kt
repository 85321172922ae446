/*
 * Shows the list stored under PREF_DICTIONARY_RECENT_WORDS in reverse stored order and lets the
 * user delete entries. onCreateView applies the saved language before inflating the toolbar-list
 * layout; onViewCreated then wires back handling and the adapter and loads the list. The in-memory
 * recentWords list is the shared state: each deletion edits it, writes it back under the same key
 * and resubmits a reversed copy, so adapter positions count from the end of the stored list.
 * Companion helpers take the fragment explicitly and run through runIfFragmentActive.
 */
package com.example.inovativetranslator.ui.fragments.dictionary

import adapters.RecentWordsAdapter
import app.core.TinyDB
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.media.setNavigationBarColor2
import app.media.setStatusBarColor2
import resources.ColorIds
import app.resources.ResourceIds
import app.ui.binding.ToolbarListBinding

import org.koin.android.ext.android.get

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.activity.OnBackPressedCallback

import com.google.android.material.transition.MaterialSharedAxis

class RecentWordsFragment : Fragment() {

    /**
     * Despite its name this is the TinyDB store resolved from Koin on first use, and every read
     * and write of the word list and language code goes through it.
     */
    private val viewModel: TinyDB by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TinyDB>() }

    private lateinit var _binding: ToolbarListBinding
    private val binding get() = _binding

    private lateinit var recentWordsAdapter: RecentWordsAdapter
    private var recentWords = ArrayList<String>()

    /**
     * Back presses and the toolbar's navigation icon both use this callback, and it pops only
     * while the current destination is still this fragment, so it never pops on behalf of another
     * destination.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val currentDestination = this@RecentWordsFragment.findNavController().currentDestination
            if (currentDestination?.id == ResourceIds.recentWordsFr) {
                this@RecentWordsFragment.findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The stored language code, or "en" when it is missing or null, is applied before
        // inflation so the layout resolves its strings in that language.
        runIfFragmentActive {
            applyLanguage(this, it)
        }
        // Axis 0 is the X axis; forward is true when entering and false when exiting.
        enterTransition = MaterialSharedAxis(0, true)
        exitTransition = MaterialSharedAxis(0, false)
        _binding = ToolbarListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        activity?.let { setStatusBarColor2(it, ColorIds.statusBarColor) }
        activity?.let { setNavigationBarColor2(it, ColorIds.navigationBarColor) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runIfFragmentActive {
            setupRecentWords(this, it)
        }
    }

    /**
     * Lets the companion helpers refresh visibility only while the fragment is active.
     */
    private fun refreshEmptyState() {
        runIfFragmentActive { updateEmptyState(this, it) }
    }

    // region =========== Private Functions ===========

    companion object {

        private fun updateEmptyState(fragment: RecentWordsFragment, context: FragmentActivity) {
            // An empty list shows the image and text placeholders and hides the recycler; any
            // other size does the opposite.
            if (fragment.recentWords.isEmpty()) {
                fragment.binding.emptyIVRecentWords.visibility = View.VISIBLE
                fragment.binding.emptyTVRecentWords.visibility = View.VISIBLE
                fragment.binding.recyclerRecentWords.visibility = View.GONE
            } else {
                fragment.binding.emptyIVRecentWords.visibility = View.GONE
                fragment.binding.emptyTVRecentWords.visibility = View.GONE
                fragment.binding.recyclerRecentWords.visibility = View.VISIBLE
            }
        }

        private fun applyLanguage(fragment: RecentWordsFragment, context: FragmentActivity) {
            context.setAppLanguage(fragment.viewModel.getString("languageCode", "en") ?: "en")
        }

        private fun setupRecentWords(fragment: RecentWordsFragment, context: FragmentActivity) {
            // Registering against the view lifecycle removes the callback when the view is
            // destroyed and adds it again when the view is recreated.
            context.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, fragment.backPressedCallback)

            fragment.binding.toolbar.setNavigationOnClickListener {
                onNavigationClick(fragment, it)
            }

            fragment.recentWordsAdapter = RecentWordsAdapter(
                {
                    onWordClicked(it)
                },
                { word: String, index: Int ->
                    removeRecentWord(
                        fragment,
                        word,
                        index
                    )
                }
            )

            fragment.binding.recyclerRecentWords.adapter = fragment.recentWordsAdapter
            fragment.binding.recyclerRecentWords.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            // Replaces the initial empty list and must run before submitItems, otherwise the
            // adapter would get nothing.
            fragment.recentWords = fragment.viewModel.getStringList("PREF_DICTIONARY_RECENT_WORDS")

            // A reversed copy is shown, so stored [a, b, c] appears as [c, b, a] while recentWords
            // keeps its stored order.
            fragment.recentWordsAdapter.submitItems(fragment.recentWords.reversed(),  /* animate = */true)

            fragment.refreshEmptyState()
        }

        private fun onNavigationClick(fragment: RecentWordsFragment, view: View?) {
            // The toolbar's navigation icon reuses the same destination check as a back press.
            fragment.backPressedCallback.handleOnBackPressed()
        }

        private fun onWordClicked(word: String) {
            // Clicking a recent word has no effect.
        }

        private fun removeRecentWord(fragment: RecentWordsFragment, word: String, index: Int) {
            // The adapter shows the list reversed, so map the shown index back to the stored one
            val originalIndex = fragment.recentWords.size - 1 - index
            Log.d(
                "recentWordCheck___",
                "RecentWordRvAdapter-> removeClick: " +
                        "word:" + word +
                        " --- " +
                        "index:" + index +
                        " --- " +
                        "originalIndex:" + originalIndex
            )
            // With stored [a, b, c] and shown index 0, originalIndex is 3 - 1 - 0 = 2, removing c;
            // the size is read before removal, so the mapping stays correct.
            fragment.recentWords.removeAt(originalIndex)
            // The shortened list is saved right away so the store matches what the adapter shows
            // next.
            fragment.viewModel.putStringList("PREF_DICTIONARY_RECENT_WORDS", fragment.recentWords)
            fragment.recentWordsAdapter.submitItems(
                fragment.recentWords.reversed(),
                true
            )

            fragment.refreshEmptyState()
        }
    }

    // endregion
}

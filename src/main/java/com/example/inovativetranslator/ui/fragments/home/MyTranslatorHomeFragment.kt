package com.example.inovativetranslator.ui.fragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.example.inovativetranslator.R
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.InterstitialGate.INSTANCE as InterstitialGate
import kotlin.jvm.internal.FunctionAdapter

class MyTranslatorHomeFragment : Fragment() {

    private suspend fun openModeTwo() {
        // Navigates only while home is the current destination; a repeated tap after navigation
        // has begun then does nothing instead of asking for a home action from another screen.
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.actionMode(2))
        }
    }

    private suspend fun openEditorTranslation() {
        // Logged before the destination check, so the event is recorded even when no navigation
        // happens.
        AnalyticsLogger.logItemSelected("go_to_new_translation", "", "")
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            // Counts toward the interstitial only when navigation actually proceeds.
            InterstitialGate.countAction()
            findNavController().navigate(HomeFragmentDirections.actionWithSource("EDITOR", "home_screen"))
        }
    }

    private suspend fun openPasteTranslation() {
        AnalyticsLogger.logItemSelected("go_to_new_translation", "", "")
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(HomeFragmentDirections.actionWithSource("PASTE", "home_screen"))
        }
    }

    private suspend fun openVoiceTranslation() {
        AnalyticsLogger.logItemSelected("go_to_new_translation", "", "")
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(HomeFragmentDirections.actionWithSource("VOICE", "home_screen"))
        }
    }

    /**
     * Unlike the translation entries, the click is counted and logged only after the destination
     * check passes.
     */
    private suspend fun openAiChat() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            AnalyticsLogger.logItemSelected("ai_chat_click", "AI Chat option clicked", "")
            findNavController().navigate(HomeFragmentDirections.actionAiChat())
        }
    }

    private suspend fun openTools() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.toolsFragment)
        }
    }

    private suspend fun openHistory() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.historyFragment)
        }
    }

    private suspend fun openFavorites() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.favoritesFragment)
        }
    }

    /**
     * Same route as openHistory but without counting toward the interstitial.
     */
    private suspend fun openHistoryWithoutAd() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(R.id.historyFragment)
        }
    }

    /**
     * Settings and the two mode screens never call InterstitialGate.countAction.
     */
    private suspend fun openSettings() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(R.id.settingsFragment)
        }
    }

    private suspend fun openModeOne() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            findNavController().navigate(HomeFragmentDirections.actionMode(1))
        }
    }

    private suspend fun openToolsFromMenu() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.toolsFragment)
        }
    }

    private suspend fun openHistoryFromMenu() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.historyFragment)
        }
    }

    private suspend fun openFavoritesFromMenu() {
        val destination = findNavController().currentDestination ?: return
        if (destination.id == R.id.homeFragment) {
            InterstitialGate.countAction()
            findNavController().navigate(R.id.favoritesFragment)
        }
    }

    // Wraps a function as an Observer; instances are equal when they wrap the same function.
    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Equal to any Observer that is also a FunctionAdapter wrapping the same function, so
         * removing an observer with a fresh wrapper of the same function still matches the
         * registered one.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        /**
         * Hashes the wrapped function so that equal wrappers hash alike, as hash-based observer
         * sets require.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

}

package com.example.inovativetranslator.ui.fragments.phraseFragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ResourceIds

/**
 * Navigation actions leaving a phrase category (MyPhraseSection).
 */
abstract class PhraseDirections private constructor() {
    /**
     * Opens the phrase language list; 1 picks the input language, 2 the output language.
     */
    private data class ActionToLanguageSelection(val languageIndex: Int) : NavDirections {
        override val actionId: Int = ResourceIds.actionMyPhraseSectionToPhraseSupportLanguageFragment
        override val arguments: Bundle
            get() = Bundle().apply { putInt("languageIndex", languageIndex) }
    }

    companion object {
        fun actionToLanguageSelection(languageIndex: Int): NavDirections = ActionToLanguageSelection(languageIndex)

        /**
         * The phrase search screen.
         */
        fun actionToDefault(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionMyPhraseSectionToMyPhraseSearchFragment)
    }
}

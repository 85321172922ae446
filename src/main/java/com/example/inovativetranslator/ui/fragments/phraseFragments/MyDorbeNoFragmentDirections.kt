package com.example.inovativetranslator.ui.fragments.phraseFragments

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ResourceIds

/**
 * Navigation actions leaving the phrasebook screen.
 */
abstract class MyDorbeNoFragmentDirections private constructor() {
    /**
     * Opens the sections of one phrase category; the destination reads it as "index".
     */
    private data class ActionToPhrases(val index: Int) : NavDirections {
        override val actionId: Int = ResourceIds.actionMyDorbeNoFragmentToMyPhraseSection
        override val arguments: Bundle
            get() = Bundle().apply { putInt("index", index) }
    }

    /**
     * Opens the phrase language list; 1 picks the input language, 2 the output language.
     */
    private data class ActionToLanguages(val languageIndex: Int) : NavDirections {
        override val actionId: Int = ResourceIds.actionMyDorbeNoFragmentToPhraseSupportLanguageFragment
        override val arguments: Bundle
            get() = Bundle().apply { putInt("languageIndex", languageIndex) }
    }

    companion object {
        fun actionToPhrases(index: Int): NavDirections = ActionToPhrases(index)

        fun actionToLanguages(languageIndex: Int): NavDirections = ActionToLanguages(languageIndex)
    }
}

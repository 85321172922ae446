package com.example.inovativetranslator.ui.fragments.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ResourceIds

/**
 * Navigation actions leaving the settings screen. None carries arguments.
 */
abstract class SettingFragmentDirections private constructor() {
    companion object {
        fun actionToHistory(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionSettingFragmentToHistoryFragment)

        fun actionToFavorite(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionSettingFragmentToFavoritesFragment)

        /**
         * The app-language screen, opened without isSplash.
         */
        fun actionToLanguages(): NavDirections = ActionOnlyNavDirections(ResourceIds.actionSettingFragmentToAppLanguageFragment)
    }
}

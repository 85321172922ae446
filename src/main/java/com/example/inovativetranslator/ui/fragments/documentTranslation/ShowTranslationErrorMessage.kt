/*
 * Shows a toast on the given context with the fragment's errorMessage string, switching no
 * dispatcher itself, unlike handleSelectedDocument.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import android.content.Context
import app.media.showToastWithDefaults
import app.resources.StringResources

internal suspend fun DocumentTranslationFragment.showTranslationErrorMessage(
    context: Context
) {
    context.showToastWithDefaults(getString(StringResources.errorMessage))
}

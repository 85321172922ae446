/*
 * Shows a toast on the given activity with the thirdMessage string resolved through the fragment;
 * the coroutine scope argument is unused.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import androidx.fragment.app.FragmentActivity
import app.media.showToastWithDefaults
import app.resources.StringResources
import kotlinx.coroutines.CoroutineScope

internal class ShowThirdMessageCoroutine(
    private val activity: FragmentActivity,
    private val fragment: DocumentTranslationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Fragment.getString needs an attached context and throws otherwise.
        val message: String = fragment.getString(StringResources.thirdMessage)
        activity.showToastWithDefaults(message)
    }
}

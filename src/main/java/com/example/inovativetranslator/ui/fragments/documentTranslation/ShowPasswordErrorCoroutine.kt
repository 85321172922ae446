/*
 * Shows a fixed toast on the given activity reporting a password-protected or encrypted PDF; the
 * text is a literal, not a resource, and the scope is unused.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import androidx.fragment.app.FragmentActivity
import app.media.showToastWithDefaults
import kotlinx.coroutines.CoroutineScope

internal class ShowPasswordErrorCoroutine(
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.showToastWithDefaults("PDF is password-protected or encrypted")
    }
}

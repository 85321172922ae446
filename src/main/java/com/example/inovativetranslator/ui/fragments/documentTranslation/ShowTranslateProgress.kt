/*
 * Shows the third button and hides the second progress indicator again.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import app.media.makeGone
import app.media.show

internal suspend fun DocumentTranslationFragment.showTranslateProgress() {
    binding.thirdButton.show()
    binding.secondProgress.makeGone()
}

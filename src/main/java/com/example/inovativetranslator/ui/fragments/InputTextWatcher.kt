/*
 * Watches the translation input field. After each edit it either pushes the text into the
 * translation view model or, when the text is too long, shows a toast and puts the fragment into
 * the typing state. While text changes, it shows the mic button for non-empty text and hides the
 * mic and AI expert buttons when the field becomes empty.
 */
package com.example.inovativetranslator.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.example.inovativetranslator.R
import app.media.gone
import app.media.showToast
import app.media.visible

class InputTextWatcher(private val activity: FragmentActivity,private val fragment: NewTranslationFragment): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Input longer than 5000 characters is rejected
        if ((s?.length ?: 0) > 5000) {
            activity.showToast(fragment.getString(R.string.ai_modal_error_max_characters))
            fragment.setUiState(TranslationState.TYPING)
        } else {
            // Only text within the limit reaches the view model, so an over-long edit leaves the
            // last accepted text in place.
            fragment.translationViewModel.updateInputText(s.toString())
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null and empty text take the same branch, so both hide the buttons.
        if (!s.isNullOrEmpty()) {
            fragment.binding.MicBtn.visible()
        } else {
            fragment.binding.MicBtn.gone()
            fragment.binding.aiExpertButtonTranslation.gone()
        }
    }
}

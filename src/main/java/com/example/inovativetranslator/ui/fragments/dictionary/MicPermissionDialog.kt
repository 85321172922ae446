package com.example.inovativetranslator.ui.fragments.dictionary

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import app.core.AiDialogs
import com.example.inovativetranslator.R

/**
 * Asks for the microphone before voice search; Allow runs [onConfirm] (the system request).
 * A member AiDialogs.showSimpleDialog, where one is declared, takes precedence over this.
 */
fun AiDialogs.showSimpleDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.we_need_this_permission)
        .setPositiveButton(R.string.dictionary_allow) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.dictionary_cancel, null)
        .show()
}

package app.core

import android.app.Activity
import android.view.LayoutInflater
import app.resources.StringResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The AI chat's delete dialog (AiDialogs.showDeleteChatDialog): asks before the chat is deleted;
 * Delete runs [onConfirm], Cancel runs [onCancel]. The inflater is unused: the dialog is the
 * platform's own.
 */
fun AiDialogs.showDeleteChatDialog(
    activity: Activity,
    inflater: LayoutInflater,
    cancelable: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(StringResources.delete_chat_title)
        .setMessage(StringResources.delete_chat_message)
        .setCancelable(cancelable)
        .setPositiveButton(StringResources.delete_chat_confirm) { _, _ -> onConfirm() }
        .setNegativeButton(StringResources.delete_chat_cancel) { _, _ -> onCancel() }
        .show()
}

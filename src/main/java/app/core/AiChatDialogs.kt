package app.core

import android.app.Activity
import android.view.LayoutInflater
import app.resources.StringResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The AI chat's dialogs, as AiDialogs members the chat screen calls. The inflater is unused: the
 * dialogs are the platform's own.
 */

/** Asks before the chat is deleted: Delete runs [onConfirm], Cancel runs [onCancel]. */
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

/**
 * Icon, title and message with two buttons: the first runs [onFirst], the second [onSecond].
 * [onDismiss] runs when the dialog is closed any other way (back, outside).
 */
fun AiDialogs.showResultDialog(
    activity: Activity,
    inflater: LayoutInflater,
    iconRes: Int,
    title: String,
    message: String,
    firstButtonText: String,
    secondButtonText: String,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onDismiss: () -> Unit
) {
    MaterialAlertDialogBuilder(activity)
        .setIcon(iconRes)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(firstButtonText) { _, _ -> onFirst() }
        .setNegativeButton(secondButtonText) { _, _ -> onSecond() }
        .setOnCancelListener { onDismiss() }
        .show()
}

/** Asks for the microphone; Allow runs [onConfirm] (the system request). */
fun AiDialogs.showSimpleDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) {
    MaterialAlertDialogBuilder(activity)
        .setTitle(StringResources.microphonePermissionTitle)
        .setMessage(StringResources.microphonePermissionMessage)
        .setPositiveButton(StringResources.microphonePermissionAllow) { _, _ -> onConfirm() }
        .setNegativeButton(StringResources.delete_chat_cancel, null)
        .show()
}

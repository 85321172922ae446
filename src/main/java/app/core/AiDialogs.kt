package app.core

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.binding.ActionPanelBinding2
import app.ui.binding.ActionRowBinding
import org.koin.core.component.KoinComponent

/**
 * The app's small dialogs: a result dialog with an icon and two choices, the permission prompts
 * shown before a system permission request, and the once-only flag of the notification prompt.
 */
object AiDialogs : KoinComponent {
    private const val NOTIFICATION_DIALOG_SHOWN = "isNotificationDialogShown"

    private fun preferences(): TinyDB = getKoin().get()

    fun isNotificationDialogShown(): Boolean = preferences().getBoolean(NOTIFICATION_DIALOG_SHOWN, false)

    fun setNotificationDialogShown(shown: Boolean) {
        preferences().putBoolean2(NOTIFICATION_DIALOG_SHOWN, shown)
    }

    /**
     * Icon, title and message with two buttons: the first runs [onFirst], the second [onSecond];
     * either closes the dialog. [onDismiss] runs when it is closed any other way (back, outside).
     */
    fun showResultDialog(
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
        val binding = ActionPanelBinding2.bind(inflater.inflate(LayoutIds.resultDialog, null))
        val dialog = dialog(activity, binding.root)
        var chosen = false
        binding.avatar.setImageResource(iconRes)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.confirmButton.text = firstButtonText
        binding.cancelButton.text = secondButtonText
        binding.confirmButton.setOnClickListener {
            chosen = true
            dialog.dismiss()
            onFirst()
        }
        binding.cancelButton.setOnClickListener {
            chosen = true
            dialog.dismiss()
            onSecond()
        }
        dialog.setOnDismissListener { if (!chosen) onDismiss() }
        dialog.show()
    }

    /** Asks for the camera; Allow runs [onConfirm] (the system request). */
    fun showConfirmDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) =
        showPermissionPrompt(
            activity, inflater, StringResources.camera_permission_title,
            StringResources.camera_permission_message, onConfirm
        )

    /** Asks for the microphone; Allow runs [onConfirm] (the system request). */
    fun showSimpleDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) =
        showPermissionPrompt(
            activity, inflater, StringResources.microphone_permission_title,
            StringResources.microphone_permission_message, onConfirm
        )

    /** Asks for the microphone before the talking translator; Allow runs [onConfirm]. */
    fun showAppLangSetupDialog(activity: Activity, inflater: LayoutInflater, onConfirm: () -> Unit) =
        showSimpleDialog(activity, inflater, onConfirm)

    private fun showPermissionPrompt(
        activity: Activity,
        inflater: LayoutInflater,
        titleRes: Int,
        messageRes: Int,
        onConfirm: () -> Unit
    ) {
        val binding = ActionRowBinding.bind(inflater.inflate(LayoutIds.permissionDialog, null))
        val dialog = dialog(activity, binding.root)
        binding.titleText.setText(titleRes)
        binding.subtitleText.setText(messageRes)
        binding.primaryButton.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        binding.secondaryButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun dialog(activity: Activity, content: android.view.View): Dialog =
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                (activity.resources.displayMetrics.widthPixels * 0.9f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
}

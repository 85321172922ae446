package ui.speech

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * One overlay dialog per Activity that shows a content view over the screen: the loading card before a
 * full-screen ad, and the app's small dialogs (result, hint, page, rating). find(activity) gives the
 * activity's overlay (null once the activity is finishing or destroyed), attach sets the content and
 * returns the overlay for show(), and dismiss() closes it.
 */
class SpeechOverlay private constructor(private val activity: Activity) {
    private var dialog: Dialog? = null
    private var widthRatio: Float = DEFAULT_WIDTH_RATIO

    /**
     * Replaces the content with [view] (closing what was shown before). [cancelable] lets back and a tap
     * outside close it; the content takes [widthRatio] of the screen width; [onDismiss] runs when it closes.
     */
    @JvmOverloads
    fun attach(
        view: View,
        cancelable: Boolean,
        widthRatio: Float = DEFAULT_WIDTH_RATIO,
        onDismiss: () -> Unit = {}
    ): SpeechOverlay? {
        if (activity.isFinishing || activity.isDestroyed) return null
        dismiss()
        (view.parent as? ViewGroup)?.removeView(view)
        val newDialog = Dialog(activity)
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        newDialog.setContentView(view)
        newDialog.setCancelable(cancelable)
        newDialog.setCanceledOnTouchOutside(cancelable)
        newDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        newDialog.setOnDismissListener {
            if (dialog === newDialog) dialog = null
            onDismiss()
        }
        this.widthRatio = widthRatio
        dialog = newDialog
        return this
    }

    fun show() {
        val current = dialog ?: return
        if (activity.isFinishing || activity.isDestroyed || current.isShowing) return
        current.show()
        val width = (activity.resources.displayMetrics.widthPixels * widthRatio).toInt()
        current.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun dismiss() {
        val current = dialog ?: return
        dialog = null
        if (current.isShowing) current.dismiss()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    companion object {
        private const val DEFAULT_WIDTH_RATIO = 0.9f
        private val overlays = WeakHashMap<Activity, WeakReference<SpeechOverlay>>()

        @JvmStatic
        fun find(activity: Activity): SpeechOverlay? {
            if (activity.isFinishing || activity.isDestroyed) return null
            overlays[activity]?.get()?.let { return it }
            return SpeechOverlay(activity).also { overlays[activity] = WeakReference(it) }
        }
    }
}

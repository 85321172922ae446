package popups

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
 * A dialog that shows a given view over an activity. There is one per activity, so a caller can
 * dismiss the dialog another call set up. getInstance answers null when the activity is finishing.
 */
open class CoachMark protected constructor(private val activity: Activity) {
    private var dialog: Dialog? = null

    /**
     * Replaces what this host shows with [view]. [onDismiss] runs when the dialog closes;
     * a [widthRatio] above 0 makes it that share of the screen width, else it takes the full width.
     */
    fun setup(
        view: View,
        cancelable: Boolean,
        onDismiss: () -> Unit = {},
        widthRatio: Float = 0f
    ): CoachMark? {
        if (activity.isFinishing) return null
        dialog?.dismiss()
        (view.parent as? ViewGroup)?.removeView(view)
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                if (widthRatio > 0f) (activity.resources.displayMetrics.widthPixels * widthRatio).toInt()
                else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The listener keeps this host reachable while its dialog is up.
            setOnDismissListener { this@CoachMark; onDismiss() }
        }
        return this
    }

    fun show() {
        if (!activity.isFinishing) dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }


    companion object {
        private val hosts = WeakHashMap<Activity, WeakReference<CoachMark>>()

        @JvmStatic
        fun getInstance(activity: Activity): CoachMark? =
            if (activity.isFinishing) null
            else hosts[activity]?.get() ?: CoachMark(activity).also { hosts[activity] = WeakReference(it) }
    }
}

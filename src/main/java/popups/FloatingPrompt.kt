package popups

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The prompt host: the same kind of dialog as [CoachMark], with its own instance per activity, so
 * a prompt and a coach mark can be open and dismissed independently.
 */
class FloatingPrompt private constructor(activity: Activity) : CoachMark(activity) {
    companion object {
        private val hosts = WeakHashMap<Activity, WeakReference<FloatingPrompt>>()

        @JvmStatic
        fun get(activity: Activity): FloatingPrompt? =
            if (activity.isFinishing) null
            else hosts[activity]?.get() ?: FloatingPrompt(activity).also { hosts[activity] = WeakReference(it) }
    }
}

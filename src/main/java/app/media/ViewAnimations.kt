package app.media

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

/**
 * Grows the view from zero to its measured height (at the parent's width) and then leaves its
 * height to wrap its content again.
 */
@JvmOverloads
fun View.expand(durationMs: Long = 300L) {
    val parentWidth = (parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    ValueAnimator.ofInt(0, targetHeight).apply {
        duration = durationMs
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        doOnEnd {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        start()
    }
}

/**
 * Shrinks the view from its current height to zero, then makes it GONE with its height back to
 * wrapping its content.
 */
@JvmOverloads
fun View.collapse(durationMs: Long = 300L) {
    ValueAnimator.ofInt(measuredHeight, 0).apply {
        duration = durationMs
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        doOnEnd {
            visibility = View.GONE
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        start()
    }
}

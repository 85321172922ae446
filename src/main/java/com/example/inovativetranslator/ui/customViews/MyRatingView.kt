package com.example.inovativetranslator.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.example.inovativetranslator.R

/**
 * A row of five stars. Tapping the n-th star sets the rating to n; tapping the star of the current
 * rating again clears it to 0. Each change is reported to the callback with the old and new rating.
 */
class MyRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface RatingChangeCallback {
        fun onRatingChange(oldRating: Float, newRating: Float)
    }

    private var callback: RatingChangeCallback? = null
    private var rating = 0f

    private val stars = List(5) { index ->
        ImageView(context).apply {
            setImageResource(R.drawable.star_off)
            contentDescription = "${index + 1}"
            setOnClickListener { changeRating(if (rating == index + 1f) 0f else index + 1f) }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (40 * resources.displayMetrics.density).toInt()
        stars.forEach { addView(it, LayoutParams(size, size)) }
    }

    fun setCallbackRatingView(callback: RatingChangeCallback) {
        this.callback = callback
    }

    private fun changeRating(newRating: Float) {
        val oldRating = rating
        rating = newRating
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < newRating) R.drawable.star_on else R.drawable.star_off)
        }
        callback?.onRatingChange(oldRating, newRating)
    }
}

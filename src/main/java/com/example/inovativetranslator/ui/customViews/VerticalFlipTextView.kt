/*
 * Text view that draws its text rotated 180 degrees, so it reads upside down.
 */
package com.example.inovativetranslator.ui.customViews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalFlipTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Translating to the bottom-right corner and rotating maps each point (x, y) to (width −
        // x, height − y).
        canvas.translate(width.toFloat(), height.toFloat())
        canvas.rotate(180f)
        super.onDraw(canvas)
        canvas.restore()
    }
}

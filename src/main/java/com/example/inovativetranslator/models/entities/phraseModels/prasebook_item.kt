/*
 * Immutable pair of a drawable and a category string, kept from code shrinking.
 */
package com.example.inovativetranslator.models.entities.phraseModels

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class prasebook_item (
   val imageDrawable: Drawable,
    val category: String
        )

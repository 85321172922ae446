/*
 * Parcelable record describing an AI model entry; @Keep stops shrinking from renaming or removing
 * it.
 */
package com.example.inovativetranslator.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiDetailModel (
    val id: Int,
    val modelName: String,
    val modelDescription: String,
    val thumbnailResId: Int
): Parcelable

/*
 * Parcelable language choice whose isSelected var can change after construction and is carried in
 * the parcel.
 */
package com.example.inovativetranslator.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LanguageModel(
    val countryName: String,
    val countryCode: String,
    val countryFlag: Int,
    var isSelected: Boolean
    ) : Parcelable

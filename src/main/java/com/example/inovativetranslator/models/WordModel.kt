/*
 * Holds a word and its hint and packs both strings into an Android Parcel. createFromParcel
 * rebuilds the object by reading them back in the same order that writeToParcel writes them.
 */
package com.example.inovativetranslator.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WordModel(
    val word: String,
    val hint: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(word)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordModel> {
        override fun createFromParcel(parcel: Parcel): WordModel {
            // Swapping these two reads would silently exchange word and hint.
            return WordModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WordModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an app-open ad's unit id and enabled flag and round-trips them through a Parcel as a
 * string and then an int, read back in that order.
 */
package com.example.inovativetranslator.models.adModels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AppOpenItemModel(
    var admobId: String = "",
    var enabled: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admobId)
        // enabled is stored as 1 or 0, and readInt() != 0 turns it back into a Boolean.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppOpenItemModel> {
        override fun createFromParcel(parcel: Parcel): AppOpenItemModel {
            return AppOpenItemModel(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppOpenItemModel?> {
            return arrayOfNulls(size)
        }
    }
}

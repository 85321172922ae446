/*
 * Describes a native ad slot: a unit id, an enabled flag, a call-to-action button colour string
 * with a preset default, and two integer settings. writeToParcel emits string, int, string, int,
 * int, and createFromParcel must read that same sequence because a Parcel stores no field names.
 */
package com.example.inovativetranslator.models.adModels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NativeAdItem(
    var adId: String = "",
    var enabled: Boolean = false,
    var ctaBtnColor: String = "#2567FC",
    var adType: Int = 0,
    var adPosition: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adId)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(ctaBtnColor)
        parcel.writeInt(adType)
        parcel.writeInt(adPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NativeAdItem> {
        override fun createFromParcel(parcel: Parcel): NativeAdItem {
            return NativeAdItem(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NativeAdItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a banner ad slot by id, enabled flag, collapsing flag and integer type, and
 * round-trips these four values through a Parcel. The string and the three ints must be read back
 * strictly in the order writeToParcel writes them.
 */
package com.example.inovativetranslator.models.adModels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerItemDataClass(
    var adBannerId: String = "",
    var enabled: Boolean = false,
    var isCollapsing: Boolean = false,
    var adType: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adBannerId)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (isCollapsing) 1 else 0)
        // Unlike the two flags, adType is written as a raw int, so its exact value comes back
        // unchanged.
        parcel.writeInt(adType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerItemDataClass> {
        override fun createFromParcel(parcel: Parcel): BannerItemDataClass {
            return BannerItemDataClass(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BannerItemDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

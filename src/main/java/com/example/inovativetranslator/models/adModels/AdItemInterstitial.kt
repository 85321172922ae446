/*
 * Carries one interstitial ad's settings, an ad unit id plus two flags, and flattens them into a
 * Parcel as a string followed by two ints. createFromParcel reads the same three values in the
 * same order.
 */
package com.example.inovativetranslator.models.adModels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AdItemInterstitial(
    var admobId: String = "",
    var enabled: Boolean = false,
    var admobShouldLoad: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admobId)
        // Booleans travel as ints: true is written as 1 and false as 0, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (admobShouldLoad) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdItemInterstitial> {
        override fun createFromParcel(parcel: Parcel): AdItemInterstitial {
            return AdItemInterstitial(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AdItemInterstitial?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Rebuilds a CloudMessage from a SafeParcelable-encoded parcel by walking its fields and keeping
 * only the Intent stored as field 1. newArray supplies typed CloudMessage arrays for the
 * Parcelable framework.
 */
package app.messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // validateObjectHeader returns the absolute position where this object's fields end, and the
      // loop reads field headers until dataPosition reaches that point.
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
      Intent intent = null;

      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
         // Only field id 1 carries the Intent; any other field is skipped by its encoded length,
         // so extra fields are passed over rather than misread.
         if (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header) != 1) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            intent = (Intent)com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
         }
      }

      // ensureAtEnd checks that reading stopped exactly at the end position, so a malformed field
      // length is caught here.
      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
      // If field 1 never appeared, intent stays null and the message is built around null.
      return new CloudMessage(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CloudMessage[size];
   }
}

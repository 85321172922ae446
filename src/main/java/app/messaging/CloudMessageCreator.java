package app.messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = k3.a_2.L(parcel);
      Intent intent = null;

      // Reads fields until the end offset read above. Only field 1 is kept as the Intent, and
      // every other field is skipped.
      while(parcel.dataPosition() < end) {
         int header = k3.a_2.D(parcel);
         if (k3.a_2.w(header) != 1) {
            k3.a_2.K(parcel, header);
         } else {
            intent = (Intent)k3.a_2.p(parcel, header, Intent.CREATOR);
         }
      }

      k3.a_2.v(parcel, end);
      // If field 1 is absent, the message is built with a null Intent.
      return new CloudMessage(intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new CloudMessage[size];
   }
}

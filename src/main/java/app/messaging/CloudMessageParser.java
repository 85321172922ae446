package app.messaging;

import N3.l_2;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageParser implements N3.c_2 {
   public static final CloudMessageParser INSTANCE = new CloudMessageParser();

   private CloudMessageParser() {
   }

   @Override
   public final Object a(l_2 task) {
      Object value = task.m();
      // A non-Bundle result throws ClassCastException, and a null one fails at getParcelable.
      Bundle bundle = (Bundle)value;
      value = bundle.getParcelable("notification_data");
      Intent intent = (Intent)value;
      CloudMessage message;
      // A missing notification_data entry yields null instead of a message.
      if (intent != null) {
         message = new CloudMessage(intent);
      } else {
         message = null;
      }

      return message;
   }
}

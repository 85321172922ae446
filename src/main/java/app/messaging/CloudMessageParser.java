/*
 * Continuation that turns a finished Task's Bundle into a CloudMessage by reading the Intent under
 * notification_data. INSTANCE is a stateless shared singleton.
 */
package app.messaging;

import com.google.android.gms.tasks.Task;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;

public final class CloudMessageParser implements com.google.android.gms.tasks.Continuation {
   public static final CloudMessageParser INSTANCE = new CloudMessageParser();

   private CloudMessageParser() {
   }

   @Override
   public final Object then(Task task) {
      // getResult throws if the task failed, so a message is only produced from a successful task.
      Object value = task.getResult();
      Bundle bundle = (Bundle)value;
      value = bundle.getParcelable("notification_data");
      Intent intent = (Intent)value;
      CloudMessage message;
      // A missing notification_data entry yields null rather than an empty message.
      if (intent != null) {
         message = new CloudMessage(intent);
      } else {
         message = null;
      }

      return message;
   }
}

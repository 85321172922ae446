/*
 * When run, fails the pending RPC task with an IOException carrying TIMEOUT.
 */
package app.messaging;

import android.util.Log;

import java.io.IOException;

public final class TimeoutRunnable implements Runnable {
   public final com.google.android.gms.tasks.TaskCompletionSource callback;

   public TimeoutRunnable(com.google.android.gms.tasks.TaskCompletionSource callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      IOException timeout = new IOException("TIMEOUT");
      // trySetException returns false if the task already finished, so the warning is logged only
      // when the timeout actually ends the task.
      if (this.callback.trySetException(timeout)) {
         Log.w("Rpc", "No response");
      }

   }
}

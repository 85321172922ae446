package app.messaging;

import android.util.Log;

import java.io.IOException;

public final class TimeoutRunnable implements Runnable {
   public final N3.m_2 callback;

   public TimeoutRunnable(N3.m_2 callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      IOException timeout = new IOException("TIMEOUT");
      // The warning is logged only when d returns true for this IOException.
      if (this.callback.d(timeout)) {
         Log.w("Rpc", "No response");
      }

   }
}

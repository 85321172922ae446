/*
 * Counts down the shared latch once when a Task completes, whether it succeeded, failed or was
 * cancelled, so a thread waiting on it can resume.
 */
package app.messaging;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements com.google.android.gms.tasks.OnCompleteListener {
   public final CountDownLatch latch;

   public CountDownListener(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final void onComplete(Task task) {
      this.latch.countDown();
   }
}

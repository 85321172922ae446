package app.messaging;

import N3.l_2;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements N3.f_2 {
   public final CountDownLatch latch;

   public CountDownListener(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final void a(l_2 task) {
      // Counts down for any task passed in, without inspecting its result.
      this.latch.countDown();
   }
}

/*
 * When run, reports a lost service connection by failing the client with code 2.
 */
package app.messaging;

public final class DisconnectRunnable implements Runnable {
   public final MessengerIpcClient client;

   public DisconnectRunnable(MessengerIpcClient client) {
      this.client = client;
   }

   @Override
   public final void run() {
      this.client.fail(2, "Service disconnected");
   }
}

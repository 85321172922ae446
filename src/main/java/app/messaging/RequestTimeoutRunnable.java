/*
 * Scheduled when a request is sent, this asks the client to expire that request by its id once the
 * wait runs out.
 */
package app.messaging;

public final class RequestTimeoutRunnable implements Runnable {
   public final MessengerIpcClient client;
   public final IpcRequest request;

   public RequestTimeoutRunnable(MessengerIpcClient client, IpcRequest request) {
      this.client = client;
      this.request = request;
   }

   @Override
   public final void run() {
      this.client.expireRequest(this.request.id);
   }
}

/*
 * Sends the client's queued requests to the remote Messenger while the client stays in state 2.
 * Under the client lock each pass takes the next request, records it in activeRequests by id and
 * schedules a 30-second expiry. The Message is then built and sent outside the lock, and a send
 * failure fails the client with code 2.
 */
package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MessageSenderRunnable implements Runnable {
   public final MessengerIpcClient client;

   public MessageSenderRunnable(MessengerIpcClient client) {
      this.client = client;
   }

   @Override
   public final void run() {
      while (true) {
         MessengerIpcClient client = this.client;
         IpcRequest request;
         synchronized(client) {
            // Any state other than 2 ends the loop and leaves the remaining requests queued.
            if (client.state != 2) {
               return;
            }
            // An empty queue ends the loop after telling the client it was drained.
            if (client.requestQueue.isEmpty()) {
               client.onQueueDrained();
               return;
            }
            request = (IpcRequest)client.requestQueue.poll();
            // The request is registered and its timeout scheduled before sending, so the timeout
            // finds it by the same id.
            client.activeRequests.put(request.id, request);
            // Expire the request if no reply arrives in time
            IpcConnectionManager.getExecutor(client.manager).schedule(new RequestTimeoutRunnable(client, request), 30L, TimeUnit.SECONDS);
         }
         if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Sending ".concat(String.valueOf(request)));
         }
         IpcConnectionManager manager = client.manager;
         Messenger replyTo = client.messenger;
         int what = request.what;
         Context context = IpcConnectionManager.getContext(manager);
         Message message = Message.obtain();
         message.what = what;
         // arg1 carries the request id, the same key used in activeRequests and by the timeout.
         message.arg1 = request.id;
         // replyTo hands the remote side the client's own Messenger to answer on.
         message.replyTo = replyTo;
         Bundle bundle = new Bundle();
         bundle.putBoolean("oneWay", request.isOneWay());
         bundle.putString("pkg", context.getPackageName());
         bundle.putBundle("data", request.data);
         message.setData(bundle);
         try {
            client.remote.send(message);
         } catch (RemoteException e) {
            // A failed send doesn't break the loop itself; the next pass rechecks the state under
            // the lock.
            client.fail(2, e.getMessage());
         }
      }
   }
}

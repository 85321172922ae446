/*
 * Applies a service connection to the client under its lock: the binder is wrapped in a
 * RemoteMessenger, the state moves to 2 and queued requests are drained.
 */
package app.messaging;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedRunnable implements Runnable {
   public final IBinder binder;
   public final MessengerIpcClient service;

   public ServiceConnectedRunnable(MessengerIpcClient service, IBinder binder) {
      this.service = service;
      this.binder = binder;
   }

   @Override
   public final void run() {
      MessengerIpcClient service = this.service;
      IBinder binder = this.binder;
      synchronized(service) {
         if (binder != null) {
            try {
               // A RemoteException while wrapping the binder fails the client with code 0 and
               // skips the state change.
               service.remote = new RemoteMessenger(binder);
            } catch (RemoteException e) {
               service.fail(0, e.getMessage());
               return;
            }
            // The state must be 2 before drainQueue, since the sender loop stops whenever it
            // isn't.
            service.state = 2;
            service.drainQueue();
            return;
         }
         // A null binder also fails the client with code 0.
         service.fail(0, "Null service connection");
      }
   }
}

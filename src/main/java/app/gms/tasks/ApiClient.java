/*
 * A base client type that exposes only its Looper, which PendingResults uses to build an immediate
 * result.
 */
package app.gms.tasks;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ApiClient {

    public interface ClientResult extends com.google.android.gms.common.api.internal.OnConnectionFailedListener {}

    public interface ConnectionCallbacks extends com.google.android.gms.common.api.internal.ConnectionCallbacks {}

    /**
     * Weak keys let a client be garbage collected while it is still in the set.
     */
    private static final Set activeInstances =
            Collections.newSetFromMap(new WeakHashMap<ApiClient, Boolean>());

    /** Returns the {@link Looper} of this client. */
    public abstract Looper getLooper();
}

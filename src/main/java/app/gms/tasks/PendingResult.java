package app.gms.tasks;

import com.google.android.gms.common.api.Status;

/** A result that is reported to a {@link ResultCallback}. */
public abstract class PendingResult {
    /** Callback that receives the {@link Status} of a result. */
    public interface ResultCallback {
        void onResult(Status status);
    }

    /**
     * The callback given here is handed the result's Status through onResult.
     */
    public abstract void setResultCallback(ResultCallback callback);
}

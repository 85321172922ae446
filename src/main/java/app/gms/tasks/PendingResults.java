package app.gms.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class PendingResults {

  /**
   * Creates a {@link PendingResult} for the given {@link Status}.
   *
   * @param status The status for the result, must not be null.
   * @param apiClient The client the result belongs to.
   */
  public static com.google.android.gms.common.api.PendingResult<Status> immediateResult(Status status, ApiClient apiClient) {
    // A null status is rejected with "Result must not be null" before any result object is
    // created.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(status, "Result must not be null");
    BasePendingResult basePendingResult = new com.google.android.gms.common.api.internal.StatusPendingResult(apiClient != null ? apiClient.getLooper() : android.os.Looper.getMainLooper());
    basePendingResult.setResult(status);
    return basePendingResult;
  }
}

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
  public static PendingResult immediateResult(Status status, ApiClient apiClient) {
    // A null status is rejected with "Result must not be null" before any result object is
    // created.
    com.google.android.gms.common.internal.l_2.m(status, "Result must not be null");
    BasePendingResult basePendingResult = new i3.n_2(apiClient);
    basePendingResult.e(status);
    return basePendingResult;
  }
}

package app.gms.tasks;

import com.google.android.gms.common.api.Status;

/** A result that holds a {@link Status}. */
public interface StatusResult {

  /**
   * Returns the {@link Status} object for this result.
   *
   * @return the status of this result.
   */
  Status getStatus();
}

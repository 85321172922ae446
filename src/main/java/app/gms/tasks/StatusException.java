/*
 * A checked exception that wraps a Status; its message is the status code, a colon and a space,
 * then the status message, or nothing after the colon when that message is null.
 */
package app.gms.tasks;

import com.google.android.gms.common.api.Status;

/** Exception carrying a {@link Status}. */
public class StatusException extends Exception {

  protected final Status status;

  public StatusException(Status status) {
    super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    this.status = status;
  }

  public Status getStatus() {
    return status;
  }

  public int getStatusCode() {
    return status.getStatusCode();
  }
}

/*
 * Exception carrying a Status, with the message formed from its code, ": " and its message, using an
 * empty string when the message is null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
  public final Status status;

  public ApiStatusException(Status status) {
    super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
    this.status = status;
  }
}

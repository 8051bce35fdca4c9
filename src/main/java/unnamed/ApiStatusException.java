/*
 * Exception carrying a Status, with the message formed from status.a, ": " and status.b, using an
 * empty string when b is null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
  public final Status status;

  public ApiStatusException(Status status) {
    super(status.a + ": " + (status.b == null ? "" : status.b));
    this.status = status;
  }
}

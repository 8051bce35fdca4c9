/*
 * The return state of the product on the entry form: how its date stands and the line shown.
 */
package unnamed;

public final class ReturnStatus {
    public enum Status { EXPIRED, EXPIRING, NORMAL }

    public final Status status;
    public final String message;

    public ReturnStatus(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}

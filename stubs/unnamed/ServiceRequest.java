/*
 * Stand-in for a Play services service request tracked by a ConnectionTracker (renamed in this
 * app): finished with a status code.
 */
package unnamed;

public class ServiceRequest {
    public int status = -1;
}

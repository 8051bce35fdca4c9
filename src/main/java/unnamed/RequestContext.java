/*
 * A request passing through a pipeline, with the error that ended it, if any.
 */
package unnamed;

public class RequestContext {
    public Object request;
    public Throwable error;

    public Throwable throwable() {
        return error;
    }
}

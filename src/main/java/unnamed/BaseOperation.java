/*
 * One step of a request pipeline: performs the request of a context and returns the result holder.
 */
package unnamed;

public abstract class BaseOperation {
    public abstract ScrollListener perform(RequestContext context);
}

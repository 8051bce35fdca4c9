/*
 * Stand-in for Compose's change-list Operation (renamed): its int, object and resource argument
 * counts; an operation overrides the form of the step it performs.
 */
package unnamed;

public abstract class BaseFilter {
    public final int ints;
    public final int objects;
    public final int resources;

    public BaseFilter(int ints, int objects, int resources) {
        this.ints = ints;
        this.objects = objects;
        this.resources = resources;
    }

    public void apply(OpContext context, Parameters parameters, GapBuffer slots, ProductDraft remember, Options errors) {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public void process(OpContext context, DataSink sink, StreamInput input, ProductDraft remember, CompletionCallback errors) {
        throw new UnsupportedOperationException(getClass().getName());
    }
}

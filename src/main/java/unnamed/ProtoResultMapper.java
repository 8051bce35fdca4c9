/*
 * Node whose modify call stamps a new wrapper around the current source onto a result object and
 * returns that object.
 */
package unnamed;

public final class ProtoResultMapper extends BaseNode implements NodeInterface {
    public ProtoSource source;

    // Reuses the given result when it has the right type, otherwise creates a new one
    @Override // unnamed.NodeInterface
    public final Object modify(Object obj) {
        ProtoResult protoResult;
        if (obj instanceof ProtoResult) {
            protoResult = (ProtoResult) obj;
        } else {
            protoResult = null;
        }
        if (protoResult == null) {
            protoResult = new ProtoResult();
        }
        // The wrapper is rebuilt on every call from the source at that moment, so a later change
        // to source affects only later calls. Null or foreign input gets a new ProtoResult.
        protoResult.wrapper = new ProtoSourceWrapper(this.source);
        return protoResult;
    }
}

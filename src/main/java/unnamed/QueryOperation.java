/*
 * Executes the context's request through an HttpCall built with the source defaults, then wraps
 * the response in a ScrollListener.
 */
package unnamed;

public final class QueryOperation extends BaseOperation {
    public ProtocolDefaults source;

    @Override
    public final ScrollListener perform(RequestContext context) {
        ProtocolDefaults protocolDefaults = this.source;
        // Throws ClassCastException if the context holds anything other than an HttpRequest.
        HttpRequest request = (HttpRequest) context.request;
        // Throws NullPointerException here if source was never set, before any call is built.
        protocolDefaults.getClass();
        HttpResponse response = new HttpCall(protocolDefaults, request, false).execute();
        ScrollListener scrollListener = new ScrollListener((byte) 18, false);
        scrollListener.value = response;
        return scrollListener;
    }
}

/*
 * Holds the state shared by queued requests: a lock object, a ring buffer created over 16 empty
 * slots, a running flag, and the client and drag handler given at construction.
 */
package unnamed;

public final class PendingRequestQueue {
    public final Object lock = new Object();
    public final RequestRingBuffer queue = new RequestRingBuffer(new PendingRequest[16]);
    public boolean running;

    public PendingRequestQueue(RequestClient finishProcessingRequest, PointerDragHandler enqueueRequest) {
        this.client = finishProcessingRequest;
        this.callback = enqueueRequest;
    }

    public final PointerDragHandler callback;
    public final RequestClient client;
}

package unnamed;

/*
 * Stand-in for merged library holders (renamed): a pair of values (first, second), the path
 * of a lock file (Room's process lock), a held value (b), or a queue of capture requests.
 */
public final class CaptureListener {
    public final Object first;
    public final Object second;
    public String path;
    public Object b;
    public final java.util.ArrayList<Object[]> queue = new java.util.ArrayList<>();

    public CaptureListener() {
        this(null, null);
    }

    public CaptureListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** Queues a capture request with its submission mode. */
    public synchronized void enqueue(nv6 request, int mode) {
        queue.add(new Object[] {request, mode});
    }
}

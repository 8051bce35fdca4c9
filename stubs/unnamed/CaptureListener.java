package unnamed;

/*
 * Stand-in for merged library holders (renamed): a pair of values (first, second), or the path
 * of a lock file (Room's process lock).
 */
public final class CaptureListener {
    public final Object first;
    public final Object second;
    public String path;

    public CaptureListener() {
        this(null, null);
    }

    public CaptureListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

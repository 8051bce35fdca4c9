package unnamed;

/*
 * Stand-in for merged library holders (renamed): a pair of values (first, second), the path
 * of a lock file (Room's process lock), or a held value (b).
 */
public final class CaptureListener {
    public final Object first;
    public final Object second;
    public String path;
    public Object b;

    public CaptureListener() {
        this(null, null);
    }

    public CaptureListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

package unnamed;

/* Stand-in for Compose text's internal LruCache (renamed): hands on to the platform LruCache. */
public class LruCache extends android.util.LruCache<Object, Object> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}

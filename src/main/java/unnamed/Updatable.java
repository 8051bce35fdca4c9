/* Takes the cache info a dispatcher message carries. */
package unnamed;

public interface Updatable {
    void updateCacheInfo(Object info);
}

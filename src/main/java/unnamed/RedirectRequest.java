/* Image loader work item: reads the image of its key from the local caches (ImageLoader.loadBitmap). */
package unnamed;

public final class RedirectRequest implements Runnable {
    public ImageKey key;
    public boolean fromCache;

    @Override
    public void run() {
        ImageLoader.loadBitmap(key, fromCache);
    }
}

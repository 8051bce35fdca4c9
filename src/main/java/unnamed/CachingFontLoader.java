/*
 * Loads typefaces through an LRU cache guarded by the cache's lock. loadFont shifts the requested
 * weight and builds a TypefaceRequest. getOrLoad returns a cacheable hit and evicts a
 * non-cacheable one. On a miss it creates the typeface from the platform factory outside the lock,
 * then stores it. Failures are logged and yield null.
 */
package unnamed;

import android.util.LruCache;

public final class CachingFontLoader implements Callback2Holder {
    public final OrderDao cache;
    public final FontScaleOptions options;
    public final ProductsLoader typefaceFactory;

    public CachingFontLoader(EmptyToken emptyToken, FontScaleOptions options) {
        OrderDao defaultCache = Defaults.DEFAULT;
        TaskDispatcher dispatcher = TaskDispatchers.DEFAULT;
        CoroutineContext2 context = ContextElements.EMPTY;
        OrderProcessor combined = FlowBuilder.combine(dispatcher, context);
        CoroutineScopes.create(combined.plus(ContextKeys.DEFAULT).plus(new NeverRetryFailure(null)));
        ProductsLoader factoryHolder = new ProductsLoader((byte) 14);
        this.options = options;
        this.cache = defaultCache;
        this.typefaceFactory = factoryHolder;
        new Callback2(this, (byte) 25);
    }

    public final TypefaceResult getOrLoad(TypefaceRequest request) {
        OrderDao orderDao = this.cache;
        Object lock = orderDao.lock;
        synchronized (lock) {
            TypefaceResult cached = (TypefaceResult) ((LruCache) orderDao.cache).get(request);
            if (cached != null) {
                // A cached entry that is not cacheable is dropped so it gets reloaded.
                // entryRemoved is called only after the inner lock is released.
                if (cached.cacheable) {
                    return cached;
                }
                ((LruCache) orderDao.cache).remove(request);
            }
        }
        TypefaceResult loaded;
        try {
            TypefaceSource source = request.family;
            PlatformTypefaces typefaces = (PlatformTypefaces) this.typefaceFactory.target;
            int style = request.style;
            FontWeight weight = request.weight;
            loaded = null;
            // A null or DefaultTypefaceSource family uses the default typeface, and a FontFamily
            // is created from the family. Any other source leaves loaded null and triggers the
            // exception below.
            if (source != null && !(source instanceof DefaultTypefaceSource)) {
                if (source instanceof FontFamily) {
                    loaded = new TypefaceResult(typefaces.createFromFamily((FontFamily) source, weight, style));
                }
            } else {
                loaded = new TypefaceResult(typefaces.createDefault(weight, style));
            }
            if (loaded == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            Logger2.error("Could not load font", e);
            return null;
        }
        synchronized (lock) {
            // Another thread may have filled the entry while the lock was released, so an existing
            // entry is kept and only cacheable results are stored.
            if (((LruCache) orderDao.cache).get(request) == null && loaded.cacheable) {
                ((LruCache) orderDao.cache).put(request, loaded);
            }
        }
        return loaded;
    }

    public final TypefaceResult loadFont(TypefaceSource source, FontWeight weight, int style, int synthesis) {
        int adjustment = this.options.weightAdjustment;
        // An adjustment of zero or Integer.MAX_VALUE leaves the weight unchanged. Otherwise the
        // sum is clamped to 1..1000; for example, weight 900 with adjustment 300 becomes 1000.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            weight = new FontWeight(MathUtils.clamp(weight.weight + adjustment, 1, 1000));
        }
        return getOrLoad(new TypefaceRequest(source, weight, style, synthesis, null));
    }
}

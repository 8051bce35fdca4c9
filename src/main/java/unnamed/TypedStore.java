/*
 * Keeps one backing container in the public store field, and the constructor argument picks its
 * type. The helper methods each cast store to the container they expect, so each must be used with
 * the matching kind: getOrCreate needs a Map, collectItems needs an IntKeyMap, and addEntry,
 * findSource and addIfMatch need an ArrayList. Subclasses supply create and the other abstract
 * operations.
 */
package unnamed;

import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TypedStore {
    /**
     * Shared by every helper below, and its runtime type decides which helpers can run without a
     * cast failure.
     */
    public Object store;

    public TypedStore(Class type) {
        store = type;
    }

    // The kind selects which backing container this store uses.
    public TypedStore(byte dummy) {
        // Bytes 1, 4 and any unlisted value fall to the default ArrayList. The default sits above
        // case 6, but a switch still matches 6 to its own case.
        switch (dummy) {
            case 0:
                store = new ArrayList<>();
                break;
            case 3:
                store = new IntKeyMap();
                break;
            case 2:
                store = new HashMap<>();
                break;
            case 5:
                store = new Bundle();
                break;
            case 1:
            default:
                store = new ArrayList<SourceEntry>();
                break;
            case 6:
                store = new Object();
                break;
        }
    }

    public String getStyleName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    public Object getOrCreate(Object key) {
        // The lock on store makes the check, create and put one step for callers of this method,
        // so create runs once per key. A null from create is stored and returned later without
        // being created again.
        synchronized (store) {
            if (!((Map) store).containsKey(key)) {
                Object value = create(key);
                ((Map) store).put(key, value);
                return value;
            }
            return ((Map) store).get(key);
        }
    }

    /**
     * Caches in two levels: finished lists in this store by index, and raw lists in
     * request.buffer. For example, three raw items with fallback 7 become three withValue(7)
     * copies cached under that index.
     */
    public List collectItems(RequestContext2 request, int index, long fallback) {
        // 缓存
        IntKeyMap cache = (IntKeyMap) this.store;
        List<Item> items = (List<Item>) cache.get(index);
        // A hit returns the cached list even if the fallback differs from the one it was built
        // with.
        if (items != null) return items;

        ColumnSource source = request.state;
        IntKeyMap dataCache = request.buffer;
        List<Item> raw = (List<Item>) dataCache.get(index);
        // Raw items are resolved only on a buffer miss, so later calls for the same index skip the
        // source and the resolve step.
        if (raw == null) {
            Object convertedKey = source.getEntry(index);
            Object value = source.getElement(index);
            BinaryCallback callback = request.context.bind(index, convertedKey, value);
            raw = request.density.resolve(callback, convertedKey);
            dataCache.set(index, raw);
        }

        int size = raw.size();
        items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(raw.get(i).withValue(fallback));
        }
        cache.set(index, items);
        return items;
    }

    public Map getEmptyMap() {
        return Collections.emptyMap();
    }

    public void addEntry(int kind, SourceNode node, Object tag) {
        SourceEntry entry = new SourceEntry(kind, node, null);
        ((ArrayList) store).add(entry);
    }

    // Walks the source tree depth-first and records the path to the given tag.
    public boolean findSource(int kind, SourceNode node, Object tag) {
        // A node without children counts as a match. On success each enclosing node adds its own
        // entry after its child, so entries run from innermost to root: root, then child, then the
        // matching leaf give the child entry first and the root entry second.
        ArrayList sources = node.children;
        if (sources == null) {
            addEntry(kind, node, null);
            return true;
        }

        int key = sources.size();
        for (int i = 0; i < key; i++) {
            Object source = sources.get(i);
            if (source instanceof LeafSource) {
                if (source == tag) {
                    addEntry(0, node, source);
                    return true;
                }
            } else if (source instanceof SourceNode) {
                if (findSource(kind, (SourceNode) source, tag)) {
                    addEntry(0, node, source);
                    return true;
                }
            } else {
                // An unknown child type ends the search with false, even if a later sibling would
                // match.
                Log2.report(source, "Unexpected child source info ");
                return false;
            }
        }
        return false;
    }

    public void addIfMatch(int kind, Object filter, SourceNode node, Object tag) {
        // Adds an entry only when the filter equals Tag.MARKER.
        if (!ObjectChecks.equal(filter, Tag.MARKER)) {
            return;
        }
        addEntry(kind, node, null);
    }

    public abstract void configure(ProductBatchDao dao);

    public abstract void attach(Request2 request);

    public abstract void reset();

    public abstract Object create(Object key);

    public abstract Result transform(Result result);

    public abstract void release();

    public abstract Cursor2 obtain(long timeout, int a1, int a2, int a3);

    public abstract void process(Result result) throws GeneralSecurityException;

    public abstract WriteAction createWriter(Request2 request);

    public abstract Result resolve(Options options) throws DecodeException;

    public abstract void handle(Message2 message);

    public abstract ConfigAction observerFor(Message2 channel);

    public abstract void beginObserving(Message2 channel);

    public TypedStore() {}
}

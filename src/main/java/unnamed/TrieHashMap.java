/*
 * Implements a mutable map over a persistent hash trie. Each operation hashes the key, treating
 * null as 0, and asks the current root node for a result; node methods receive this map and report
 * back through previousValue and count. snapshot freezes the current root into a TrieSnapshot and
 * reuses the previous one when the root is unchanged. putAll merges another trie node to node
 * instead of inserting entry by entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class TrieHashMap extends AbstractMap<Object, Object>
        implements Map<Object, Object>, h24 {
    public AuthenticatorHolder mutator;
    /**
     * Set by node operations during put and remove, and reset to null before each so that an
     * absent key returns null.
     */
    public Object previousValue;
    public wo7 node;
    /**
     * Kept in step by node operations and updateCount rather than recounted.
     */
    public int count;
    /**
     * Advanced by every updateCount call, including clear.
     */
    public int modCount;
    /**
     * The last snapshot taken; snapshot compares its node with the current root by identity to
     * decide whether it can be reused.
     */
    public TrieSnapshot root;

    @Override
    public Object remove(Object key) {
        this.previousValue = null;
        wo7 newNode = this.node.n((key != null ? key.hashCode() : 0), key, 0, this);
        // A null result means the trie became empty, so the shared empty node takes its place and
        // node is never null.
        if (newNode == null) {
            newNode = wo7.e;
        }
        this.node = newNode;
        return this.previousValue;
    }

    public TrieSnapshot snapshot() {
        TrieSnapshot trieSnapshot;
        wo7 trieNode = this.node;
        TrieSnapshot trieSnapshot2 = this.root;

        // Any edit that produced a new root object forces a fresh snapshot and a new mutator.
        if (trieNode != trieSnapshot2.node) {
            this.mutator = new AuthenticatorHolder((byte) 18);
            trieSnapshot = new TrieSnapshot(trieNode, this.count);
        } else {
            trieSnapshot = trieSnapshot2;
        }
        this.root = trieSnapshot;
        return trieSnapshot;
    }

    @Override
    public final Set entrySet() {
        return new TrieView(this, (byte) 0);
    }

    @Override
    public Object get(Object key) {
        return this.node.g((key != null ? key.hashCode() : 0), 0, key);
    }

    public final void updateCount(int count) {
        this.count = count;
        this.modCount++;
    }

    @Override
    public final Set keySet() {
        return new TrieView(this, (byte) 1);
    }

    @Override
    public final void clear() {
        this.node = wo7.e;
        // The count is reset through updateCount so that modCount also advances.
        updateCount(0);
    }

    /**
     * Starts from the snapshot's root and count with root still pointing at that snapshot, so an
     * unedited map hands the same snapshot back.
     */
    public TrieHashMap(TrieSnapshot snapshot) {
        this.root = snapshot;
        this.mutator = new AuthenticatorHolder((byte) 18);
        this.node = snapshot.node;
        this.count = snapshot.count;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public boolean containsKey(Object key) {
        return this.node.d((key != null ? key.hashCode() : 0), 0, key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int oldCount = this.count;
        wo7 newNode = this.node.o((key != null ? key.hashCode() : 0), key, value, 0, this);
        if (newNode == null) {
            newNode = wo7.e;
        }
        this.node = newNode;
        // Success is detected by a change in count, which the node operation makes when it removes
        // the pair.
        return oldCount != this.count;
    }

    @Override
    public final Object put(Object key, Object value) {
        this.previousValue = null;
        wo7 trieNode = this.node;
        int hash = 0;
        if (key != null) {
            hash = key.hashCode();
        }
        this.node = trieNode.l(hash, key, value, 0, this);
        return this.previousValue;
    }

    @Override
    public final Collection values() {
        return new TrieValues(this, (byte) 1);
    }

    @Override
    public final void putAll(Map map) {
        TrieSnapshot trieSnapshot = null;
        // Snapshots and other TrieHashMaps are merged directly; any other map falls back to
        // AbstractMap.putAll, which inserts each entry through put.
        TrieSnapshot snapshot = map instanceof TrieSnapshot ? (TrieSnapshot) map : null;
        if (snapshot == null) {
            TrieHashMap trieHashMap = map instanceof TrieHashMap ? (TrieHashMap) map : null;
            if (trieHashMap != null) {
                trieSnapshot = trieHashMap.snapshot();
            }
        } else {
            trieSnapshot = snapshot;
        }

        if (trieSnapshot != null) {
            ModCounter modCounter = new ModCounter();
            modCounter.count = 0;
            int oldCount = this.count;
            wo7 merged = this.node.m(trieSnapshot.node, 0, modCounter, this);
            int addedCount = trieSnapshot.count;
            // The counter collects keys present in both tries, so the size is old plus added minus
            // overlap: 5 plus 4 with 2 shared gives 7.
            int overlap = modCounter.count;
            this.node = merged;
            int newCount = (oldCount + addedCount) - overlap;
            // updateCount is skipped when the size is unchanged, for example when every added key
            // already existed, so modCount does not advance.
            if (oldCount != newCount) {
                updateCount(newCount);
                return;
            }
            return;
        }
        super.putAll(map);
    }
}

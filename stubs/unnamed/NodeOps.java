/* Stand-in for Compose's Applier (renamed): edits a node tree through a cursor on the current node. */
package unnamed;

public interface NodeOps {
    void detach();

    void reuse();

    void insertAt(int index, Object instance);

    void push(Object node);

    void moveChild(int from, int to);

    void changeRange(int target, int start, int count);

    void removeAt(int index, Object instance);

    Object current();

    void clear();
}

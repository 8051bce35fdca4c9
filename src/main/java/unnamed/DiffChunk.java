/* A run of size matching items starting at x in the old list and y in the new list. */
package unnamed;

public final class DiffChunk {
    public final int x;
    public final int y;
    public final int size;

    public DiffChunk(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}

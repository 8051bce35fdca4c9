/* A cursor over entries that a seek walks step by step: its position and size, and the steps. */
package unnamed;

public abstract class SeekableCursor {
    public int position;
    public int size;

    public abstract void moveNext();

    public abstract boolean isEntryAt(int position);

    public abstract void advance();
}

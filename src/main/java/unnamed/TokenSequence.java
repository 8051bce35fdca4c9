/*
 * The two lists a diff compares: their sizes, whether two entries are the same item, and whether
 * a same item kept its content. ThemeAttributeUtils.computeDiff reads it as token sequences.
 */
package unnamed;

public abstract class TokenSequence {
    public abstract int oldSize();

    public abstract int newSize();

    public abstract boolean isSameItem(int oldPos, int newPos);

    public abstract boolean isSameContent(int oldPos, int newPos);

    public final int getOldLength() {
        return oldSize();
    }

    public final int getNewLength() {
        return newSize();
    }

    public final boolean tokensEqual(int oldPos, int newPos) {
        return isSameItem(oldPos, newPos);
    }
}

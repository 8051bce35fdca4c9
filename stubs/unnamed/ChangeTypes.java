/*
 * Maps a record change code to its kind: 0 insert, 1 update, 2 delete, 3 replace.
 */
package unnamed;

public final class ChangeTypes {
    private ChangeTypes() {
    }

    public static int ordinalOf(int change) {
        return change;
    }
}

/* Stand-in for androidx.collection's scatter map constants (renamed). */
package unnamed;

public final class ScatterMaps {
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    private ScatterMaps() {
    }
}

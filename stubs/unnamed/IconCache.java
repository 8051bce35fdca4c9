/*
 * Icons built once by the screens and kept for later passes (null until first built).
 */
package unnamed;

public final class IconCache {
    public static StyleKey restartIcon, cloudSync, editIcon, dateRangeIcon, deleteForever;

    private IconCache() {
    }
}

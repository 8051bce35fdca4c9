/* Told how many soft-deleted products a cleanup removed. */
package unnamed;

public interface CleanupTarget {
    void onCleaned(int count);
}

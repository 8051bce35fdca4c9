/*
 * Binary search over an EntryList whose entries are assumed to be in ascending key order. It
 * returns the index of the matching key, or else a nearby position.
 */
package unnamed;

public abstract class EntryArrays {
    public static final int findIndex(int key, EntryList entryList) {
        int size = entryList.size - 1;
        int low = 0;
        while (low < size) {
            int computeMiddle = StateHelper.computeMiddle(size, low, 2, low);
            int midKey = ((Entry) entryList.entries[computeMiddle]).key;
            if (midKey == key) {
                return computeMiddle;
            }
            if (midKey < key) {
                low = computeMiddle + 1;
                // Stops at mid when the next entry's key already exceeds the target.
                if (key < ((Entry) entryList.entries[low]).key) {
                    return computeMiddle;
                }
            } else {
                size = computeMiddle - 1;
            }
        }
        return low;
    }
}

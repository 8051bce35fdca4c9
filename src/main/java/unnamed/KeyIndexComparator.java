/*
 * Ranks LazyItem objects by the int that indexLookup.getIndex returns for each item's key; kind only
 * decides which argument is read first, so kind 2 and the default case behave identically.
 */
package unnamed;

import java.util.Comparator;

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

/**
 * Orders items by the index of their key; kinds 0 and 1 ascending, the others descending.
 */
public final class KeyIndexComparator
implements Comparator {

    public final byte kind;

    public final LazyLayoutKeyIndexMap indexLookup;

    public KeyIndexComparator(LazyLayoutKeyIndexMap indexLookup, byte kind) {
        this.kind = kind;
        this.indexLookup = indexLookup;
    }

    @Override
    public final int compare(Object object, Object object2) {
        byte kind = this.kind;
        LazyLayoutKeyIndexMap indexLookup = this.indexLookup;
        Integer first;
        Integer second;
        // Integer.compareTo avoids the overflow that a subtraction could hit. Example: values 3
        // and 5 give -1 for kinds 0 and 1, and 1 for kind 2 or any other kind.
        switch (kind) {
            default: {
                first = Integer.valueOf(indexLookup.getIndex(((LazyItem) object2).getKey()));
                second = Integer.valueOf(indexLookup.getIndex(((LazyItem) object).getKey()));
                return first.compareTo(second);
            }
            case 2: {
                first = Integer.valueOf(indexLookup.getIndex(((LazyItem) object2).getKey()));
                second = Integer.valueOf(indexLookup.getIndex(((LazyItem) object).getKey()));
                return first.compareTo(second);
            }
            case 1: {
                first = Integer.valueOf(indexLookup.getIndex(((LazyItem) object).getKey()));
                second = Integer.valueOf(indexLookup.getIndex(((LazyItem) object2).getKey()));
                return first.compareTo(second);
            }
            // Case 0 has no body and falls through to the ascending comparison after the switch.
            case 0: 
        }
        first = Integer.valueOf(indexLookup.getIndex(((LazyItem) object).getKey()));
        second = Integer.valueOf(indexLookup.getIndex(((LazyItem) object2).getKey()));
        return first.compareTo(second);
    }
}

/*
 * Wraps an insertion-ordered map of extras and bases equality, hash code and text only on its
 * entries, so instances of different subclasses holding the same entries compare equal.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Key-value extras, compared and hashed by their contents.
 */
public abstract class CreationExtras {

    public final LinkedHashMap<Object, Object> extras = new LinkedHashMap<>();
    
    @Override
    public final boolean equals(Object other) {
        if (other instanceof CreationExtras) {
            LinkedHashMap<Object, Object> otherExtras = ((CreationExtras) other).extras;
            // Map equality ignores insertion order, so {a=1, b=2} equals {b=2, a=1}.
            return extras.equals(otherExtras);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return extras.hashCode();
    }
    
    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ')';
    }
    
}

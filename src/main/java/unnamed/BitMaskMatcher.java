/*
 * Folds a word-by-word equality test of two long-array bitstrings into the shared matched flag,
 * optionally under a mask, and reports whether the first bitstring's compared words were all zero;
 * stop sets the flag back to true.
 */
package unnamed;

public final class BitMaskMatcher extends BitstringMatcher {

    public boolean matched;

    @Override
    public final boolean matchesRange(int place, int shift, int wid, long[] bitstring1, long[] bitstring2) {
        int i = shift, last = wid;
        boolean empty = true;
        // Runs from shift up to but not including wid, so shift must not exceed wid.
        for(; i != last; ++i) {
            long ones = bitstring1[i];
            matched &= (ones == bitstring2[i]);
            empty &= (ones == 0);
        }
        return empty;
    }

    @Override
    public final boolean stop(StopSignal signal) {
        matched = true;

        return false;
    }

    // Compares one word of both bitstrings under the given mask
    @Override
    public final boolean matchMasked(int place, int i, long[] bitstring, long[] bitmask, long muk) {
        matched &= (bitstring[i] & muk) == (bitmask[i] & muk);
        return bitstring[i] == 0;
    }

}

/* Compares bitstrings word by word, all words or under a mask; stop ends a match early. */
package unnamed;

public abstract class BitstringMatcher {
    public abstract boolean matchesRange(int place, int from, int to, long[] bitstring1, long[] bitstring2);

    public abstract boolean stop(StopSignal signal);

    public abstract boolean matchMasked(int place, int index, long[] bitstring, long[] bitmask, long mask);
}

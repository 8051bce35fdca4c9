/* Stand-in for protobuf's rope byte string (renamed): the concatenation of a left and a right sequence, with the minimum lengths that keep a rope of each depth balanced. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RopeSequence extends ByteSequence {
    public static final int[] minLengthByDepth;

    static {
        List<Integer> lengths = new ArrayList<>();
        int previous = 1;
        int current = 1;
        while (current > 0) {
            lengths.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteSequence left;
    public final ByteSequence right;
    private final int length;

    public RopeSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.length = left.length() + right.length();
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }
}

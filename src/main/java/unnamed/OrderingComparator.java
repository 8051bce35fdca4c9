/*
 * Comparator over Comparable values with two shared instances: order 0 compares in natural order,
 * and any other order swaps the arguments to give the reverse. reversed() returns the opposite
 * shared instance instead of wrapping this one.
 */
package unnamed;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {

    public final byte order;
    public static final OrderingComparator NATURAL_ORDER = new OrderingComparator((byte) 0);
    public static final OrderingComparator REVERSE_ORDER = new OrderingComparator((byte) 1);

    public OrderingComparator(byte o) {
        super();
        this.order = o;
    }

    @Override  // java.util.Comparator
    public final int compare(Object comparable1, Object comparable2) {
        Comparable right;
        switch (this.order) {
            case 0:
                Comparable left = (Comparable) comparable1;
                right = (Comparable) comparable2;
                // Calling getClass makes a null argument throw NullPointerException before
                // compareTo runs.
                left.getClass();
                right.getClass();
                return left.compareTo(right);
            default:
                left = (Comparable) comparable1;
                right = (Comparable) comparable2;
                left.getClass();
                right.getClass();
                // Arguments swapped: comparing 1 with 2 returns 2.compareTo(1), a positive value.
                return right.compareTo(left);
        }
    }

    @Override  // java.util.Comparator
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}

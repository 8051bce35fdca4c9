/*
 * Lazily lists a SparseLongSet's members as Long values, and reads its four fields when iteration
 * starts.
 */
package unnamed

// Yields the overflow values first, then the set bits of the lower and upper words offset from the base.
fun bitmaskValues(
    bitmaskStore: SparseLongSet
): Sequence<Long> = sequence {
    val upper = bitmaskStore.upperBits
    val base = bitmaskStore.base
    val lower = bitmaskStore.lowerBits
    val overflow = bitmaskStore.overflow

    if (overflow != null) {
        for (value in overflow) {
            yield(value)
        }
    }

    if (lower != 0L) {
        for (i in 0 until 64) {
            if ((lower and (1L shl i)) != 0L) {
                // Bit i maps to base+i. For example, with base 100 and lower 0b101, this yields
                // 100 and 102, and upper bit 0 yields 164.
                yield(base + i)
            }
        }
    }

    if (upper != 0L) {
        for (i in 0 until 64) {
            if (((1L shl i) and upper) != 0L) {
                yield(base + i + 64L)
            }
        }
    }
}

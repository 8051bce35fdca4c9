/*
 * Every operation returns either this or a new instance built from final fields, and no method
 * here writes into an existing array. contains, add and remove classify a key by offset = key -
 * base: 0 to 63 is a bit in lowerBits, 64 to 127 a bit in upperBits, negative a binary search in
 * overflow, and 128 or more is absent. add moves the window up for keys past it, spilling bits
 * that leave the window into overflow. union and subtract combine windows bitwise when base and
 * the overflow array instance match, and otherwise replay one set's members through add or remove.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Immutable set of longs: a 128-bit window starting at {@code base}, plus a sorted
 * overflow array for values below the window.
 */
public final class SparseLongSet implements Iterable, MappedCollectionMarker {
    /**
     * union and subtract test against this instance with ==, so only this exact object takes their
     * empty shortcuts.
     */
    public static final SparseLongSet EMPTY = new SparseLongSet(0, 0, 0, null);
    /**
     * Bit i of lowerBits stands for base + i and bit i of upperBits for base + 64 + i, e.g. base
     * 128 and lowerBits 0b101 hold 128 and 130.
     */
    public final long base;
    /**
     * Values below base in ascending order, or null when there are none; remove stores null rather
     * than an empty array.
     */
    public final long[] overflow;
    public final long lowerBits;
    public final long upperBits;

    public SparseLongSet(long upperBits, long lowerBits, long base, long[] overflow) {
        this.upperBits = upperBits;
        this.lowerBits = lowerBits;
        this.base = base;
        this.overflow = overflow;
    }

    public final SparseLongSet subtract(SparseLongSet other) {
        if (other == EMPTY) {
            return this;
        }
        SparseLongSet empty = EMPTY;
        if (this == empty) {
            return empty;
        }
        long otherBase = other.base;
        long[] otherOverflow = other.overflow;
        long otherLower = other.lowerBits;
        long otherUpper = other.upperBits;
        long thisBase = this.base;
        // Fast path: equal bases and the same overflow array reference let the windows be combined
        // bitwise, clearing other's bits from each half; the shared overflow values all belong to
        // other, so the overflow becomes null.
        if (otherBase == thisBase && otherOverflow == this.overflow) {
            return new SparseLongSet(this.upperBits & ~otherUpper, this.lowerBits & ~otherLower, thisBase, null);
        }
        SparseLongSet set = this;
        // General path: every member of other is removed one at a time, overflow values first,
        // then the low and high window bits as absolute values; members absent from this leave it
        // unchanged.
        if (otherOverflow != null) {
            for (long l : otherOverflow) {
                set = set.remove(l);
            }
        }
        long lowBase = other.base;
        if (otherLower != 0) {
            for (int i = 0; i < 64; i++) {
                if ((otherLower & (1L << i)) != 0) {
                    set = set.remove(lowBase + i);
                }
            }
        }
        long highBase = other.base;
        if (otherUpper != 0) {
            for (int i = 0; i < 64; i++) {
                if ((otherUpper & (1L << i)) != 0) {
                    set = set.remove(highBase + i + 64);
                }
            }
        }
        return set;
    }

    public final SparseLongSet remove(long key) {
        long offset = key - this.base;
        if (Comparisons.compare(offset, 0L) >= 0 && Comparisons.compare(offset, 64L) < 0) {
            long bit = 1L << ((int) offset);
            long current = lowerBits;
            if ((current & bit) != 0L) {
                return new SparseLongSet(upperBits, current & ~bit, base, overflow);
            }
        } else if (Comparisons.compare(offset, 64L) >= 0 && Comparisons.compare(offset, 128L) < 0) {
            long bit = 1L << ((int) offset - 64);
            long current = upperBits;
            if ((current & bit) != 0L) {
                return new SparseLongSet(current & ~bit, lowerBits, base, overflow);
            }
        } else if (Comparisons.compare(offset, 0L) < 0 && this.overflow != null) {
            // A non-negative index means the key is present; an absent key falls through and
            // returns this unchanged.
            int idx = SearchSupport.binarySearch(this.overflow, key);
            if (idx >= 0) {
                long[] old = this.overflow;
                int size = old.length - 1;
                long[] newArr;
                // Removing the last overflow value stores null; otherwise the array is rebuilt
                // without the entry at idx, e.g. removing 5 from [3, 5, 9] gives [3, 9].
                if (size == 0) {
                    newArr = null;
                } else {
                    newArr = new long[size];
                    if (idx > 0) ArraySupport.copyInto(0, 0, idx, old, newArr);
                    if (idx < size) ArraySupport.copyInto(idx, idx + 1, old.length, old, newArr);
                }
                return new SparseLongSet(upperBits, lowerBits, base, newArr);
            }
        }
        return this;
    }

    public final boolean contains(long key) {
        long offset = key - base;
        if (Comparisons.compare(offset, 0L) >= 0 && Comparisons.compare(offset, 64L) < 0) {
            return (lowerBits & (1L << (int) offset)) != 0L;
        }
        if (Comparisons.compare(offset, 64L) >= 0 && Comparisons.compare(offset, 128L) < 0) {
            return (upperBits & (1L << ((int) offset - 64))) != 0L;
        }
        // Offsets of 128 or more are never members; only negative offsets reach the overflow
        // search.
        if (Comparisons.compare(offset, 0L) > 0) return false;
        long[] ovr = this.overflow;
        return ovr != null && SearchSupport.binarySearch(ovr, key) >= 0;
    }

    public final SparseLongSet union(SparseLongSet other) {
        if (other == EMPTY) {
            return this;
        }
        SparseLongSet empty = EMPTY;
        if (this == empty) {
            return other;
        }
        long otherBase = other.base;
        long otherLower = other.lowerBits;
        long otherUpper = other.upperBits;
        long[] otherOverflow = other.overflow;
        long thisLower = lowerBits;
        long thisUpper = upperBits;
        long[] thisOverflow = overflow;

        // Same base and same overflow reference: the windows are ORed and the overflow array kept.
        if (otherBase == base && otherOverflow == thisOverflow) {
            return new SparseLongSet(upperBits | otherUpper, thisLower | otherLower, base, thisOverflow);
        }

        // Without an overflow array here, adding this set's bits into the other is cheaper.
        if (thisOverflow == null) {
            SparseLongSet result = other;
            if (overflow != null) {
                int len = overflow.length;
                for (int i = 0; i < len; i++) {
                    result = result.add(overflow[i]);
                }
            }
            // This set's window bits are replayed into other as absolute values base + i and base
            // + 64 + i.
            long thisBase = base;
            if (lowerBits != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((lowerBits & (1L << i)) != 0) {
                        result = result.add(thisBase + i);
                    }
                }
            }
            if (upperBits != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((upperBits & (1L << i)) != 0) {
                        result = result.add(thisBase + i + 64);
                    }
                }
            }
            return result;
        }

        // Otherwise other's overflow values, then its low and high window bits, are added into
        // this one at a time, each add returning a new set.
        SparseLongSet result = this;
        if (otherOverflow != null) {
            for (long key : otherOverflow) {
                result = result.add(key);
            }
        }
        if (otherLower != 0) {
            for (int i = 0; i < 64; i++) {
                if ((otherLower & (1L << i)) != 0) {
                    result = result.add(otherBase + i);
                }
            }
        }
        if (otherUpper != 0) {
            for (int i = 0; i < 64; i++) {
                if ((otherUpper & (1L << i)) != 0) {
                    result = result.add(otherBase + i + 64);
                }
            }
        }
        return result;
    }

    public final SparseLongSet add(long key) {
        long offset = key - base;
        long bit;

        if (Comparisons.compare(offset, 0L) >= 0 && Comparisons.compare(offset, 64L) < 0) {
            bit = 1L << (int) offset;
            // An already-set bit returns this, so adding an existing member allocates nothing.
            if ((lowerBits & bit) != 0L) return this;
            return new SparseLongSet(upperBits, lowerBits | bit, base, overflow);
        }

        if (Comparisons.compare(offset, 64L) >= 0 && Comparisons.compare(offset, 128L) < 0) {
            bit = 1L << ((int) offset - 64);
            if ((upperBits & bit) != 0L) return this;
            return new SparseLongSet(upperBits | bit, lowerBits, base, overflow);
        }

        if (Comparisons.compare(offset, 128L) >= 0) {
            if (!contains(key)) {
                // The new base is the multiple of 64 at or below key + 1, e.g. key 200 gives (201
                // / 64) * 64 = 192; a negative result from long overflow is replaced by the fixed
                // constant.
                long newBase = ((key + 1L) / 64L) * 64L;
                if (Comparisons.compare(newBase, 0L) < 0) newBase = 0x7FFFFFFFFFFFFF80L;

                long windowBase = base;
                long lower = lowerBits;
                long upper = upperBits;
                ConfigBuilder ext = null;

                // Slide the window up, moving the bits that fall out of it into the overflow list.
                while (true) {
                    // Each pass spills lowerBits as absolute values and shifts upperBits down one
                    // 64-value step; the loop ends when the window base reaches newBase, keeping
                    // the remaining bits and that base, or when nothing is left, leaving an empty
                    // window at newBase. From base 0 with key 200, both halves are spilled and the
                    // window restarts at 192.
                    if (Comparisons.compare(windowBase, newBase) >= 0) {
                        newBase = windowBase;
                        break;
                    }
                    if (lower != 0) {
                        // The builder is created from the current overflow array only once
                        // something must be spilled; spilled values are at or above the old base
                        // and come in rising order, so the appended run stays ascending.
                        if (ext == null) ext = new ConfigBuilder(overflow);
                        for (int i = 0; i < 64; i++) {
                            if ((lower & (1L << i)) != 0) {
                                ((GrowableLongArray) ext.instanceCaches).add(windowBase + i);
                            }
                        }
                    }
                    if (upper != 0) {
                        windowBase += 64;
                        lower = upper;
                        upper = 0;
                    } else {
                        lower = 0;
                        break;
                    }
                }

                long[] newOverflow;
                if (ext != null) {
                    GrowableLongArray set = (GrowableLongArray) ext.instanceCaches;
                    int size = set.count;
                    if (size == 0) {
                        newOverflow = null;
                    } else {
                        newOverflow = new long[size];
                        long[] arr = set.values;
                        for (int i = 0; i < size; i++) {
                            newOverflow[i] = arr[i];
                        }
                    }
                    // An empty builder keeps the existing overflow array.
                    if (newOverflow == null) {
                        newOverflow = overflow;
                    }
                } else {
                    newOverflow = overflow;
                }

                // The recursive add then places key, e.g. 200 at offset 8 of the window at 192;
                // when key + 1 is a multiple of 64, as with key 191 and new base 192, the offset
                // is -1 and key goes into overflow.
                return new SparseLongSet(upper, lower, newBase, newOverflow).add(key);
            }
        } else if (Comparisons.compare(offset, 0L) < 0) {
            if (overflow == null) {
                // The first value below base gets a one-element array.
                long[] arr = new long[]{key};
                return new SparseLongSet(upperBits, lowerBits, base, arr);
            }

            int idx = SearchSupport.binarySearch(overflow, key);
            // A negative result encodes the insertion point as -(ip + 1), e.g. -3 gives ip 2;
            // values before ip are copied, the rest shifted up by one, and key set at ip. A found
            // key falls through to return this.
            if (idx < 0) {
                int ip = -(idx + 1);
                long[] arr = new long[overflow.length + 1];
                int oldLen = overflow.length;

                ArraySupport.copyInto(0, 0, ip, overflow, arr);
                ArraySupport.copyInto(ip + 1, ip, oldLen, overflow, arr);

                arr[ip] = key;
                return new SparseLongSet(upperBits, lowerBits, base, arr);
            }
        }

        return this;
    }

    @Override
    public final Iterator iterator() {
        // Iteration is produced by a BitmaskFlowCollect over this set, wrapped by
        // SequenceBuilders.iterator.
        return SequenceBuilders.iterator(new BitmaskFlowCollect(this, null));
    }

    @Override
    public final String toString() {
        // Output is the default Object text, then the members in iteration order in brackets,
        // separated by commas.
        String text = super.toString();
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(this, 10));
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            // Members are converted to decimal strings here, so the join loop below always takes
            // the CharSequence branch.
            list.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = list.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            if (++count > 1) {
                builder.append(", ");
            }
            if (item == null || item instanceof CharSequence) {
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append(item.toString());
            }
        }
        builder.append("");
        return HttpStatusMapper.concat(text, " [", builder.toString(), "]");
    }
}

package unnamed;

public interface RangeComparator {
    int compare(int start1, int end1, IntBinaryContext context);
}

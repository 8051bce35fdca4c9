/* Material's typography tokens under their shrunk name: e is the label-large style (the type scale's m). */
package unnamed;

public final class pq5 {
    public static final pq5 e = new pq5(12);
    public final int index;

    private pq5(int index) {
        this.index = index;
    }
}

/* A rectangle of the edit graph still to be searched: [beginA, endA) of the old list, [beginB, endB) of the new. */
package unnamed;

public final class DiffRange {
    public int beginA;
    public int endA;
    public int beginB;
    public int endB;

    public int lengthA() {
        return endA - beginA;
    }

    public int lengthB() {
        return endB - beginB;
    }
}

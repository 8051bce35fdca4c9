/* The middle snake found in a DiffRange: from (startA, startB) to (endA, endB); reverse when found by the backward walk. */
package unnamed;

public final class DiffMiddleSnake {
    public int startA;
    public int startB;
    public int endA;
    public int endB;
    public boolean reverse;

    // Length of the diagonal run inside the snake.
    public int length() {
        return Math.min(endA - startA, endB - startB);
    }
}

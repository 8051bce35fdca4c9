/*
 * Stand-in for Material's top app bar colours (Material is not served): container and title colour.
 */
package unnamed;

public final class BarColors {
    public final long container, content;

    private BarColors(long container, long content) {
        this.container = container;
        this.content = content;
    }

    public static BarColors from(long container, long content, Composer composer) {
        return new BarColors(container, content);
    }
}

/*
 * Window insets (the renamed WindowInsets): left, top, right and bottom in pixels.
 */
package unnamed;

public interface g58 {
    int a(e07 density, IntBinaryContext direction);

    int b(e07 density);

    int d(e07 density, IntBinaryContext direction);

    int c(e07 density);
}

/* Stand-in for Compose's WindowInsets (renamed): the four inset sizes in pixels for a density and layout direction. */
package unnamed;

public interface EdgeInsets {
    int getLeft(ScreenDensity density, LayoutDir direction);

    int getTop(ScreenDensity density);

    int getRight(ScreenDensity density, LayoutDir direction);

    int getBottom(ScreenDensity density);
}

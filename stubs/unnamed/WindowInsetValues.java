/* Stand-in for Compose's WindowInsets (renamed): inset sizes in px on each side. */
package unnamed;

public interface WindowInsetValues {
    int getLeft(e07 density, l64 direction);

    int getTop(e07 density);

    int getRight(e07 density, l64 direction);

    int getBottom(e07 density);
}

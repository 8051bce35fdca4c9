/* The gap between settings sections (renamed Material HorizontalDivider): 8 dp of space. */
package unnamed;

public final class Spacer {
    private Spacer() {}

    public static void sectionGap(int changed, Composer composer) {
        DashboardItems.gap(changed, composer);
    }
}

/*
 * Stand-in for the dashboard's Material list cards (Material is not served): item/itemCard draw
 * the title and subtitle as clickable plain text (the icon's place is left out), then the progress
 * slot when given; gap/divider leave 8 dp.
 */
package unnamed;

public final class DashboardItems {
    private DashboardItems() {}

    public static void item(String title, String subtitle, StyleKey icon, long background, long color, ScopeLambda progress,
            boolean flag, ActionFunction onClick, Composer composer, int changed, int defaults) {
        Object clickable = onClick != null ? sc5.d(null, true, null, onClick, 4) : null;
        Texts.text(composer, title, clickable, color, TextUnits.UNSPECIFIED, null, null, 1);
        Texts.text(composer, subtitle, clickable, HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 2);
        if (progress != null) progress.invoke(composer, 0);
    }

    public static void itemCard(String title, String subtitle, StyleKey icon, long background, long color, ScopeLambda progress,
            boolean flag, ActionFunction onClick, Composer composer, int changed, int defaults) {
        item(title, subtitle, icon, background, color, progress, flag, onClick, composer, changed, defaults);
    }

    public static void gap(int changed, Composer composer) {
        Spacing.spacer(composer, Mods.height(null, 8.0F));
    }

    public static void divider(int changed, Composer composer) {
        gap(changed, composer);
    }
}

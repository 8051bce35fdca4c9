/*
 * collectAsState under its shrunk name (see FlowState); b the chevron icon.
 */
package unnamed;

public final class z9a {
    private z9a() {
    }

    public static FlowState a(Object flow, Composer composer) {
        return FlowState.collectAsState(flow, composer);
    }

    /* The trailing chevron icon of a settings row. */
    public static StyleKey b() {
        return PlaceholderIcons.get("AutoMirrored.Filled.KeyboardArrowRight", true);
    }
}

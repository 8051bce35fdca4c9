/*
 * collectAsState under its shrunk name (see FlowState).
 */
package unnamed;

public final class z9a {
    private z9a() {
    }

    public static FlowState a(Object flow, Composer composer) {
        return FlowState.collectAsState(flow, composer);
    }
}

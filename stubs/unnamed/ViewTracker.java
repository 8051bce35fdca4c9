/* Animatable(Float) factory (renamed), and the batches icon (a placeholder; see PlaceholderIcons). */
package unnamed;

public final class ViewTracker {
    private ViewTracker() {}

    public static AnimatableValue create(float initial) {
        return new AnimatableValue(initial);
    }

    public static StyleKey batchesIcon() {
        return PlaceholderIcons.get("Filled.Inventory", false);
    }
}

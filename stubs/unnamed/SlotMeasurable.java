/* Stand-in for Compose's Measurable (renamed): measured under packed constraints. */
package unnamed;

public interface SlotMeasurable {
    MeasuredSlot measure(long constraints);
}

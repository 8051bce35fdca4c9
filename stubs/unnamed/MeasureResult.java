/*
 * The result of measuring a layout (the renamed MeasureResult): its size, alignment lines, an
 * optional draw handler and the step that places its children.
 */
package unnamed;

import java.util.Map;

public interface MeasureResult extends MeasureOutcome {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    ConfigAction getDrawHandler();

    void apply();

    default void placeChildren() {
        apply();
    }
}

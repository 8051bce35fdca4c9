/*
 * Plain mutable holder of grid size, item count, numeric range and step, slot count, and three untyped lists.
 */
package unnamed;

import java.util.List;

public final class LayoutConfig {
    public double rows;
    public double minValue;
    public double maxValue;
    public double step;
    public double columns;
    public int slotCount;
    public int itemCount;
    public List labels;
    public List values;
    public List colors;
}

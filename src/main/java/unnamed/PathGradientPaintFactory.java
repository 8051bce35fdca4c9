/*
 * Creates a PathGradientPaint from a float fraction array and a Color array, and arguments of
 * other types fail the casts with ClassCastException.
 */
package unnamed;

import java.awt.Color;
import java.util.function.BiFunction;

import org.apache.poi.sl.draw.PathGradientPaint;

public final class PathGradientPaintFactory implements BiFunction {

    @Override
    public final Object apply(Object fractions, Object colors) {
        return new PathGradientPaint((float[]) fractions, (Color[]) colors);
    }
}

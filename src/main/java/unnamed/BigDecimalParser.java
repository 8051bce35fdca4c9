/*
 * Static helpers: one parses a BigDecimal under limits on length and scale, and another appends a
 * FlowTransform to a ComposeModifier.
 */
package unnamed;

import java.math.BigDecimal;

public abstract class BigDecimalParser {
    public static void checkLength(String str) {
        // Strings of up to 10,000 characters pass; longer ones are reported with only their first
        // 30 characters.
        if (str.length() <= 10000) {
            return;
        }
        ParseErrors.fail(str.substring(0, 30), "...", "Number string too large: ");
    }

    public static final ComposeModifier applyFlow(ComposeModifier composeModifier, FlowParam flowParam, FlowStrategy flowStrategy, Orientation orientation, boolean z) {
        // The transform is added after the existing modifier through then, keeping the given
        // arguments.
        return composeModifier.then(new FlowTransform(flowParam, flowStrategy, orientation, z));
    }

    public static BigDecimal parse(String str) {
        checkLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        // The cast to long avoids overflow in Math.abs at Integer.MIN_VALUE. "1E-10000" has scale
        // 10000 and "1E+10000" has scale -10000, so both are rejected, while "1E-9999" passes.
        if (Math.abs((long) bigDecimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        }
        return bigDecimal;
    }
}

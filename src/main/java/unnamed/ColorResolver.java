/*
 * Resolves a text color for a TextColorNode by trying three sources in order: the node's current
 * style color, then the TextColorLocal composition local, then the ContentColorLocal value.
 */
package unnamed;

public final class ColorResolver implements ColorSource {

    public final Object owner;

    public ColorResolver(Object owner) {
        this.owner = owner;
    }

    public long resolve() {
        // owner must be a TextColorNode; the cast runs on every call.
        TextColorNode node = (TextColorNode) owner;
        long color = ((TextStyleValues) node.styleHolder.current).color;
        // 16L marks an unset value; the next source is tried then
        long unset = 16L;
        if (color != unset) {
            return color;
        } else {
            TextColorValue textColor = (TextColorValue) ComposeViewHelpers.readCompositionLocal(node, TextColorLocal.KEY);
            if (textColor != null) {
                long fallback = textColor.color;
                if (fallback != unset) {
                    return fallback;
                }
            }

            // This last source is returned without the unset check. Its local must be present,
            // because the result is dereferenced directly.
            return ((HashSeeds) ComposeViewHelpers.readCompositionLocal(node, ContentColorLocal.KEY)).value;
        }
    }
}

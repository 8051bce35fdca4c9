/*
 * The layout node setters under their shrunk names (e modifier, f locals, g measure policy,
 * h composite key hash). Built with a kind byte it is a merged holder whose e(JSONObject) call
 * has no job here.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class cwa {
    public static final fv1 e = new fv1(ComposeUiNode.Companion.getSetModifier());
    public static final fv1 f = new fv1(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final fv1 g = new fv1(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final fv1 h = new fv1(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public final byte kind;

    public cwa(byte kind) {
        this.kind = kind;
    }

    public void e(Object json) {
    }
}

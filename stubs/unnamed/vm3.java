/*
 * Merged no-argument lambda: kind 0 makes a new layout node (the served ComposeUiNode
 * constructor), kind 15 makes the saved current-screen state, starting on "MAIN".
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class vm3 implements mc3 {
    public final byte kind;

    public vm3(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 15) {
            return States.mutableStateOf("MAIN");
        }
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}

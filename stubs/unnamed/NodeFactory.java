/*
 * Makes a new layout node: hands on to the served ComposeUiNode constructor.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public class NodeFactory implements mc3 {
    public static final NodeFactory INSTANCE = new NodeFactory();
    public static final NodeFactory DEFAULT = INSTANCE;
    public static final NodeFactory nodeConstructor = INSTANCE;

    @Override
    public Object invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}

/*
 * Sets one property of a layout node: wraps the served ComposeUiNode setter (modifier, measure
 * policy, composition locals or composite key hash).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public class NodeSetter implements Function2<Object, Object, Object> {
    @SuppressWarnings("rawtypes")
    public final Function2 target;

    @SuppressWarnings("rawtypes")
    public NodeSetter(Function2 target) {
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object node, Object value) {
        return target.invoke(node, value);
    }
}

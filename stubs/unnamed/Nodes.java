/*
 * Emits one served layout node with a measure policy and a modifier, runs its content inside it,
 * and calls composable content of any arity the screens use.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class Nodes {
    private Nodes() {
    }

    static void layout(Composer composer, int key, Object modifier, MeasurePolicy policy, Runnable content) {
        composer.startReplaceGroup(key);
        // The key hash is read once the replace group is open and before the node starts.
        int hash = composer.real.getCompoundKeyHash();
        Object materialized = ModifierMaterializer.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.real.getInserting()) {
            composer.createNode(NodeFactory.INSTANCE);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
        NodeUpdater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer,
                composer.real.getCurrentCompositionLocalMap());
        NodeUpdater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
        NodeUpdater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
        if (content != null) {
            content.run();
        }
        composer.end(true);
        composer.end(false);
    }

    /* Runs composable content with a receiver scope, whatever shape the lambda has. */
    @SuppressWarnings("unchecked")
    static void content(Object content, Object scope, Composer composer) {
        if (content instanceof ScopeLambda) {
            ScopeLambda lambda = (ScopeLambda) content;
            // A Function3 or ed3 block is given the scope; any other block gets only the composer
            // and 0.
            if (lambda.block instanceof Function3 || lambda.block instanceof ed3) {
                lambda.invoke(scope, composer, 0);
            } else {
                lambda.invoke(composer, 0);
            }
        } else if (content instanceof Function3) {
            ((Function3<Object, Object, Object, Object>) content).invoke(scope, composer, 0);
        } else if (content instanceof ed3) {
            ((ed3) content).g(scope, composer, 0);
        } else if (content instanceof ComposableFunction) {
            ((ComposableFunction) content).render(scope, null, composer, 0);
        } else if (content instanceof Function2) {
            ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        } else if (content instanceof BinaryCallback) {
            ((BinaryCallback) content).invoke(composer, 0);
        }
    }
}

/*
 * Traversal visitor whose mode picks how a visited node is recorded into the shared StateHolder;
 * the return value tells the caller whether to go on. Modes 1 and 3 stop at the first match, modes
 * 0 and 2 visit everything, and the default mode collects info while skipping each visited node's
 * subtree.
 */
package unnamed;

import java.util.List;

public final class NodeVisitorFunction implements ConfigAction {
    public final byte mode;
    public final StateHolder ref;

    public NodeVisitorFunction(StateHolder ref, byte mode) {
        this.mode = mode;
        this.ref = ref;
    }

    @Override // unnamed.ConfigAction
    public final Object invoke(Object obj) {
        boolean continueTraversal = true;
        StateHolder ref = this.ref;
        switch (this.mode) {
            case 0: {
                // Overwrites on every visit, so after a full traversal the holder has the last
                // target seen.
                ref.value = (TraversalTarget) obj;
                return Boolean.TRUE;
            }
            case 1: {
                StatusNode node = (StatusNode) obj;
                if (Objects2.areEqual(node.status(), "waiting")) {
                    ref.value = node;
                    // Returning false stops at the first node whose status is waiting, leaving
                    // that node in the holder.
                    continueTraversal = false;
                }
                return continueTraversal;
            }
            case 2: {
                CandidateNode node = (CandidateNode) obj;
                // Keeps only the first eligible node
                if (ref.value == null && node.eligible) {
                    ref.value = node;
                }
                return Boolean.TRUE;
            }
            case 3: {
                VisitableNode node = (VisitableNode) obj;
                if (((NodeWrapper) node).node.attached) {
                    ref.value = node;
                    continueTraversal = false;
                }
                return continueTraversal;
            }
            default: {
                VisitableNode node = (VisitableNode) obj;
                LayoutInfo info = ((InfoNode) node).info;
                // The holder must start null or a List; the first visit creates the list, so
                // visiting A then B yields [A.info, B.info].
                List list = (List) ref.value;
                if (list != null) {
                    list.add(info);
                } else {
                    list = CollectionUtils2.mutableListOf(new LayoutInfo[]{info});
                }
                ref.value = list;
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
        }
    }
}

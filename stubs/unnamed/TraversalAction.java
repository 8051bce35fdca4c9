/*
 * What a traversal does after a visit (the renamed TraverseDescendantsAction).
 */
package unnamed;

public enum TraversalAction {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}

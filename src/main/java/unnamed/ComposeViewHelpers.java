/*
 * Two lookup helpers. One reads a composition local for a modifier node from its coordinator's
 * local map. The other finds the nearest SavedStateRegistryOwner tagged on a view or on one of its
 * ancestors.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.viewtree.ViewTree;
import androidx.savedstate.SavedStateRegistryOwner;

import com.example.hxhapp.R;

public abstract class ComposeViewHelpers {

    public static final Object readCompositionLocal(ModifierNode node, androidx.compose.runtime.CompositionLocal local) {
        // The node must be attached; otherwise ComposeDiagnostics.throwError is called before any
        // lookup is tried.
        if (!((ModifierNodeBase) node).node.isAttached) {
            ComposeDiagnostics.throwError("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        CompositionLocalMap compositionLocalsFromNode = (CompositionLocalMap) NodeCoordinator.coordinatorOf(node).compositionLocals;
        return CompositionLocalLookup.lookup(compositionLocalsFromNode, local);
    }

    public static final SavedStateRegistryOwner findSavedStateOwner(View view) {
        // Walks up the view tree until a view tagged with an owner is found.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateRegistryOwner owner = tag instanceof SavedStateRegistryOwner ?
                    (SavedStateRegistryOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            // A parent that is not a View, as at the top of a window's hierarchy, ends the walk
            // with null; a null start view also returns null at once.
            ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

}

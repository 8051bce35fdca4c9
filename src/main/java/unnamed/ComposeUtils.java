/*
 * Helpers for finding the lifecycle owner attached to a view tree, and for building and resolving
 * ComposeModifier chains inside composer groups.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.example.hxhapp.R;

public abstract class ComposeUtils {
    public static final TreeLifecycleOwner findLifecycleOwner(View view) {
        // A null view fails here with a NullPointerException, before the loop starts.
        view.getClass();
        // Walks from the view up through its parents. The nearest view tagged with a
        // TreeLifecycleOwner wins, and null is returned once a parent is not a View, as at the top
        // of the hierarchy.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            TreeLifecycleOwner lifecycleOwner;
            if (tag instanceof TreeLifecycleOwner) {
                lifecycleOwner = (TreeLifecycleOwner) tag;
            } else {
                lifecycleOwner = null;
            }
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent m = ViewParents.getParent(view);
            if (m instanceof View) {
                view = (View) m;
            } else {
                view = null;
            }
        }
        return null;
    }

    public static ComposeModifier wrapCompose(ComposeModifier composeModifier, ComposeLambda composeLambda) {
        return composeModifier.combine(new LambdaModifier(composeLambda));
    }

    public static final ComposeModifier rememberCompose(GroupComposer composer, ComposeModifier composeModifier) {
        // When every element passes the SwitchFunction mode 4 check, the modifier is returned as
        // is and no composer group is opened.
        if (composeModifier.allMatch(new SwitchFunction((byte) 4))) {
            return composeModifier;
        }
        composer.startGroup(1219399079, 0, null, null);
        // Otherwise each element is folded through TapHandler mode 7, starting from EmptyModifier.
        // The fold runs inside a group, and the start and end calls must stay paired.
        ComposeModifier composeModifier2 = (ComposeModifier) composeModifier.fold(new TapHandler(composer, (byte) 7), EmptyModifier.INSTANCE);
        composer.endGroup(false);
        return composeModifier2;
    }

    public static final ComposeModifier composeSingle(GroupComposer composer, ComposeModifier composeModifier) {
        // Adds an outer group around rememberCompose, again closed before returning.
        composer.beginGroup(439770924);
        ComposeModifier rememberCompose = rememberCompose(composer, composeModifier);
        composer.endGroup(false);
        return rememberCompose;
    }
}

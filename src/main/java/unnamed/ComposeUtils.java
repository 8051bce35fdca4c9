/*
 * Helpers for finding the lifecycle owner attached to a view tree, and for building and resolving
 * ComposeModifier chains inside composer groups.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.lifecycle.LifecycleOwner;

import com.example.hxhapp.R;

public abstract class ComposeUtils {
    public static final LifecycleOwner findLifecycleOwner(View view) {
        // A null view fails here with a NullPointerException, before the loop starts.
        view.getClass();
        // Walks from the view up through its parents. The nearest view tagged with a
        // LifecycleOwner wins, and null is returned once a parent is not a View, as at the top
        // of the hierarchy.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleOwner lifecycleOwner;
            if (tag instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner) tag;
            } else {
                lifecycleOwner = null;
            }
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            ViewParent m = view.getParent();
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

    /* The modifier's composed elements resolved in the current composition. */
    public static qw4 materialize(Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    public static qw4 materializeModifier(Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    /* A remembered scroll state starting at 0. */
    public static ScrollState rememberState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer.real, 0, 1);
    }

    /* The modifier scrolling vertically with the given state. */
    public static qw4 applyState(ComposeModifier modifier, ScrollState state, boolean enabled) {
        return new qw4(ScrollKt.verticalScroll(ComposeModifier.of(modifier), state, enabled, null, false));
    }
}

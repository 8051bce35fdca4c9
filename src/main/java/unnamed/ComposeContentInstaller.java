/*
 * Installs Compose content as an activity's view. If the content frame's first child is already a
 * ComposeView, only its content is swapped. Otherwise a new ComposeView is created, the activity
 * is registered as the view-tree lifecycle, view model store and saved state owner wherever the
 * decor view has none, and the new view becomes the content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.example.hxhapp.R;
import kotlin.jvm.functions.Function2;

public abstract class ComposeContentInstaller {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
     */
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(final ComponentActivity activity, ContentLambda content) {

        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child is checked; a ComposeView placed at any other index is not reused.
        final ComposeView ownerView = rootView.getChildAt(0) instanceof ComposeView ? (ComposeView) rootView.getChildAt(0) : null;
        if (ownerView != null) {
            ownerView.setParentCompositionContext(null);
            ownerView.setContent((Function2) content);
        } else {
            final ComposeView composeView = new ComposeView(activity, null, 0);
            composeView.setParentCompositionContext(null);
            composeView.setContent((Function2) content);
            View decorView = activity.getWindow().getDecorView();
            // Owners already found on the decor view are left in place, and the tags are set
            // before setContentView, so they are present when the new view attaches.
            if (ComposeUtils.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
            }
            if (ComposeViewHelpers.findSavedStateOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);
            }
            activity.setContentView(composeView, LAYOUT_PARAMS);
        }
    }

}

/*
 * The view that hosts a composition's layout nodes (the renamed AndroidComposeView): a ViewGroup
 * whose owner-specific parts its subclass supplies.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class AnimationHost extends ViewGroup {
    public AnimationHost(Context context) {
        super(context);
    }

    public abstract void onDetach();

    public abstract RectManager getRectManager();

    public abstract androidx.collection.MutableIntObjectMap<Object> getLayoutNodes();

    public abstract AutofillManager getAutofillManager();
}

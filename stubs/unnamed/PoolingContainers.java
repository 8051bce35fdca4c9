/* Stand-in for androidx.customview's pooling container helpers (renamed): the listeners kept with a view. */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PoolingContainers {
    /* The listeners registered on one view. */
    public static final class ListenerHolder {
        public final ArrayList<ContainerListener> listeners = new ArrayList<>();
    }

    private static final WeakHashMap<View, ListenerHolder> HOLDERS = new WeakHashMap<>();

    private PoolingContainers() {
    }

    public static synchronized ListenerHolder getListenerHolder(View view) {
        ListenerHolder holder = HOLDERS.get(view);
        if (holder == null) {
            holder = new ListenerHolder();
            HOLDERS.put(view, holder);
        }
        return holder;
    }
}

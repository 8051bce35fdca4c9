/*
 * Wraps an item-click listener so every click is first forwarded to delegate and then, if the
 * target and anchor views are still alive, reported to Facebook's codeless event logger. The views are held through
 * weak references, so this listener never keeps them from being collected; once either is gone,
 * clicks are only forwarded. Tracking is skipped while CrashGuard lists that logger as disabled.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakItemClickListener implements AdapterView.OnItemClickListener {
    public EventBinding host;
    public AdapterView.OnItemClickListener delegate;
    public WeakReference targetRef;
    public boolean attached;
    public WeakReference anchorRef;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Both references must be set before the first click, since they are dereferenced without
        // a null check.
        Reference anchor = this.anchorRef;
        Reference target = this.targetRef;
        AdapterView.OnItemClickListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onItemClick(parent, view, position, id);
        }

        if (target.get() != null && anchor.get() != null) {
            EventBinding host = this.host;
            Object targetObject = target.get();
            View targetView = (View) targetObject;
            Object anchorObject = anchor.get();
            View anchorView = (View) anchorObject;
            if (!CrashGuard.disabledClasses.contains(CodelessLoggingEventListener.class)) {
                try {
                    CodelessLoggingEventListener.logEvent$facebook_core_release(host, targetView, anchorView);
                } catch (Throwable error) {
                    CrashGuard.report(CodelessLoggingEventListener.class, error);
                }
            }

        }
    }
}

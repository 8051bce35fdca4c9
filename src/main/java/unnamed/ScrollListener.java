/*
 * Small holder used in three roles: built with the HXHApplication (kind 14) it is the update
 * check's callback and frees the prompt slot when the check ends; built with a window's decor
 * view it is the keyboard handle given to the insets controllers; built with a kind alone it
 * carries a query's result in value.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.HXHApplication;

public final class ScrollListener implements UpdateCallback {
    public final byte kind;
    public final Object target;
    public final boolean flag;
    public Object value;

    public ScrollListener(HXHApplication app, byte kind) {
        this.kind = kind;
        this.target = app;
        this.flag = false;
    }

    public ScrollListener(View view) {
        this.kind = 0;
        this.target = view;
        this.flag = false;
    }

    public ScrollListener(byte kind, boolean flag) {
        this.kind = kind;
        this.target = null;
        this.flag = flag;
    }

    @Override
    public final void onResult(boolean updateAvailable) {
        if (target instanceof HXHApplication) {
            ((HXHApplication) target).isShowingAd = false;
        }
    }
}

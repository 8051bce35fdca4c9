/*
 * Stand-in for the Facebook Like button (facebook-share, not served; the button is retired):
 * a plain view that keeps the liked object's id (a) and type (b); d() refreshes it.
 */
package com.facebook.share.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class LikeView extends FrameLayout {
    public static int r;
    public String a;
    public Object b;

    public LikeView(Context context) {
        super(context);
    }

    public void a(Object objectType, String objectId) {
        this.b = objectType;
        this.a = objectId;
    }

    public void d() {
        invalidate();
    }
}

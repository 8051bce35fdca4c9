package androidx.drawerlayout.widget;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/*
 * Stand-in for DrawerLayout's private ViewDragCallback (renamed b): the drawer gravity it drags
 * (a), its drag helper (b) and layout (d), and for its peek step the layout's package-private
 * drawer lookup and peeking flag; s records that the children's touches were cancelled.
 */
public final class b {
    public byte a;
    public ViewDragHelper b;
    public DrawerLayout d;
    public boolean s;

    public b(byte gravity, DrawerLayout layout, ViewDragHelper helper) {
        this.a = gravity;
        this.d = layout;
        this.b = helper;
    }

    public View f(int gravity) {
        return d.findDrawerWithGravity(gravity);
    }

    public void peek(DrawerLayout.LayoutParams lp) {
        lp.isPeeking = true;
    }
}

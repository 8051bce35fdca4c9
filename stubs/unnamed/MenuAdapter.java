/*
 * Items start empty and are never read from the menu, unlike AppCompat, which lists the menu's
 * non-action items.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/* Stand-in for AppCompat's menu adapter (renamed): lists the visible items of a menu. */
public class MenuAdapter extends BaseAdapter {
    public final MenuItem2 menu;
    public final ArrayList<Candidate> items = new ArrayList<>();

    public MenuAdapter(MenuItem2 menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Candidate getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        android.widget.TextView view = convertView instanceof android.widget.TextView
                ? (android.widget.TextView) convertView : new android.widget.TextView(parent.getContext());
        view.setText(String.valueOf(getItem(position)));
        return view;
    }
}

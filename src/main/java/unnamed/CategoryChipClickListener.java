/* Click on a category chip of HomeFragment: rebuilds the chips with that category selected. */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class CategoryChipClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final byte kind;

    public CategoryChipClickListener(HomeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String category = ((TextView) view).getText().toString();
        new SyncTask2(fragment, new ArrayList(fragment.categories), category, (byte) 19).run();
    }
}

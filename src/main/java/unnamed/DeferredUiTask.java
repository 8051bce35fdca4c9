/*
 * Shows the home screen's category chips on the UI thread (kind 19): one chip per category, the
 * selected one highlighted; choosing a chip selects its category and reloads the counts.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.util.List;

/**
 * kind is stored but not read by run.
 */
public final class DeferredUiTask implements Runnable {
    public final HomeFragment fragment;
    public final List<String> categories;
    public final String selected;
    public final byte kind;

    public DeferredUiTask(HomeFragment fragment, List<String> categories, String selected, byte kind) {
        this.fragment = fragment;
        this.categories = categories;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void run() {
        LinearLayout container = fragment.categoryContainer;
        Context context = fragment.getContext();
        // The task runs later on the UI thread, so the fragment may be detached or its container
        // gone by then. Returning here leaves the chips and lists untouched.
        if (container == null || context == null || !fragment.isAdded()) {
            return;
        }
        // The fragment's category list is replaced with the given categories. categoryViews is
        // cleared together with the container, so highlight only walks the chips now shown.
        fragment.categories.clear();
        fragment.categories.addAll(categories);
        fragment.categoryViews.clear();
        container.removeAllViews();
        // 12 dp in pixels. At density 2.0, pad is 24 px on the sides and 12 px above and below.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (final String category : categories) {
            final TextView chip = new TextView(context);
            chip.setText(category);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click recolours every chip, then reloads the counts for that category.
                    highlight(context, category);
                    fragment.refreshForCategory(category);
                }
            });
            fragment.categoryViews.add(chip);
            container.addView(chip);
        }
        // The selected category is highlighted and loaded once after building. When it matches no
        // chip, every chip gets the secondary colour.
        highlight(context, selected);
        fragment.refreshForCategory(selected);
    }

    void highlight(Context context, String category) {
        for (TextView chip : fragment.categoryViews) {
            // Chips are matched by their shown text, so two equal category names both light up.
            boolean on = category.equals(chip.getText().toString());
            chip.setTextColor(context.getColor(on ? R.color.app_theme_color : R.color.text_secondary));
        }
    }
}

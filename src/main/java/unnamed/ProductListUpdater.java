/* Shows the loaded archives (rounds) of the product list as chips; a chip opens that archive. */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class ProductListUpdater implements Runnable {
    public final byte kind;
    public final ProductsFragment fragment;
    public final List archives;

    public ProductListUpdater(ProductsFragment fragment, List archives, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.archives = archives;
    }

    @Override
    public void run() {
        ProductsFragment f = fragment;
        // The loading flag and spinner are reset before the mode check, so they are cleared even
        // when the result is then dropped.
        f.archiveLoading = false;
        if (f.loadingView != null) {
            f.loadingView.setVisibility(View.GONE);
        }
        // If the screen has left archive mode, has no chip container or is detached, the loaded
        // archives are not drawn.
        if (!f.isArchiveMode() || f.secondaryFilterContainer == null || f.getContext() == null) {
            return;
        }
        // The old chips are removed from both the container and the tracking list, so the two stay
        // in step.
        f.secondaryFilterContainer.removeAllViews();
        f.secondaryFilterViews.clear();
        for (Object o : archives) {
            final ArchiveRecord record = (ArchiveRecord) o;
            TextView chip = f.createChip(f.buildArchiveLabel(record), 58, v -> f.showArchive(record));
            // The chip is tagged with the record's key, which getArchiveRecords fills from
            // round_id.
            chip.setTag(record.key);
            f.secondaryFilterContainer.addView(chip);
            f.secondaryFilterViews.add(chip);
        }
        f.updateArchiveChips();
        // An empty result shows the empty state. Otherwise the first entry is opened only when no
        // archive is showing yet, so a reload keeps the current choice.
        if (archives.isEmpty()) {
            f.updateEmptyState();
        } else if (f.currentArchive == null) {
            f.showArchive((ArchiveRecord) archives.get(0));
        }
    }
}

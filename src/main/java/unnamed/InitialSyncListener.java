/*
 * Told when the one-time background clean-up of soft-deleted batches ends (with how many rows it
 * removed); when rows went, the product list is queried again.
 */
package unnamed;

public final class InitialSyncListener implements Runnable, CleanupTarget {
    public final ProductsFragment fragment;

    public InitialSyncListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCleaned(int count) {
        if (count > 0) {
            run();
        }
    }

    @Override
    public void run() {
        fragment.mainHandler.post(() -> {
            if (fragment.isAdded() && fragment.getView() != null && !fragment.isArchiveMode()) {
                fragment.dataLoaded = false;
                fragment.refreshProducts();
            }
        });
    }
}

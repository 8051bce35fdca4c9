/* Told when the one-time background warm-up of the product list ends; the list is queried again. */
package unnamed;

public final class InitialSyncListener implements Runnable {
    public final ProductsFragment fragment;

    public InitialSyncListener(ProductsFragment fragment) {
        this.fragment = fragment;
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

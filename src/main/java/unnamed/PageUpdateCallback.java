/* Registered reload callback of the product list: data changed elsewhere, so the list is queried again. */
package unnamed;

public final class PageUpdateCallback implements Runnable {
    public final ProductsFragment fragment;

    public PageUpdateCallback(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.clearCache();
            fragment.dataLoaded = false;
            fragment.refreshProducts();
        }
    }
}

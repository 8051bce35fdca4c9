/*
 * Background job of the archive screen's product-name field (kind 2): finds up to ten catalogue
 * names containing the typed text and offers them as the field's suggestions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ImportDownloadTask implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final String text;
    public final byte kind;

    public ImportDownloadTask(ProductArchiveViewModel viewModel, String text, Object continuation, byte kind) {
        this.viewModel = viewModel;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The query is trimmed and lower-cased with Locale.ROOT, the same way as each name, so
        // matching ignores case and does not depend on the device locale. A blank text trims to
        // "", and contains("") matches every name.
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<String> names = new ArrayList<>();
        for (Product product : ((ProductDaoImpl) viewModel.catalogDao).getAllProducts()) {
            String name = product.productName;
            // Null names are skipped. Duplicates are checked by exact string, so "Tea" and "tea"
            // can both appear.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(query) && !names.contains(name)) {
                names.add(name);
                // Scanning stops at ten distinct names, taken in the order getAllProducts returns
                // them.
                if (names.size() >= 10) {
                    break;
                }
            }
        }
        Object current;
        // This is a compare-and-set retry. It reads the current state, builds the updated copy
        // with with(5, names), and tries again if uiState changed in between, so a concurrent
        // update is not overwritten.
        do {
            current = viewModel.uiState.getValue();
        } while (!viewModel.uiState.compareAndSet(current, ((CategoryState) current).with(5, names)));
        return kotlin.Unit.INSTANCE;
    }
}

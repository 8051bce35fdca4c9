/*
 * Runs one of four view-model actions picked by kind, reading and writing two shared state cells.
 * Kind 0 starts a catalog job unless one is already in progress; kind 2 adds the trimmed nameState
 * text as a category; every other kind adds that text as an entry. All branches return
 * Unit.INSTANCE.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategoryActionTask implements ActionFunction {
   public final byte kind;
   public final ProductArchiveViewModel viewModel;
   public final ValueState nameState;
   public final ValueState flagState;

   public CategoryActionTask(final ProductArchiveViewModel viewModel, final ValueState nameState, final ValueState flagState, final byte kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.nameState = nameState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;

      switch (kind) {
         case 0 -> {
            // In this branch nameState holds a Boolean and is cleared to false, while flagState
            // supplies the loader.
            Boolean hidden = Boolean.FALSE;
            nameState.setValue(hidden);
            CatalogLoader loader = (CatalogLoader) flagState.getValue();
            MessageCallback callback = new MessageCallback((byte) 0);
            // While a catalog job is marked in progress, only the callback is told, with a
            // message, and nothing is launched.
            if (((CategoryState) viewModel.stateView.source.getValue()).updatingCatalog) {
               callback.invoke(hidden, viewModel.getString(R.string.vm_catalog_in_progress));
            } else {
               CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new TaskBlock(viewModel, loader, callback, null, (byte) 19), 3);
            }
            return unit;
         }
         case 1 -> {
            // Blank text does nothing, and flagState is left unchanged.
            if (!StringChecks.isBlank((String) nameState.getValue())) {
               viewModel.addEntry((String) nameState.getValue());
               flagState.setValue(Boolean.FALSE);
            }
            return unit;
         }
         case 2 -> {
            if (!StringChecks.isBlank((String) nameState.getValue())) {
               String name = (String) nameState.getValue();
               String category = StringChecks.trim(name).toString();
               // If the trimmed text is blank the UI state is left alone, but flagState is still
               // reset below.
               if (!StringChecks.isBlank(category)) {
                  MutableStateFlow uiState = viewModel.state;
                  Object current;
                  List categories;
                  CategoryState state;
                  // Retry until the updated state is published without a concurrent change.
                  do {
                     current = uiState.getValue();
                     state = (CategoryState) current;
                     // Recomputed from the freshly read state on every try, so a concurrent change
                     // to categories is kept rather than overwritten; the new list is the old one
                     // plus the category, passed through distinct and sorted.
                     categories = CollectionOps.sorted(CollectionOps.distinct(CollectionOps.plus((Collection) state.categories, category)));
                  } while (!uiState.compareAndSet(current,
                        CategoryState.copy(state, null,
                        ProductFormState.copy(state.productForm, null, null, null, category, null, null, null, null, null, null, null, false, false,
                        null, 32759), null, categories, null, null, null, null, false, false, false, null, null, null,
                        null, null, false, null, 0, 0, 0, null, null, null, null,
                        new ErrorEvent(viewModel.getString(R.string.vm_category_added_fmt, category)), false, null, null, null, null, false,
                        false, 0, null, false, null, null, false, null, 0L, -67108875, 1023)));
               }
               flagState.setValue(Boolean.FALSE);
            }
            return unit;
         }
         default -> {
            if (!StringChecks.isBlank((String) nameState.getValue())) {
               viewModel.addEntry((String) nameState.getValue());
               flagState.setValue(Boolean.FALSE);
            }
            return unit;
         }
      }
   }
}

/*
 * Deletes the selected product rows (kind 3; a coroutine block run on the IO dispatcher): each
 * selected row, or row id, is removed, then the selection is cleared and the lists reloaded.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveTeamNameTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ProductArchiveViewModel viewModel;
    public final Set<?> selected;
    public final byte kind;

    public SaveTeamNameTask(ProductArchiveViewModel viewModel, Set<?> selected, Continuation<?> completion, byte kind) {
        this.viewModel = viewModel;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        for (Object item : selected) {
            if (item instanceof ProductBatch) {
                viewModel.archiveDao.delete((ProductBatch) item);
            } else if (item instanceof Number) {
                viewModel.archiveDao.deleteById(((Number) item).longValue());
            }
        }
        Object current;
        do {
            current = viewModel.uiState.getValue();
        } while (!viewModel.uiState.compareAndSet(current, ((CategoryState) current).with(6, Collections.emptySet())));
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}

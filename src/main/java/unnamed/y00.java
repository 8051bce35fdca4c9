/*
 * Settings card content: the areas (the view model's categories), one per line, and an add button
 * that opens the add-area dialog.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

public final class y00 implements ComposeLambda {
    public final MutableValue addDialogState;
    public final BooleanState uiState;
    public final ProductArchiveViewModel viewModel;

    public y00(MutableValue addDialogState, BooleanState uiState, ProductArchiveViewModel viewModel) {
        this.addDialogState = addDialogState;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Object state = uiState.getValue();
        List<?> areas = state instanceof CategoryState ? (List<?>) ((CategoryState) state).categories : null;
        if (areas != null) {
            for (Object area : areas) {
                TextComposables.text(String.valueOf(area), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            }
        }
        ComposeComponents.textButton((ActionFunction) () -> {
            addDialogState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, null, true, null, null, null, (ComposeLambda) (s, cc, flags) -> {
            TextComposables.text(StringResources.stringResource(R.string.ui_add, (Composer) cc), null, 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (Composer) cc, 0, 0, 262142);
            return Unit.INSTANCE;
        }, c, 0, 0);
        return Unit.INSTANCE;
    }
}

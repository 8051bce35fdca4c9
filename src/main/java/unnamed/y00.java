/*
 * Settings card content: the storage areas (ValueHolder3.getAreas: A区, B区 and the added ones),
 * one per line, drawn again as the view model's state changes, and an add button that opens the
 * add-area dialog, in a column padded by 14 as the other settings cards' content.
 */
package unnamed;

import com.example.hxhapp.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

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
        uiState.getValue();
        Nodes.layout(c, 0x7930, Mods.padding(null, 14f), ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                c.real, 0), () -> {
            for (String area : ValueHolder3.getInstance(viewModel.application).getAreas()) {
                TextComposables.text(area, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            }
            ComposeComponents.textButton((ActionFunction) () -> {
                addDialogState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, null, true, null, null, null, (ComposeLambda) (s, cc, flags) -> {
                TextComposables.text(StringResources.stringResource(R.string.ui_add, (Composer) cc), null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (Composer) cc, 0, 0, 262142);
                return Unit.INSTANCE;
            }, c, 0, 0);
        });
        return Unit.INSTANCE;
    }
}

/*
 * The product card's menu: mark or unmark as processed, edit and delete. Each entry closes the
 * menu first, then hands the card's item to its action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three entries are drawn in a fixed order. The label of the first depends on marked, chosen when
 * this object was built.
 */
public final class ItemMenuContent implements ComposeLambda {
    public final oc3 onClick;
    public final BatchRecord item;
    public final oc3 onEdit;
    public final oc3 onDelete;
    public final boolean marked;
    public final r05 sheetVisible;

    public ItemMenuContent(oc3 onClick, BatchRecord item, oc3 onEdit, oc3 onDelete, boolean marked, r05 sheetVisible) {
        this.onClick = onClick;
        this.item = item;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.marked = marked;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // When the item is already marked, the first entry offers to unmark it.
        entry(composer, 0x6d31, mea.b(marked ? R.string.common_unmark_processed : R.string.common_mark_processed, composer),
                HashSeeds.UNSPECIFIED, onClick);
        entry(composer, 0x6d32, mea.b(R.string.comp_edit_batch, composer), HashSeeds.UNSPECIFIED, onEdit);
        // Only delete uses the alert colour; the other two pass UNSPECIFIED.
        entry(composer, 0x6d33, mea.b(R.string.misc_delete, composer), ConfigValue.DEFAULT.alert, onDelete);
        return Unit.INSTANCE;
    }

    /**
     * Shared by all three entries. Each entry gets its own group key so they stay apart across
     * recompositions.
     */
    private void entry(Composer composer, int key, String label, long color, oc3 action) {
        ClickBoxes.box(composer, key, Mods.padding(EmptyModifier.INSTANCE, 16f, 12f, 0), true, () -> {
            // The sheet is hidden before the action runs, so it closes even when the action opens
            // something else.
            sheetVisible.setValue(Boolean.FALSE);
            // A null action makes the entry only close the menu.
            if (action != null) action.invoke(item);
            return Unit.INSTANCE;
        }, (Function2<Object, Object, Object>) (c, ch) -> {
            Texts.text((Composer) c, label, null, color, TextUnits.UNSPECIFIED, null, null, 1);
            return Unit.INSTANCE;
        });
    }
}

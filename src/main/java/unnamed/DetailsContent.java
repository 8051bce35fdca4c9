/*
 * A product card's details block (kind 1): barcode, shelf life and save time of the item, one
 * labelled row each, leaving out those it has no value for.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class DetailsContent implements ComposeLambda {
    public final byte kind;
    public final BatchRecord item;
    public final boolean marked;

    public DetailsContent(byte kind, BatchRecord item, boolean marked) {
        this.kind = kind;
        this.item = item;
        this.marked = marked;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        String shelfLife = item.getShelfLife() > 0 ? item.getShelfLife() + (item.getShelfLifeUnit() != null ? item.getShelfLifeUnit() : "") : null;
        row(composer, 0x6431, R.string.export_col_barcode, item.getBarcode());
        row(composer, 0x6432, R.string.round_field_shelf_life, shelfLife);
        row(composer, 0x6433, R.string.web_server_col_save_time, item.getSaveTime());
        return Unit.INSTANCE;
    }

    private void row(Composer composer, int key, int label, String value) {
        composer.Z(key);
        if (value != null && !value.trim().isEmpty()) {
            CacheUiComponents.showInfoRow(mea.b(label, composer), value, false, 0L, composer, 0, 12);
        }
        composer.p(false);
    }
}

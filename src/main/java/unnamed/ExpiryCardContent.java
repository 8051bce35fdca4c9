/*
 * The batch card's body: the product name (tap to edit), barcode and expiry date, the expiry
 * status, a bar of the shelf life left, and a delete button that asks for a second tap. A tap
 * elsewhere on the card calls onClick.
 */
package unnamed;

import com.example.hxhapp.R;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import kotlin.Unit;

public final class ExpiryCardContent implements BinaryCallback {
    public final long accentColor;
    public final AnimatedState shelfProgress;
    public final long progressColor;
    public final boolean isDark;
    public final BatchRecord batch;
    public final boolean isArchived;
    public final boolean highlighted;
    public final ExpiryState expiryState;
    public final Long daysLeft;
    public final boolean selected;
    public final AnimatableValue blinkAlpha;
    public final ConfigAction onDelete;
    public final MutableValue visible;
    public final MutableValue menuExpanded;
    public final ConfigAction onEdit;
    public final ConfigAction onClick;
    public final MutableValue confirmDelete;

    public ExpiryCardContent(long accentColor, AnimatedState shelfProgress, long progressColor, boolean isDark, BatchRecord batch,
            boolean isArchived, boolean highlighted, ExpiryState expiryState, Long daysLeft, boolean selected, AnimatableValue blinkAlpha,
            ConfigAction onDelete, MutableValue visible, MutableValue menuExpanded, ConfigAction onEdit, ConfigAction onClick,
            MutableValue confirmDelete) {
        this.accentColor = accentColor;
        this.shelfProgress = shelfProgress;
        this.progressColor = progressColor;
        this.isDark = isDark;
        this.batch = batch;
        this.isArchived = isArchived;
        this.highlighted = highlighted;
        this.expiryState = expiryState;
        this.daysLeft = daysLeft;
        this.selected = selected;
        this.blinkAlpha = blinkAlpha;
        this.onDelete = onDelete;
        this.visible = visible;
        this.menuExpanded = menuExpanded;
        this.onEdit = onEdit;
        this.onClick = onClick;
        this.confirmDelete = confirmDelete;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ClickBoxes.box(c, 0x6c01, SizeModifiers.FILL_MAX_WIDTH, true, () -> onClick.invoke(batch), (BinaryCallback) (c2, ch) -> {
            Composer inner = (Composer) c2;
            Nodes.layout(inner, 0x6c03, SizeModifiers.FILL_MAX_WIDTH, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), inner.real, 0), () -> body(inner));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void body(Composer inner) {
        ClickBoxes.box(inner, 0x6c02, null, onEdit != null, () -> onEdit.invoke(batch), (BinaryCallback) (c3, ch3) -> {
            TextComposables.text(batch.getProductName(), null, accentColor, 0L, TextWeight.MEDIUM, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (Composer) c3, 0, 0, 131070);
            return Unit.INSTANCE;
        });
        CacheUiComponents.showKeyValue(batch.getBarcode(), batch.getExpiryDate(), inner, 0);
        CacheUiComponents.showExpiryStatus(expiryState, daysLeft, null, inner, 0);
        float share = ((Number) shelfProgress.getValue()).floatValue();
        ProgressBars.drawProgress(SizeModifiers.height(SizeModifiers.FILL_MAX_WIDTH, 4.0F),
                new ProgressStep(1, HashSeeds.withAlpha(0.18F, progressColor), new AnimatableValue(share), false, 1,
                        progressColor, progressColor), inner, 0);
        boolean confirming = Boolean.TRUE.equals(confirmDelete.getValue());
        AddButtons.textButton(() -> {
            if (confirming) {
                confirmDelete.setValue(false);
                onDelete.invoke(batch);
            } else {
                confirmDelete.setValue(true);
            }
            return Unit.INSTANCE;
        }, null, true, null, null, null, (BinaryCallback) (c4, ch4) -> {
            TextComposables.text(StringResources.getText(confirming ? R.string.dialog_delete_confirm_title : R.string.misc_delete,
                    (Composer) c4), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) c4, 0, 0, 131070);
            return Unit.INSTANCE;
        }, inner, 0, 0);
    }
}

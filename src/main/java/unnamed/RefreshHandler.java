/*
 * Dismiss button of the team watch screen's add sheet (kind 13): "cancel" closes it.
 */
package unnamed;

import com.example.hxhapp.R;

public final class RefreshHandler implements BinaryCallback {
    public final MutableValue state;
    public final byte kind;

    public RefreshHandler(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The button's click action is a ToggleHandler over the same state with kind 17. The label
        // is the localized cancel text, and both are built afresh on each composition.
        ComposeComponents.textButton(new ToggleHandler(state, (byte) 17), null, true, null, null, null,
                ConfigFields.label(StringResources.getText(R.string.ui_cancel, (Composer) composer)), (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Dismiss button of the dashboard's catalog update dialog: closes it.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class AdminDismissButton implements BinaryCallback {
    public final MutableValue show;
    public final byte kind;

    public AdminDismissButton(MutableValue show, byte kind) {
        this.show = show;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        // Composer.of turns the raw first argument into a Composer, which both the text lookup and
        // the button need.
        Composer composer = Composer.of(c);
        HeaderContent.button(composer, StringResources.getText(R.string.dialog_btn_cancel, composer), true, false, () -> {
            // The click only sets the shared state to FALSE; the code that reads show then stops
            // drawing the dialog.
            show.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

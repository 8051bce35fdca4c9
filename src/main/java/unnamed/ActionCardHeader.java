/*
 * The action card dialog's confirm button: hands the entered title, description and text size to
 * the card's content callback.
 */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

public final class ActionCardHeader implements BinaryCallback {
    public final ComposeLambda content;
    public final StateHolder title;
    public final StateHolder description;
    public final StateHolder textSize;
    public final byte kind;

    public ActionCardHeader(ComposeLambda content, StateHolder title, StateHolder description, StateHolder textSize, byte kind) {
        this.content = content;
        this.title = title;
        this.description = description;
        this.textSize = textSize;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The three states are read when the button is clicked, not when it is drawn, so the
        // latest typed values reach content in the order title, description, text size.
        ActionFunction onClick = () -> content.invoke(title.getValue(), description.getValue(), textSize.getValue());
        // The confirm button is always enabled, so content is called even when the fields are
        // empty.
        ComposeComponents.textButton(onClick, null, true, null, null, null, (ComposeLambda) (scope, c, flags) -> {
            TextComposables.text(StringResources.stringResource(R.string.dialog_btn_confirm, (Composer) c), null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
            return Unit.INSTANCE;
        }, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/* The confirm button labels (batch form submit, area pick): the confirm text. */
package unnamed;

import com.example.hxhapp.R;

public final class ButtonContents {
    public static final ScopeLambda LABEL = new ScopeLambda(0x7501, false,
            (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (composer, changed) -> {
                Texts.text((Composer) composer, StringResources.string(R.string.dialog_btn_confirm, (Composer) composer), null,
                        HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
                return kotlin.Unit.INSTANCE;
            });

    public static final ScopeLambda CONFIRM_CONTENT = LABEL;

    private ButtonContents() {}
}

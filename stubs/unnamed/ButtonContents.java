/* The batch form's submit button label: the confirm text. */
package unnamed;

import com.example.hxhapp.R;

public final class ButtonContents {
    public static final ScopeLambda LABEL = new ScopeLambda(0x7501, false,
            (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (composer, changed) -> {
                Texts.text((Composer) composer, StringResources.string(R.string.dialog_btn_confirm, (Composer) composer), null,
                        HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
                return kotlin.Unit.INSTANCE;
            });

    private ButtonContents() {}
}

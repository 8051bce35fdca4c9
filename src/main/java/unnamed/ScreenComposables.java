/*
 * Button labels of ComposeScreenContent: OK for the single button, confirm and cancel for the pair.
 */
package unnamed;

import com.example.hxhapp.R;

public final class ScreenComposables {
    /**
     * Built once when the class loads, so each label is the same lambda object across
     * recompositions. Each one has its own key, from 0x7a01 to 0x7a03.
     */
    public static final ScopeLambda singleButtonContent = label(0x7a01, R.string.ui_ok);
    public static final ScopeLambda firstButtonContent = label(0x7a02, R.string.dialog_btn_confirm);
    public static final ScopeLambda secondButtonContent = label(0x7a03, R.string.ui_cancel);

    private ScreenComposables() {
    }

    private static ScopeLambda label(int key, int text) {
        return new ScopeLambda(key, false, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (composer, changed) -> {
            // Only the resource id is kept. The text itself is fetched through the composer each
            // time the label is composed.
            Texts.text((Composer) composer, StringResources.string(text, (Composer) composer), null,
                    HashSeeds.UNSPECIFIED, TextUnits.UNSPECIFIED, null, null, 1);
            return kotlin.Unit.INSTANCE;
        });
    }
}

/*
 * Small button composables: a labelled key button, and a text input with a confirm button.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ButtonComponents {
    private ButtonComponents() {}

    /**
     * Wraps the text in composable content, for use as a button's label slot.
     */
    static ScopeLambda label(String text) {
        return new ScopeLambda(0x4b42, false, (Function2<Object, Object, kotlin.Unit>) (c, changed) -> {
            Texts.text((Composer) c, text, null, 0L, 0L, null, null, 1);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The button is always enabled, and the label is the only content.
     */
    public static void keyButton(String label, Object modifier, ActionFunction onClick, Composer composer, int changed) {
        ComposeComponents.button(onClick, modifier, true, null, null, null, null, null, label(label), composer, 0, 0);
    }

    public static void keyInput(String value, ActionFunction onConfirm, ConfigAction onValueChange, Composer composer,
            int changed) {
        // The input reports edits through onValueChange, and the confirm button beside it calls
        // onConfirm with the current value held by the caller.
        CacheUiComponents.showTextInput(value, onValueChange, "", null, null, null, null, true, false, null, composer,
                0, 1016);
        ComposeComponents.button(onConfirm, null, true, null, null, null, null, null,
                label(StringResources.get(com.example.hxhapp.R.string.dialog_btn_confirm, composer)), composer, 0, 0);
    }
}

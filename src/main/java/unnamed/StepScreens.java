/*
 * The three step screens of the step form: an input, the step's message, a confirm button (off
 * while busy); the second adds a back button, the third a check box toggle.
 */
package unnamed;

import com.example.hxhapp.R;

/**
 * Each step is laid out the same way: an input field, then the optional message, then the buttons.
 * Each confirm button passes the input's value as it stood when the screen was last composed.
 */
public final class StepScreens {
    private StepScreens() {}

    /**
     * On the first composition, when the composer's slot is EMPTY, this stores a new SnapshotValue
     * holding initial. Later compositions return the stored value, and initial is ignored.
     */
    private static MutableValue remember(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        if (value == ComposeConstants.EMPTY) {
            value = new SnapshotValue(initial);
            composer.updateRememberedValue(value);
        }
        return (MutableValue) value;
    }

    /**
     * The field is bound to a remembered string that starts out "". Its StateSetter writes each
     * edit back, which triggers a new composition. The message shows only when it is non-null and
     * non-empty.
     */
    private static String input(boolean busy, String text, Composer composer) {
        MutableValue input = remember(composer, "");
        CacheUiComponents.showTextInput((String) input.getValue(), new StateSetter(input, (byte) 0), "", null, null,
                null, null, true, false, null, composer, 0, 1016);
        if (text != null && !text.isEmpty()) {
            Texts.text(composer, text, null, 0L, 0L, null, null, 0);
        }
        // Returns the text as read in this composition. The button lambdas capture this string, so
        // a field holding "abc" submits "abc".
        return (String) input.getValue();
    }

    private static ScopeLambda confirm(Composer composer) {
        return ButtonComponents.label(StringResources.get(R.string.dialog_btn_confirm, composer));
    }

    /**
     * The confirm button is disabled while busy is true.
     */
    public static void firstStep(boolean busy, String text, StepHandler handler, Composer composer, int changed) {
        String value = input(busy, text, composer);
        ComposeComponents.button((ActionFunction) () -> {
            handler.submit(value);
            return kotlin.Unit.INSTANCE;
        }, null, !busy, null, null, null, null, null, confirm(composer), composer, 0, 0);
    }

    public static void secondStep(boolean busy, String text, ActionFunction back, StepCallback callback,
            Composer composer, int changed) {
        String value = input(busy, text, composer);
        // The back button shows "←" and is also disabled while busy.
        ComposeComponents.textButton(back, null, !busy, null, null, null, ButtonComponents.label("←"), composer, 0, 0);
        ComposeComponents.button((ActionFunction) () -> {
            // The second step always passes false as the flag.
            callback.submit(value, false);
            return kotlin.Unit.INSTANCE;
        }, null, !busy, null, null, null, null, null, confirm(composer), composer, 0, 0);
    }

    public static void thirdStep(boolean busy, String text, boolean flag, StepCallback callback, Composer composer,
            int changed) {
        String value = input(busy, text, composer);
        // The flag only seeds the toggle the first time. Once stored, a changed flag argument does
        // not reset it.
        MutableValue checked = remember(composer, flag);
        boolean on = Boolean.TRUE.equals(checked.getValue());
        // Sets the opposite of on, the value read in this composition. The box shows "☑" when on
        // and "☐" when off.
        ComposeComponents.textButton((ActionFunction) () -> {
            checked.setValue(!on);
            return kotlin.Unit.INSTANCE;
        }, null, !busy, null, null, null, ButtonComponents.label(on ? "☑" : "☐"), composer, 0, 0);
        ComposeComponents.button((ActionFunction) () -> {
            // Submits the toggle state as read in this composition, together with the input.
            callback.submit(value, on);
            return kotlin.Unit.INSTANCE;
        }, null, !busy, null, null, null, null, null, confirm(composer), composer, 0, 0);
    }
}

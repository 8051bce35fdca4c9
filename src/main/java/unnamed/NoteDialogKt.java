/*
 * The note editing dialog: a text field on the note, saved through onSave.
 */
package unnamed;

public final class NoteDialogKt {
    private NoteDialogKt() {
    }

    /**
     * Shows a dialog whose confirm button saves the edited text and whose cancel button only
     * dismisses.
     */
    public static void NoteEditDialog(String noteText, mc3 onDismiss, oc3 onSave, Composer composer, int changed) {
        Object held = composer.O();
        // The text state is created from noteText, or from "" when noteText is null, only when the
        // held value equals bw1.a; otherwise the existing held value is reused.
        if (held == bw1.a) {
            held = States.mutableStateOf(noteText == null ? "" : noteText);
            composer.i0(held);
        }
        r05 text = (r05) held;
        h5a.a(onDismiss, MainDialogs.lambda(composer, (c, ch) -> {
                    // Confirm passes the current text to onSave first and then returns onDismiss's
                    // result, so saving always precedes closing.
                    MainDialogs.button((Composer) c, (mc3) () -> { onSave.invoke(text.getValue()); return onDismiss.invoke(); },
                            mea.b(android.R.string.ok, (Composer) c));
                    return null;
                }), null, MainDialogs.lambda(composer, (c, ch) -> {
                    // Cancel only runs onDismiss, so edits are dropped.
                    MainDialogs.button((Composer) c, onDismiss, mea.b(android.R.string.cancel, (Composer) c));
                    return null;
                }), null, MainDialogs.lambda(composer, new StateDialogContent(text, (byte) 1)), null, 0L, 0L, 0L, 0L, null,
                composer, 0, 0);
    }
}

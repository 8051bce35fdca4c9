package unnamed;

/* Stand-in for Compose's text field semantics owner (renamed): its state, value and flags, and
 * replacing the whole text from autofill or accessibility. */
public class AutofillToggleOwner {
    public AutofillOwnerState state;
    public TextFieldValue textValue;
    public boolean readOnly;
    public boolean enabled = true;

    public static void updateText(AutofillOwnerState state, String text, boolean readOnly, boolean enabled) {
        if (readOnly || !enabled || state.onValueChange == null) {
            return;
        }
        state.onValueChange.invoke(new TextFieldValue(new AnnotatedText(text), TextRanges.pack(text.length(), text.length()), null));
    }
}

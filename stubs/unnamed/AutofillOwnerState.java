package unnamed;

/* Stand-in for Compose's legacy text field state (renamed): autofill flags, the layout result,
 * the input session, the edit processor and the value-change callback. */
public class AutofillOwnerState {
    public final SnapshotValueState autofillHighlighted = new SnapshotValueState();
    public final SnapshotValueState justAutofilled = new SnapshotValueState();
    public final SnapshotValueState layoutResult = new SnapshotValueState();
    public Cache cache;
    public PersistedState processor;
    public ResultConsumer2 onValueChange;

    public Object current() {
        return layoutResult.getValue();
    }
}

/*
 * The selection of an editable text (the renamed TextFieldSelectionManager): its field state,
 * offset mapping and current value, the handle positions and dismissing the selection toolbar.
 */
package unnamed;

public class SelectionController {
    public LayoutState state;
    public OffsetMapper offsetMapper = OffsetMapper.IDENTITY;
    public TextFieldValue value;
    public long startHandle;
    public long endHandle;
    public boolean toolbarShown;

    public TextFieldValue currentValue() {
        return value;
    }

    /* The packed position of the start (true) or end handle. */
    public long handlePosition(boolean start) {
        return start ? startHandle : endHandle;
    }

    public void dismiss() {
        toolbarShown = false;
    }
}

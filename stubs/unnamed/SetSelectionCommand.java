/*
 * Clamps both ends into 0..length, e.g. length 5: (-2, 9) → (0, 5).
 */
package unnamed;

/* Stand-in for Compose's SetSelectionCommand (renamed): selects [start, end], clamped. */
public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        int length = String.valueOf(buffer.text).length();
        buffer.selectionStart = Math.max(0, Math.min(start, length));
        buffer.selectionEnd = Math.max(0, Math.min(end, length));
    }
}

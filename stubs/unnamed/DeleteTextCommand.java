/*
 * Unlike Compose, which rejects negative lengths, this stub takes them unchecked and leaves the
 * composition range untouched.
 */
package unnamed;

/* Stand-in for Compose's DeleteSurroundingTextCommand (renamed): deletes text before and after
 * the selection. */
public final class DeleteTextCommand implements EditCommand {
    public final int lengthBefore;
    public final int lengthAfter;

    public DeleteTextCommand(int lengthBefore, int lengthAfter) {
        this.lengthBefore = lengthBefore;
        this.lengthAfter = lengthAfter;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        String current = String.valueOf(buffer.text);
        int end = Math.min(current.length(), buffer.selectionEnd + lengthAfter);
        int start = Math.max(0, buffer.selectionStart - lengthBefore);
        buffer.text = current.substring(0, start) + current.substring(buffer.selectionStart, buffer.selectionEnd) + current.substring(end);
        buffer.selectionEnd = start + (buffer.selectionEnd - buffer.selectionStart);
        buffer.selectionStart = start;
    }
}

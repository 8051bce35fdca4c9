/*
 * Stand-in for Compose's EditingBuffer: the text being edited, its selection and composition.
 */
package unnamed;

public class EditingBuffer {
    public Object text;
    public int selectionStart;
    public int selectionEnd;
    public TextRange composition;

    public EditingBuffer(BoundaryText text, int selectionStart, int selectionEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public TextRange getComposition() {
        return composition;
    }
}

/*
 * A text layout result (the renamed TextLayoutResult): its paragraphs give cursor rectangles.
 */
package unnamed;

public class TextLayout {
    public final Paragraphs paragraphs;

    public TextLayout(Paragraphs paragraphs) {
        this.paragraphs = paragraphs;
    }

    public interface Paragraphs {
        Bounds cursorRect(int offset);
    }
}

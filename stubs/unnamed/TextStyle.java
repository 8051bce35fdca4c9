/* A text style under another renamed name of Compose's TextStyle; see StyleSpec. */
package unnamed;

public class TextStyle extends StyleSpec {
    public TextStyle(StyleSpec s) {
        super(s.color, s.fontSize, s.fontWeight, s.fontFamily, s.letterSpacing, s.textAlign, s.lineHeight);
    }
}

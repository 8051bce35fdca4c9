/*
 * Stand-in for Compose's TextFieldValue: the text, its packed selection and its composition
 * range (null when nothing is being composed).
 */
package unnamed;

public final class TextFieldValue {
    public final AnnotatedText text;
    public final AnnotatedText annotatedString;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(AnnotatedText text, long selection, TextRange composition) {
        this.text = text;
        this.annotatedString = text;
        this.selection = selection;
        this.composition = composition;
    }
}

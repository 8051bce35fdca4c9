/*
 * The archive screen's edit form. copy keeps the base's values and takes the category from the
 * arguments (its fourth value), as the callers use it; the other arguments and the default mask
 * leave the form as it was.
 */
package unnamed;

public final class EditorState {
    public final String category;

    public EditorState(String category) {
        this.category = category;
    }

    public static EditorState copy(EditorState base, Object... values) {
        Object category = values.length > 3 ? values[3] : null;
        return new EditorState(category instanceof String ? (String) category : base == null ? null : base.category);
    }
}

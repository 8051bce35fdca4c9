/*
 * The archive screen's state as the category actions read it: whether a catalogue update runs,
 * the categories and the edit form, and a message. copy keeps the base and takes from its
 * arguments the new form, category list and message that the callers pass.
 */
package unnamed;

import java.util.List;

public final class ArchiveUiState {
    public final boolean catalogInProgress;
    public final List categories;
    public final EditorState editor;
    public final UiMessage message;

    public ArchiveUiState(boolean catalogInProgress, List categories, EditorState editor, UiMessage message) {
        this.catalogInProgress = catalogInProgress;
        this.categories = categories;
        this.editor = editor;
        this.message = message;
    }

    public static ArchiveUiState copy(ArchiveUiState base, Object... values) {
        List categories = base.categories;
        EditorState editor = base.editor;
        UiMessage message = base.message;
        for (Object value : values) {
            if (value instanceof List) {
                categories = (List) value;
            } else if (value instanceof EditorState) {
                editor = (EditorState) value;
            } else if (value instanceof UiMessage) {
                message = (UiMessage) value;
            }
        }
        return new ArchiveUiState(base.catalogInProgress, categories, editor, message);
    }
}

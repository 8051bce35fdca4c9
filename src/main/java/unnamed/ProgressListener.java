/*
 * Progress report of an import. Kinds 6 and 7 put the percentage into the archive screen's
 * importProgress (state slot 34); kind 9 (the backup screen's Excel import, which shows a plain
 * wait dialog) ignores it.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressListener {
    public final Object target;
    public final byte kind;

    public ProgressListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onProgress(int current, int total) {
        onProgress(total > 0 ? (int) ((long) current * 100 / total) : 0);
    }

    public void onProgress(int percent) {
        if (kind != 6 && kind != 7) {
            return;
        }
        MutableStateFlow state = ((ProductArchiveViewModel) target).uiState;
        Object current;
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, ((CategoryState) current).with(34, percent)));
    }
}

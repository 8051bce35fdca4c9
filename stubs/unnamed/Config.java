/*
 * Stand-in for an R8-merged library class that callers use in three roles: ML Kit recognizer
 * options (detector options and flags), a CameraX image reader proxy (wrapping an ImageReader),
 * a CameraX option set (options and their values, read by option), and a text field's selection
 * manager (its state, the position-to-offset mapping and the value-change callback).
 */
package unnamed;

import android.media.ImageReader;

import java.util.LinkedHashMap;
import java.util.Set;

public final class Config {
    public final OptionsHolder options;
    public final int flags;
    public final ImageReader reader;
    public final LinkedHashMap<CaptureOption, Object> values = new LinkedHashMap<>();
    public Object state;
    public ConfigAction offsetForPosition;
    public ConfigAction onValueChange;

    public Config(OptionsHolder options, int flags) {
        this.options = options;
        this.flags = flags;
        this.reader = null;
    }

    public Config(ImageReader reader) {
        this.options = null;
        this.flags = 0;
        this.reader = reader;
    }

    public Set<CaptureOption> getOptions() {
        return values.keySet();
    }

    public Object getValue(CaptureOption option) {
        return values.get(option);
    }

    /* Moves the cursor (or the selection's start or end) to the character under position. */
    public void updateSelection(TextFieldValue value, long position, boolean isStartOfSelection, Object adjustment) {
        if (offsetForPosition == null || onValueChange == null) {
            return;
        }
        int offset = ((Number) offsetForPosition.invoke(position)).intValue();
        int start = isStartOfSelection ? offset : TextRange.getStart(value.selection);
        onValueChange.invoke(new TextFieldValue(value.text, RangePacking.pack(start, offset), value.composition));
    }
}

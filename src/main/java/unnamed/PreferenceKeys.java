/*
 * Keys: the stored screen value and schema version in a preferences map, and the served Compose
 * semantics keys for progress range and autofill.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;

public final class PreferenceKeys {
    public static final String STRING_VALUE = "string_value";
    public static final String SCHEMA_VERSION = "schema_version";
    public static final Object rangeInfo = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
    public static final Object autofillKey = SemanticsActions.INSTANCE.getOnAutofillText();
}

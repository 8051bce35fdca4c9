/*
 * Writes a screen's stored value into a preferences map: the string itself, the schema version it
 * was written with, or a clean start.
 */
package unnamed;

public final class PreferenceHelper3 {
    public static final SharedMarker[] markers = new SharedMarker[0];

    public static void writeString(xi6 preferences, String value) {
        preferences.b(PreferenceKeys.STRING_VALUE, value);
    }

    public static void setSchemaVersion(xi6 preferences, int version) {
        preferences.b(PreferenceKeys.SCHEMA_VERSION, Integer.valueOf(version));
    }

    public static void clearAll(xi6 preferences) {
        preferences.values.clear();
    }

    /* Semantics properties of a toggleable node. */
    public static void setToggleState(SemanticsScope scope, ToggleStates state) { scope.set("ToggleableState", state); }

    public static void setToken(SemanticsScope scope, EmptyToken role) { scope.set("Role", role); }

    public static void setAutofillValue(SemanticsScope scope, AutofillToggleValue value) { scope.set("ContentDataValue", value); }

    public static void setAction(SemanticsScope scope, ToggleClickAction action) { scope.set("OnClick", action); }

    public static void applyFlag(SemanticsScope scope) { scope.set("Flag", Boolean.TRUE); }

    public static void applySecondaryFlag(SemanticsScope scope) { scope.set("SecondaryFlag", Boolean.TRUE); }

    public static void setAxisRange(SemanticsScope scope, AxisRange range) { scope.set("HorizontalScrollAxisRange", range); }
}

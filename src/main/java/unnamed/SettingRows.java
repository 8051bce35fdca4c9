/*
 * A settings row: its label and description as a clickable option running the row's action.
 */
package unnamed;

public final class SettingRows {
    private SettingRows() {
    }

    public static void row(String label, String description, IconSource icon, ItemVariant variant, UiModifier modifier,
            ActionFunction action, Composer composer, int changed) {
        DialogUtils.choiceOption(label, description, ConfigValue.DEFAULT.containerColor, ConfigValue.DEFAULT.textColor,
                null, action, composer, 0, 0);
    }
}

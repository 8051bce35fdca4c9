/* The AutoMirrored.Filled.Rule icon, built once by its first caller and kept here. */
package unnamed;

public final class RuleIconHolder {
    public static StyleKey rule;

    private RuleIconHolder() {}
}

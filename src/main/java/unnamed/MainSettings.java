/*
 * The main screen's settings in the ui state: selection is the chosen settings entry, if any.
 */
package unnamed;

public final class MainSettings {
    public static final MainSettings DEFAULT = new MainSettings(null);
    public final Integer selection;

    public MainSettings(Integer selection) {
        this.selection = selection;
    }
}

/*
 * Restart of the dashboard's info card: draws it again with the same arguments.
 */
package unnamed;

import kotlin.Unit;

/**
 * A restart callback: when the composer calls it again, it repeats DashboardScreen.showInfoCard
 * with the arguments held here, so each field must carry exactly what the first call received.
 */
public final class InfoCardRestart implements BinaryCallback {
    public final String title, value;
    public final StyleKey icon;
    public final long accentColor, iconColor;
    public final BinaryCallback openAction;
    public final boolean show;
    public final ActionFunction onClick;
    /**
     * changed is the caller's changed-flag mask and is rewritten for the rerun; defaults is handed
     * back as given.
     */
    public final int changed, defaults;

    public InfoCardRestart(String title, String value, StyleKey icon, long accentColor, long iconColor,
            BinaryCallback openAction, boolean show, ActionFunction onClick, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.accentColor = accentColor;
        this.iconColor = iconColor;
        this.openAction = openAction;
        this.show = show;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Or'ing 1 into changed sets its lowest bit before BitMaskUtils.updateChangedFlags derives
        // the rerun's flags; the flags argument of invoke is not read.
        DashboardScreen.showInfoCard(title, value, icon, accentColor, iconColor, openAction, show, onClick,
                Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

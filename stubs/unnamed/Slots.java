/* The top bar's icon-button contents (placeholder icons). */
package unnamed;

public final class Slots {
    public static final ScopeLambda teamIcon = IconSlots.icon(0x7101, "Filled.Group");
    public static final ScopeLambda sharedIcon = IconSlots.icon(0x7102, "Filled.Share");
    public static final ScopeLambda entryIcon = IconSlots.icon(0x7103, "Filled.Edit");
    public static final ScopeLambda dashboardIcon = IconSlots.icon(0x7104, "Filled.Dashboard");

    private Slots() {}
}

/* The titled card field's leading icon content (a placeholder icon). */
package unnamed;

public final class FieldIcons {
    public static final ScopeLambda DEFAULT_ICON = IconSlots.icon(0x7301, "Filled.Edit");

    private FieldIcons() {}
}

/* Shared composable singletons (shrunk name): l the settings screen's language card content. */
package unnamed;

public final class nq8 {
    public static final SlotRenderer l = new SlotRenderer((byte) 1);

    private nq8() {
    }
}

/*
 * Title slots of the settings dialogs: DEFAULT_SHAPE the add-rule dialog's title, ALT_SHAPE the
 * add-area dialog's title (both drawn by DialogContentRenderer).
 */
package unnamed;

public final class CardSlots {
    public static final DialogContentRenderer DEFAULT_SHAPE = new DialogContentRenderer((byte) 10);
    public static final DialogContentRenderer ALT_SHAPE = new DialogContentRenderer((byte) 7);

    private CardSlots() {
    }
}

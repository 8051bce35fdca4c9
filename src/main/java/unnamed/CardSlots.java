/*
 * Title slots of the settings dialogs: DEFAULT_SHAPE the notification card's title, ALT_SHAPE the
 * add-area dialog's title (both drawn by DialogContentRenderer).
 */
package unnamed;

public final class CardSlots {
    public static final DialogContentRenderer DEFAULT_SHAPE = new DialogContentRenderer((byte) 13);
    public static final DialogContentRenderer ALT_SHAPE = new DialogContentRenderer((byte) 7);

    private CardSlots() {
    }
}

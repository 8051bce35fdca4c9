/*
 * The back key off the main screen: returns the screen string to "MAIN".
 */
package unnamed;

public final class ScreenBackAction implements mc3 {
    public final r05 currentScreen;
    public final byte kind;

    public ScreenBackAction(r05 currentScreen, byte kind) {
        this.currentScreen = currentScreen;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        currentScreen.setValue("MAIN");
        return kotlin.Unit.INSTANCE;
    }
}

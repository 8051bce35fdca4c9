/*
 * The date picker's mode toggle click: hands the mode to show next to onClick (kind 1 asks for
 * the input mode, 1; kind 2 for the calendar mode, 0).
 */
package unnamed;

public final class ModeSwitchClick implements NoArgAction {
    public final ConfigAction onClick;
    public final byte kind;

    public ModeSwitchClick(ConfigAction onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return onClick.invoke(Integer.valueOf(kind == 1 ? 1 : 0));
    }
}

/* The expiry-rule buttons' contents (placeholder icons). */
package unnamed;

public final class ButtonSlots {
    public static final ScopeLambda addRuleContent = IconSlots.icon(0x7201, "Filled.Add");
    public static final ScopeLambda deleteRuleContent = IconSlots.icon(0x7202, "Filled.Delete");

    private ButtonSlots() {}
}

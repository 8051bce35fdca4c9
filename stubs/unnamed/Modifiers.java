/*
 * Basic modifiers under the names the screens use: INSTANCE is the empty chain itself; also
 * fill-max-width, size, height and a row or column weight.
 */
package unnamed;

public final class Modifiers extends nw4 {
    public static final Modifiers INSTANCE = new Modifiers();
    public static final nw4 BASE = nw4.a, EMPTY = nw4.a, empty = nw4.a;
    public static final FillModifier fill = SizeModifiers.FILL_MAX_WIDTH;

    /* Keyed entries a semantics node carries. */
    public final java.util.Map<Object, Object> entries = new java.util.HashMap<>();

    private Modifiers() {
    }

    public static qw4 size(Object m, float size) { return Mods.size(m, size); }
    public static qw4 height(Object m, float height) { return Mods.height(m, height); }
    public static qw4 weight(Object m, float weight) { return new qw4(UiModifier.of(m)).then(new WeightModifier(weight, true)); }
    public static qw4 combine(Object first, Object second) { return new qw4(UiModifier.of(first)).then(second); }
}

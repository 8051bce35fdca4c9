/*
 * Padding modifiers under their shrunk names: g all sides, h and i horizontal/vertical,
 * j and k each side.
 */
package unnamed;

public final class zq9 {
    private zq9() {
    }

    public static qw4 g(Object m, float all) { return Mods.padding(m, all); }
    public static qw4 h(Object m, float h, float v) { return Mods.padding(m, h, v, 0); }
    public static qw4 i(Object m, float h, float v, int mask) { return Mods.padding(m, h, v, mask); }
    public static qw4 j(Object m, float s, float t, float e, float b) { return Mods.padding(m, s, t, e, b, 0); }
    public static qw4 k(Object m, float s, float t, float e, float b, int mask) { return Mods.padding(m, s, t, e, b, mask); }
}

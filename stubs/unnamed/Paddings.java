/*
 * Padding modifiers under a shrunk library name: all sides, symmetric and per edge (the mask
 * marks the arguments left at their default 0), handed on to served Compose (see Mods).
 */
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    public static qw4 padding(Object m, float all) {
        return Mods.padding(m, all);
    }

    public static qw4 paddingAll(Object m, float all) {
        return Mods.padding(m, all);
    }

    public static qw4 all(Object m, float all) {
        return Mods.padding(m, all);
    }

    public static qw4 symmetric(Object m, float horizontal, float vertical) {
        return Mods.padding(m, horizontal, vertical, 0);
    }

    public static qw4 paddingSymmetric(Object m, float horizontal, float vertical, int mask) {
        return Mods.padding(m, horizontal, vertical, mask);
    }

    public static qw4 paddingEach(Object m, float start, float top, float end, float bottom, int mask) {
        return Mods.padding(m, start, top, end, bottom, mask);
    }

    public static qw4 paddingEdges(Object m, float start, float top, float end, float bottom, int mask) {
        return Mods.padding(m, start, top, end, bottom, mask);
    }
}

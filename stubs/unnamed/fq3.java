/*
 * An icon under its shrunk name: (icon, description, modifier, tint). The icons are the screens'
 * own vector objects, which the served Icon cannot draw, so the icon's place is kept as an empty
 * box of the modifier's size.
 */
package unnamed;

public final class fq3 {
    private fq3() {
    }

    public static void a(Object icon, String description, Object modifier, long tint, Composer composer, int changed,
            int defaults) {
        u40.a(modifier != null ? modifier : Mods.size(nw4.a, 24f), composer, 0);
    }
}

/*
 * The Filled.Category icon under its shrunk name (a placeholder without path data, built once).
 */
package unnamed;

public final class ax9 {
    private static is3 icon;

    private ax9() {
    }

    public static synchronized is3 a() {
        if (icon == null) icon = new hs3("Filled.Category", 24f, 24f, 24f, 24f, 0L, 0, false, 96).b();
        return icon;
    }
}

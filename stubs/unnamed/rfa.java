/*
 * The Filled.CheckCircle icon under its shrunk name (a placeholder without path data, built once).
 */
package unnamed;

public final class rfa {
    private static is3 icon;

    private rfa() {
    }

    public static synchronized is3 a() {
        if (icon == null) icon = new hs3("Filled.CheckCircle", 24f, 24f, 24f, 24f, 0L, 0, false, 96).b();
        return icon;
    }
}

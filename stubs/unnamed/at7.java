/*
 * The single "no value" result (the renamed kotlin.Unit) under its shrunk name.
 */
package unnamed;

public final class at7 {
    public static final at7 a = new at7();

    private at7() {
    }
}

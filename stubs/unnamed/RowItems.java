/*
 * RowScope's weight under a shrunk library name: a row child's share of the remaining width
 * (see WeightModifier).
 */
package unnamed;

public final class RowItems {
    public static final RowItems INSTANCE = new RowItems();

    private RowItems() {
    }

    public qw4 weight(Object m, float weight, boolean fill) {
        return new qw4(UiModifier.of(m)).then(new WeightModifier(weight, fill));
    }
}

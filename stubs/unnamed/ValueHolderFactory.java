/* Stand-in for Compose's Saver factory (the renamed Saver(save, restore)): pairs the save and restore functions. */
package unnamed;

public final class ValueHolderFactory {
    private ValueHolderFactory() {
    }

    public static ValueHolder2 create(Object save, Object restore) {
        return new ValueHolder2(save, restore, (byte) -1);
    }
}

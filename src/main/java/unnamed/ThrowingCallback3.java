/*
 * Shared callback whose accept always throws what Failures.propagate returns for the first
 * argument and ignores the second; loading the class also registers nested EntryType bindings.
 */
package unnamed;

public final class ThrowingCallback3 implements BiCallback {

    public static final ThrowingCallback3 INSTANCE = new ThrowingCallback3();

    static {
        Registry.register(Bindings.bind(EntryType.class, Registry.withLevel(Bindings.bind(EntryType.class, Registry.withLevel(Bindings.bind(EntryType.class, new DefaultEntry(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Failures.propagate(first);
    }

}

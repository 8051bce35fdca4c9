/*
 * When the class loads, it builds a three-level inner chain over EncodedEntry from EntrySeed(1),
 * with nesting depths 2 and 3, and then finishes it. accept ignores its value and always throws
 * ErrorFactory.create(instance).
 */
package unnamed;

/**
 * Builds its type chain when loaded; calling it always throws.
 */
public final class EntryErrorConsumer implements Consumer2 {
    public static final EntryErrorConsumer INSTANCE = new EntryErrorConsumer();

    static {
        Class<EncodedEntry> c = EncodedEntry.class;
        Class<EncodedEntry> c1 = EncodedEntry.class;
        TypeChain.finish(TypeChain.wrapInner(EncodedEntry.class, TypeChain.nestInner(TypeChain.wrapInner(c1, TypeChain.nestInner(TypeChain.wrapInner(c, new EntrySeed(1)), 2)), 3)));
    }

    @Override
    public void accept(Object instance, Object value) {
        throw ErrorFactory.create(instance);
    }
}

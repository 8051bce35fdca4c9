/*
 * When the class loads, it builds a four-level chain over EncodedRecord starting from
 * RecordSeed(1), with nesting depths 2, 3 and 4, and then finishes it. accept ignores its value
 * and always throws the error that ErrorFactory.create builds for the instance.
 */
package unnamed;

/**
 * Builds its type chain when loaded; calling it always throws.
 */
public final class RecordErrorConsumer implements Consumer2 {
    public static final RecordErrorConsumer INSTANCE = new RecordErrorConsumer();

    static {
        Class<EncodedRecord> c = EncodedRecord.class;
        Class<EncodedRecord> c1 = EncodedRecord.class;
        Class<EncodedRecord> c2 = EncodedRecord.class;
        TypeChain.finish(TypeChain.wrap(EncodedRecord.class, TypeChain.nest(TypeChain.wrap(c2, TypeChain.nest(TypeChain.wrap(c1, TypeChain.nest(TypeChain.wrap(c, new RecordSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public void accept(Object instance, Object value) {
        throw ErrorFactory.create(instance);
    }
}

/*
 * Singleton Consumer2 whose fail always throws what ErrorFactory.create returns for the value;
 * loading the class also builds an encoder config tagged 2 and 3.
 */
package unnamed;

public final class ThrowingHandlerA implements Consumer2 {
    public static final ThrowingHandlerA INSTANCE;

    @Override
    public final void fail(Object value, Object context) {
        throw ErrorFactory.create(value);
    }

    static {
        INSTANCE = new ThrowingHandlerA();
        EncoderConfig.build(EncoderConfig.annotate(ClassKey.class, EncoderConfig.withTag(EncoderConfig.annotate(ClassKey.class, EncoderConfig.withTag(EncoderConfig.annotate(ClassKey.class, new ClassFactory(1)), 2)), 3)));
    }
}

/*
 * Works like ThrowingHandlerA, but its class load builds an encoder config with one more nesting
 * level, tagged 2, 3 and 4; fail always throws what ErrorFactory.create returns for the value.
 */
package unnamed;

public final class ThrowingHandlerB implements Consumer2
{
    public static final ThrowingHandlerB INSTANCE;
    
    static {
        INSTANCE = new ThrowingHandlerB();
        EncoderConfig.build(EncoderConfig.annotate(ClassKey.class, EncoderConfig.withTag(EncoderConfig.annotate(ClassKey.class, EncoderConfig.withTag(EncoderConfig.annotate(ClassKey.class, EncoderConfig.withTag(EncoderConfig.annotate(ClassKey.class, new ClassFactory(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void fail(final Object value, final Object context) {
        throw ErrorFactory.create(value);
    }
}

/*
 * Callback whose accept always throws the exception that ErrorFactory builds from its first
 * argument, shared through a single instance. Loading the class also builds an encoder setup from
 * nested type and tag entries and discards the result.
 */
package unnamed;

/**
 * 任何调用都会抛出异常的回调
 */
public final class ThrowingCallback2 implements Consumer2 {
    
    public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();

    static {
        Class<ProtoField> firstType = ProtoField.class;
        Class<ProtoField> secondType = ProtoField.class;
        Class<ProtoField> thirdType = ProtoField.class;
        EncoderSetup.build(EncoderSetup.withType(ProtoField.class, EncoderSetup.withTag(EncoderSetup.withType(thirdType, EncoderSetup.withTag(EncoderSetup.withType(secondType, EncoderSetup.withTag(EncoderSetup.withType(firstType, new TagValue(1)), 2)), 3)), 4)));
    }
    
    @Override
    public void accept(Object ownerScope, Object e) {
        throw ErrorFactory.create(ownerScope);
    }
}

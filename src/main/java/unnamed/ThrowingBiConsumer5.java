/*
 * Rejects every value it receives by throwing the error that ErrorFactory builds for that value.
 * Loading the class also runs a DescriptorChain build through five nested ProtoTag levels.
 */
package unnamed;

/**
 * Consumer that rejects every value it is given.
 */
public final class ThrowingBiConsumer5 implements Consumer2 {
    /**
     * Single shared instance; the class holds no state, so one is enough.
     */
    public static final ThrowingBiConsumer5 INSTANCE = new ThrowingBiConsumer5();

    static {
        // Builds the chain from the inside out: the innermost level wraps TagValue 1, and each
        // outer level adds the next tag, from 2 up to 5. This runs once, when the class is loaded.
        DescriptorChain.finish(
                DescriptorChain.with(ProtoTag.class,
                        DescriptorChain.tag(
                                DescriptorChain.with(ProtoTag.class,
                                        DescriptorChain.tag(
                                                DescriptorChain.with(ProtoTag.class,
                                                        DescriptorChain.tag(
                                                                DescriptorChain.with(ProtoTag.class,
                                                                        DescriptorChain.tag(
                                                                                DescriptorChain.with(ProtoTag.class, new TagValue(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void accept(Object value, Object failure) {
        // The failure argument is ignored, and the method never returns normally.
        throw ErrorFactory.forValue(value);
    }
}

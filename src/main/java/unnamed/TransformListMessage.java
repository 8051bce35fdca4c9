/*
 * Message type holding one list of TransformMessage elements. Its shared default instance is
 * registered when the class loads. dynamicMethod answers numbered requests about the type; every
 * new instance starts with the shared empty list.
 */
package unnamed;

public final class TransformListMessage extends GeneratedMessageLite {
    private static final TransformListMessage DEFAULT_INSTANCE = new TransformListMessage();
    private SlicableList fields = ListBuilder.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(TransformListMessage.class, DEFAULT_INSTANCE);
    }

    public TransformListMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // Shifted by one: method 1 yields byte 1, 3 yields the schema info, 4 a new instance, 5 a
        // MessageWrapper over the default, 6 the default itself, and 2 or any other number null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The info names TransformMessage as the element type of the single list field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", TransformMessage.class});
            case 3:
                return new TransformListMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}

/*
 * A message object holding an int of flags and four float bounds, with one shared default instance
 * that is created and registered when the class loads. Callers query it through dynamicMethod
 * using small integer request codes.
 */
package unnamed;

final public class BoundsMessage extends ProtoLiteMessage {
    private static final BoundsMessage DEFAULT_INSTANCE;
    private int flags;
    private float x;
    private float y;
    private float width;
    private float height;

    @Override
    public final Object dynamicMethod(final int method, final ProtoLiteMessage argument) {
        // Codes are shifted down by one before the switch. Code 1 returns the byte 1, 3 returns
        // message info built on the default instance, 4 a new empty message, 5 a builder seeded
        // with the default, and 6 the default itself. Code 2 and every other code return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                final Object[] messageObjects = {"", "", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", messageObjects);
            }
            case 3:
                return new BoundsMessage();
            case 4:
                return new BoundsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The same object becomes both the static default and the instance registered for this
        // class.
        BoundsMessage instance = new BoundsMessage();
        DEFAULT_INSTANCE = instance;
        ProtoLiteMessage.registerDefaultInstance(BoundsMessage.class, (ProtoLiteMessage) instance);
    }
}

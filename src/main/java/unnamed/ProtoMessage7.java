/*
 * A protobuf-lite message class: method i answers the runtime's dispatch codes, and its default
 * instance is created and registered when the class loads.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessageLite {

    private static final ProtoMessage7 DEFAULT_INSTANCE;

    private int bitField0_;
    private EmbeddedMessage parsedFields;

    @Override
    @SuppressWarnings({"unchecked"})
    public final Object i(
            int methodToInvoke, GeneratedMessageLite arg0) {
        // Codes 4, 5 and 6 give a new instance, a builder around the default instance, and the
        // default itself. Code 1 returns byte 1, code 3 returns message info, and any other code
        // returns null.
        switch (methodToInvoke) {
            case 4: { return new ProtoMessage7();
            }
            case 5: { return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 6: { return DEFAULT_INSTANCE;
            }
            case 1: { return (byte) 1;
            }
            case 3: {
                String info = "";
                Object[] objects = {"", ""};
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage7();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage7.class, DEFAULT_INSTANCE);
    }
}

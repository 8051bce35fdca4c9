/*
 * Message type holding four ProtoEntryMessage fields and several string and w79 fields, with a
 * default instance registered with n89. Its i method dispatches the same way as
 * ProtoMotionSettings, except that ordinal 4 wraps the default in a ProtoValueHolder.
 */
package unnamed;

public final class ProtoStringMessage extends n89 {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoEntryMessage detailField_;
    private ProtoEntryMessage extraField_;
    private ProtoEntryMessage nameField_;
    private ProtoEntryMessage valueField_;
    private w79 titleBytes_ = w79.b;
    private String title_ = "";
    private String subtitle_ = "";
    /**
     * Field initializers run in declaration order, so this field copies w79.b from titleBytes_,
     * and noteBytes_ below copies it again; all three fields start out equal.
     */
    private w79 subtitleBytes_ = titleBytes_;
    private String note_ = "";
    private w79 noteBytes_ = subtitleBytes_;
    private String code_ = "";
    private String label_ = "";

    static {
        ProtoStringMessage protoStringMessage = new ProtoStringMessage();
        DEFAULT_INSTANCE = protoStringMessage;
        n89.d(ProtoStringMessage.class, protoStringMessage);
    }

    @Override
    public final Object i(int methodToInvoke, n89 message) {
        int ordinal = methodToInvoke - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new m99(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""});
            }
            if (ordinal == 3) {
                return new ProtoStringMessage();
            }
            // Ordinal 1 and any value other than 0, 2, 3, 4 or 5 end at null.
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }
            return new ProtoValueHolder(DEFAULT_INSTANCE);
        }
        return (byte) 1;
    }
}

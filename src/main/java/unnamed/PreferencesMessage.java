/*
 * Message type with four private fields, two of them starting at -1 and 1.0. Its default instance
 * is created once and registered with GeneratedMessageLite when the class loads.
 */
package unnamed;

public final class PreferencesMessage extends GeneratedMessageLite {
    private static final PreferencesMessage DEFAULT_INSTANCE;
    // Field names are kept: the message schema resolves them reflectively by name.
    private int zbd;
    private int zbg;
    private int zbe = -1;
    private float zbf = 1.0F;

    static {
        PreferencesMessage p = new PreferencesMessage();
        DEFAULT_INSTANCE = p;
        GeneratedMessageLite.registerDefaultInstance(PreferencesMessage.class, p);
    }

    @Override
    public final Object i(int i, GeneratedMessageLite other) {
        // The selector is shifted down by one: 1 yields byte 1, 3 the message info, 4 a fresh
        // instance, 5 a builder over the default, and 6 the default itself; anything else gives
        // null.
        return switch (i - 1) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3 -> new PreferencesMessage();
            case 4 -> new PreferencesMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}

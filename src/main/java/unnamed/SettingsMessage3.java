/*
 * Message type with two strings, two lists and two ints. It answers generic message operations
 * through dynamicMethod and exposes a single default instance that is created and registered when
 * the class loads.
 */
package unnamed;

public final class SettingsMessage3 extends LiteMessage implements n79 {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bits;
    private String name;
    private ProtoList items;
    private String title;
    private SlicableList entries;
    private int size;

    /**
     * Each string and list field gets a non-null empty default at construction.
     */
    public SettingsMessage3() {
        this.name = "";
        this.items = ProtoLists.EMPTY;
        this.title = "";
        this.entries = EmptyFieldList.EMPTY;
    }

    // Dispatches the generated message operations by their index
    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Index 1 yields byte 1, 3 a message info over the default instance, 4 a fresh instance, 5
        // a holder around the default, and 6 the default itself; 2 and all other indices yield
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new ProtoValueHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance is assigned before registration, so by the time dynamicMethod can
        // run it is both set and registered.
        SettingsMessage3 instance = new SettingsMessage3();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(SettingsMessage3.class, instance);
    }
}

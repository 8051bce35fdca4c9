/*
 * Protobuf-lite message holding a mode, a source, a parser, an enabled flag, two display flags
 * that default to true, and low and high thresholds that default to 0.7 and 0.8. The static block
 * registers the shared default instance with GeneratedMessageLite.
 */
package unnamed;

public final class ThresholdSettings extends GeneratedMessageLite {
    private static final ThresholdSettings DEFAULT_INSTANCE = new ThresholdSettings();
    private int mode;
    private SourceData source;
    private ProtoParser parser;
    private boolean enabled;
    private boolean showHints = true;
    private boolean showLabels = true;
    private float lowThreshold = 0.7f;
    private float highThreshold = 0.8f;

    static {
        GeneratedMessageLite.registerDefaultInstance(ThresholdSettings.class, DEFAULT_INSTANCE);
    }

    // Generated per-message operations, selected by index.
    @Override
    public final Object newInstance(int i, GeneratedMessageLite message) {
        // Index 1 returns the byte 1, index 3 the message info, index 4 a new empty message, index
        // 5 a builder on the default instance, and index 6 the default instance itself. Every
        // other index returns null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objArr = {"", "", "", "", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return new ThresholdSettings();
            case 5:
                return new ThresholdSettingsBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

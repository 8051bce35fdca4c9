/*
 * Message type with a shared default instance that a static block registers with n89. Its i method
 * answers requests by number after subtracting 1.
 */
package unnamed;

public final class ProtoMotionSettings extends n89 {
    private static final ProtoMotionSettings DEFAULT_INSTANCE;
    private int flags_;
    private float alpha_;
    private int bitField0_;
    private int durationMs_;
    private BoundsMessage mode_;
    private float offsetX_;
    private float offsetY_;
    private float rotation_;
    private float scaleX_;
    private float scaleY_;

    private float speed_;

    static {
        ProtoMotionSettings protoMotionSettings = new ProtoMotionSettings();
        DEFAULT_INSTANCE = protoMotionSettings;
        n89.d(ProtoMotionSettings.class, protoMotionSettings);
    }

    @Override
    public final Object i(int methodToInvoke, n89 message) {
        // Ordinal 0 returns byte 1, ordinal 2 returns an m99 built from the default instance and a
        // field array, ordinal 3 returns a fresh instance, ordinal 4 returns a
        // DelegatingTypeAdapter over the default, and ordinal 5 returns the default itself.
        // Ordinal 1 and all others return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", MotionFieldNames.FIELD_VERIFIER, "", MotionFieldNames.VALUE_VERIFIER, "", "", "", "", ""};
                return new m99(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMotionSettings();
            case 4:
                return new DelegatingTypeAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

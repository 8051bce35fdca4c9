package unnamed;

public abstract class PlatformSupport {

    public static final ProxySerializable proxySerializable = new ProxySerializable();
    public static final PlatformAdapter adapter;

    static {
        // The legacy adapter is used only when the SDK level is known and below 34.
        final Integer num = BuildInfo.sdkInt;
        adapter = (num == null || num >= 34) ? new PlaceholderAdapter() : new LegacyPlatformAdapter();
    }

    public PlatformSupport() {
    }

    public PlatformSupport(int i) {
    }
}

/*
 * Defines a protocol buffer style message with one shared default instance. m switches on a method
 * number to return the cached initialization byte, a schema description, a new instance, a builder
 * or the default instance.
 */
package unnamed;

public final class ProtoMessage6 extends fn9 implements wq9 {
    private byte memoizedIsInitialized;
    private int zzd;

    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private ProtoList zze;
    private ItemMap zzf;
    private boolean zzg;
    private String zzh;
    private String zzi;
    private SubMessage zzj;

    @Override
    public final Object m(int method, fn9 message) {
        // Method numbers are shifted down by one, so 1 reads the byte, 3 gives the schema, 4 a new
        // instance, 5 a builder and 6 the default; 2 or anything above 6 stores whether message is
        // non-null.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new MessageFormat(DEFAULT_INSTANCE,
                        "", objects);
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        // The default instance is built and passed to fn9.h with the class before any m call can
        // return it.
        DEFAULT_INSTANCE = new ProtoMessage6();
        fn9.h(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    {
        // Starts at 2, a value m's default branch never writes, since that branch stores only 0 or
        // 1.
        memoizedIsInitialized = (byte) 2;
        zze = ProtoLists.EMPTY;
        zzf = ProtoMaps.EMPTY;
        zzg = true;
        zzh = "";
        zzi = "";
    }
}

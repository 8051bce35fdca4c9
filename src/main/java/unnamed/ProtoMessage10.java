/*
 * Message class with a shared default instance, registered with n89 when the class loads. Method i
 * dispatches on methodToInvoke minus one. It returns the cached initialization byte, an m99 built
 * from the default instance, a fresh instance, a qt8 wrapping the default, or the default itself.
 */
package unnamed;

public final class ProtoMessage10 extends n89 {

    private static final ProtoMessage10 DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ProtoMessage10();
        n89.d(ProtoMessage10.class, DEFAULT_INSTANCE);
    }

    private t89 unknownFields = l99.d;
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object i(int methodToInvoke, n89 arg1) {
        switch (methodToInvoke - 1) {
            case 0: {
                return Byte.valueOf(this.memoizedIsInitialized);
            }
            case 2: {
                return new m99(DEFAULT_INSTANCE, "", new Object[]{"", wu8.class});
            }
            case 3: {
                return new ProtoMessage10();
            }
            case 4: {
                return new qt8(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Reached for methodToInvoke 2, 3 or any unlisted value. It stores 1 when arg1 is
                // non-null and 0 otherwise, then returns null; for example, i(1, x) instead
                // returns the stored byte.
                this.memoizedIsInitialized = arg1 == null ? (byte)0 : (byte)1;
                return null;
            }
        }
    }

}

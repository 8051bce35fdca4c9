/*
 * Message type whose one shared default instance is registered with n89.d when the class loads;
 * its method i answers numbered requests with a marker byte, an m99 descriptor, a new instance, a
 * builder seeded with the default, or the default itself.
 */
package unnamed;

public final class ArchiveItemMessage extends n89 {
    private static final ArchiveItemMessage DEFAULT_INSTANCE = new ArchiveItemMessage();
    private int zbd;
    private SlicableList zbe = ProtoListImpl.EMPTY;
    private String zbf = "";

    static {
        n89.d(ArchiveItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int methodState, n89 other) {
        // Requests are shifted down by one, so request 1 hits case 0; request 2, and any request
        // outside 1 to 6, falls to the default and yields null.
        switch (methodState - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = ArchiveItemEntry.class;
                objects[3] = "";
                return new m99(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ArchiveItemMessage();
            }
            case 4: {
                return new ArchiveItemBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}

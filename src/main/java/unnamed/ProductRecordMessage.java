/*
 * Message type with one repeated items field of ProductItem, registered under its class with a
 * shared default instance.
 */
package unnamed;

public final class ProductRecordMessage extends AndroidMPoint {
    private static final ProductRecordMessage DEFAULT_INSTANCE = new ProductRecordMessage();
    private byte memoizedInitState = 2;
    private FieldList items = EmptyFieldList.EMPTY;

    static {
        AndroidMPoint.registerDefaultInstance(ProductRecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, AndroidMPoint obj) {
        // Dispatches on method minus one. Method 1 returns the memoized init state, 3 the
        // message-info descriptor, 4 a new empty message, 5 a type adapter over the default and 6
        // the default itself. Method 2 and every other value store 0 or 1, depending on whether
        // obj is null, and return null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            memoizedInitState = obj == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DelegatingTypeAdapter(DEFAULT_INSTANCE);
                }
                return new ProductRecordMessage();
            }
            Object[] objects = {"", ProductItem.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return memoizedInitState;
    }
}

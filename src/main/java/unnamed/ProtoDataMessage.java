/*
 * A message type with one default instance that is registered through n89.d when the class loads.
 * zbf and zbg start out as the shared l99.d value. The i method answers numbered requests: a
 * constant byte, an m99 schema, a fresh instance, a DefaultParser or the default.
 */
package unnamed;

public final class ProtoDataMessage extends n89
{
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int zbd;
    private Details zbe;
    private t89 zbf;
    private t89 zbg;

    static {
        DEFAULT_INSTANCE = new ProtoDataMessage();
        n89.d(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    {
        zbg = zbf = l99.d;
    }

    @Override
    public final Object i(
            final int method,
            final n89 arg0
    ) {
        // Codes are offset by one: 1 gives byte 1, 3 the schema, 4 a new instance, 5 the parser
        // and 6 the default. Any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                final Object[] objects = new Object[]{
                        "", "", "", ArchiveItemMessage.class, "", DetailMessage.class
                };
                return new m99(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new DefaultParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}

/*
 * A message type with a single shared default instance that is created and registered through
 * fn9.h when the class loads. Each new instance starts with empty lists and strings and zzg set to
 * -1. The m method answers numbered requests for the runtime: a constant byte, a MessageFormat
 * schema, a fresh instance, a RecordBuilder seeded from the default, or the default itself.
 */
package unnamed;

public final class InventoryRecordMessage extends fn9 implements InventoryRecordOrBuilder
{
    private static final InventoryRecordMessage DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private sz9 zzh;
    private int zzj;
    private int zzk;
    private int zzn;
    private RecordList zzf;
    private int zzg;
    private String zzi;
    private EntryList zzl;
    private String zzm;

    static {
        DEFAULT_INSTANCE = new InventoryRecordMessage();
        fn9.h(InventoryRecordMessage.class, DEFAULT_INSTANCE);
    }

    {
        zzf = EmptyRecordList.EMPTY;
        zzg = -1;
        zzi = "";
        zzl = EmptyEntryList.EMPTY;
        zzm = "";
    }

    @Override
    public final Object m(
            final int method,
            final fn9 arg0
    ) {
        // Cases are offset by one: method 1 yields byte 1, 3 the schema, 4 a new instance, 5 a
        // builder and 6 the default. Method 2 and any unlisted code fall through to null. For
        // example, m(4, null) reaches case 3.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                final Object[] objects = new Object[]{
                        "",
                        "",
                        FieldTags.FIELD_N,
                        "",
                        EntryMessage.class,
                        "",
                        "",
                        "",
                        "",
                        FieldTags.FIELD_O,
                        "",
                        FieldTags.FIELD_P,
                        "",
                        "",
                        "",
                        FieldTags.FIELD_Q
                };
                return new MessageFormat(DEFAULT_INSTANCE,
                        "", objects);
            }
            case 3:
                return new InventoryRecordMessage();
            case 4:
                return new RecordBuilder(DEFAULT_INSTANCE,
                        (byte) 24);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}

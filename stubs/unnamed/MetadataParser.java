package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/* Stand-in for emoji2's MetadataListReader (renamed): finds the emoji metadata ("Emji" data map
 * of the OpenType "meta" table) in a font file and reads its root table. */
public final class MetadataParser {
    private MetadataParser() {
    }

    public static RootTableReader parse(ByteBuffer font) {
        ByteBuffer bb = font.duplicate();
        bb.order(ByteOrder.BIG_ENDIAN);
        int numTables = bb.getShort(4) & 0xFFFF;
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int record = 12 + i * 16;
            if (bb.getInt(record) == 0x6D657461) { // "meta"
                metaOffset = bb.getInt(record + 8) & 0xFFFFFFFFL;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IllegalStateException("Cannot read metadata.");
        }
        int base = (int) metaOffset;
        long maps = bb.getInt(base + 12) & 0xFFFFFFFFL;
        for (int i = 0; i < maps; i++) {
            int map = base + 16 + i * 12;
            if (bb.getInt(map) == 0x456D6A69) { // "Emji"
                ByteBuffer data = font.duplicate();
                data.position(base + bb.getInt(map + 4));
                return new RootTableReader(data);
            }
        }
        throw new IllegalStateException("Cannot read metadata.");
    }
}

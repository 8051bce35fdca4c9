/* Stand-in for the emoji metadata list's root flatbuffers table, read from the start of a buffer. */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTableReader extends TableReader {
    public RootTableReader(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        reset(bb.getInt(bb.position()) + bb.position(), bb);
    }
}

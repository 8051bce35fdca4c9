/* Stand-in for protobuf-lite's CodedOutputStreamWriter (renamed): tags and varints on a byte stream. */
package unnamed;

import java.io.ByteArrayOutputStream;

public class ProtoWriter {
    public final ByteArrayOutputStream output;

    public ProtoWriter(ByteArrayOutputStream output) {
        this.output = output;
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    public void writeVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            output.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write(value);
    }
}

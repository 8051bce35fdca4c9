/* Stand-in for protobuf-lite's CodedInputStream (renamed): the reading operations and the zig-zag decoders. */
package unnamed;

public abstract class CodedInputReader {
    /**
     * Unlike protobuf's CodedInputStream, whose readTag, isAtEnd and read methods declare
     * IOException, these declare no checked exception.
     */
    public abstract int readTag();

    public abstract int readInt32();

    public abstract long readInt64();

    public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;

    public abstract int getTotalBytesRead();

    public abstract boolean isAtEnd();

    public abstract void popLimit(int limit);

    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract boolean readBool();

    public abstract ByteString readBytes();

    public abstract double readDouble();

    public abstract int readEnum();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract float readFloat();

    public abstract int readUInt32();

    public abstract long readUInt64();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    /* Zig-zag decoding of a 32-bit value. */
    public static int b(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    /* Zig-zag decoding of a 64-bit value. */
    public static long c(long n) {
        return (n >>> 1) ^ -(n & 1);
    }
}

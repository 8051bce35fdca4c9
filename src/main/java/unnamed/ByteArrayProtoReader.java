/*
 * Decodes protocol-buffer wire data from a slice of a byte array, moving bufferPos forward between
 * startPos and bufferEnd. Varints are read through an unrolled fast path when at least ten bytes
 * remain, and one byte at a time otherwise. Length-prefixed reads check the size against the
 * remaining bytes before touching them. Nested messages are bounded by pushLimit and popLimit. A
 * limit temporarily pulls bufferEnd back, and sizeAdjust remembers the hidden tail so it can be
 * restored, so isAtEnd and every bounds check respect the innermost limit. Checked exceptions are
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayProtoReader extends CodedInputReader {
    public final byte[] buffer;
    /**
     * Exclusive end of the readable bytes, pulled back while a limit is active.
     */
    public int bufferEnd;
    /**
     * Offset of the first byte; totals and limits are counted from here.
     */
    public final int startPos;
    public int bufferPos;
    /**
     * Limit in bytes counted from startPos; MAX_VALUE means no limit has been pushed.
     */
    public int currentLimit = Integer.MAX_VALUE;
    /**
     * Number of bytes hidden beyond bufferEnd by the current limit, added back at the start of
     * each recompute.
     */
    public int sizeAdjust;
    /**
     * The most recent tag, or 0 at end of input, kept for checkLastTagWas.
     */
    public int lastTag;

    /**
     * Reading covers buffer from offset up to offset plus length. For offset 4 and length 10,
     * positions run from 4 to 13 and bufferEnd is 14.
     */
    public ByteArrayProtoReader(byte[] buffer, int offset, int length, boolean fromStream) {
        this.buffer = buffer;
        this.bufferEnd = length + offset;
        this.bufferPos = offset;
        this.startPos = offset;
    }

    @Override
    public final int readTag() {
        try {
            // At end of input 0 is returned, which tells callers there are no more fields.
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            int tag = readRawVarint32();
            this.lastTag = tag;
            // A field number of zero is never valid
            if (tag >>> 3 == 0) {
                // Tags carry the field number above the low three bits. Tag 8 is field 1, while
                // tag 5 shifts down to 0 and is rejected.
                throw InvalidProtocolBufferException.a();
            }
            return tag;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int readInt32() {
        return readRawVarint32();
    }

    @Override
    public final long readInt64() {
        return readRawVarint64();
    }

    public final int readRawLittleEndian32() {
        try {
            int pos = this.bufferPos;
            // Needs four bytes. The top byte is not masked because its sign extension is shifted
            // out, so bytes 01 00 00 80 give 0x80000001.
            if (this.bufferEnd - pos < 4) {
                throw InvalidProtocolBufferException.g();
            }
            this.bufferPos = pos + 4;
            byte[] buf = this.buffer;
            return (buf[pos + 3] << 24) | (buf[pos] & 255) | ((buf[pos + 1] & 255) << 8) | ((buf[pos + 2] & 255) << 16);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final long readRawLittleEndian64() {
        try {
            int pos = this.bufferPos;
            if (this.bufferEnd - pos < 8) {
                throw InvalidProtocolBufferException.g();
            }
            this.bufferPos = pos + 8;
            byte[] buf = this.buffer;
            // Every byte is widened to long and masked before shifting, so no sign bits leak into
            // the higher bytes.
            return ((buf[pos + 7] & 255L) << 56) | (buf[pos] & 255L) | ((buf[pos + 1] & 255L) << 8) | ((buf[pos + 2] & 255L) << 16) | ((buf[pos + 3] & 255L) << 24) | ((buf[pos + 4] & 255L) << 32) | ((buf[pos + 5] & 255L) << 40) | ((buf[pos + 6] & 255L) << 48);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int readRawVarint32() {
        int pos = this.bufferPos;
        int limit = this.bufferEnd;
        if (limit != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            byte first = buf[pos];
            if (first >= 0) {
                this.bufferPos = next;
                // A byte without its continuation bit is a complete varint, so 0x05 returns 5 and
                // advances one byte.
                return first;
            }
            // Fast path only when enough bytes remain for a full varint
            if (limit - next >= 9) {
                int end = pos + 2;
                // Each byte is XORed in together with its sign extension, so the running value's
                // sign flips with every continuation bit, and the final constant cancels the stray
                // high bits. For bytes AC 02, first is -84 and x is 256 ^ -84 = 0xFFFFFEAC. That
                // is negative, so the result is 0xFFFFFEAC ^ 0xFFFFFF80 = 300, and bufferPos
                // advances by 2.
                int x = buf[next] << 7 ^ first;
                int result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                } else {
                    int cursor = pos + 3;
                    int x2 = buf[end] << 14 ^ x;
                    if (x2 < 0) {
                        end = pos + 4;
                        int x3 = x2 ^ buf[cursor] << 21;
                        if (x3 >= 0) {
                            cursor = pos + 5;
                            byte fifth = buf[end];
                            result = x3 ^ fifth << 28 ^ 0xfe03f80;
                            if (fifth < 0) {
                                // Skip the upper bytes of a value encoded as 64 bits
                                end = pos + 6;
                                if (buf[cursor] < 0) {
                                    cursor = pos + 7;
                                    if (buf[end] >= 0) {
                                        end = cursor;
                                    } else {
                                        end = pos + 8;
                                        if (buf[cursor] < 0) {
                                            cursor = pos + 9;
                                            if (buf[end] >= 0) {
                                                end = cursor;
                                            } else {
                                                if (buf[cursor] < 0) {
                                                    // The tenth byte still has its continuation bit.
                                                    // bufferPos has not moved yet, so the slow path
                                                    // rereads from the start and reports the malformed
                                                    // varint.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                                end = pos + 10;
                                            }
                                        }
                                    }
                                }
                            } else {
                                end = cursor;
                            }
                        } else {
                            result = 0xffe03f80 ^ x3;
                        }
                    } else {
                        result = x2 ^ 0x3f80;
                        end = cursor;
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        // Reached on empty input or with fewer than ten bytes left. Only the low 32 bits of the
        // slow path's result are kept.
        return (int) readRawVarint64SlowPath();
    }

    public final long readRawVarint64() {
        int pos = this.bufferPos;
        int limit = this.bufferEnd;
        if (limit != pos) {
            int next = pos + 1;
            byte[] buf = this.buffer;
            byte first = buf[pos];
            if (first >= 0) {
                this.bufferPos = next;
                return first;
            }
            // Fast path only when enough bytes remain for a full varint
            if (limit - next >= 9) {
                int end = pos + 2;
                // Uses the same sign-flip scheme as readRawVarint32, carried on in long arithmetic
                // from the fifth byte so all ten bytes can contribute.
                int x = buf[next] << 7 ^ first;
                long result;
                if (x < 0) {
                    result = x ^ 0xffffff80;
                } else {
                    int cursor = pos + 3;
                    int x2 = buf[end] << 14 ^ x;
                    if (x2 >= 0) {
                        result = x2 ^ 0x3f80;
                        end = cursor;
                    } else {
                        int cursor2 = pos + 4;
                        int x3 = x2 ^ buf[cursor] << 21;
                        if (x3 >= 0) {
                            end = pos + 5;
                            long y = x3 ^ (long) buf[cursor2] << 28;
                            if (y < 0L) {
                                cursor2 = pos + 6;
                                long z = y ^ (long) buf[end] << 35;
                                if (z < 0L) {
                                    result = -34093383808L ^ z;
                                    end = cursor2;
                                } else {
                                    end = pos + 7;
                                    y = z ^ (long) buf[cursor2] << 42;
                                    if (y >= 0L) {
                                        result = 4363953127296L ^ y;
                                    } else {
                                        cursor2 = pos + 8;
                                        z = y ^ (long) buf[end] << 49;
                                        if (z >= 0L) {
                                            end = pos + 9;
                                            result = z ^ (long) buf[cursor2] << 56 ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                if (buf[end] < 0L) {
                                                    // A continuation bit on the tenth byte is left to
                                                    // the slow path, which rereads from the unchanged
                                                    // bufferPos and throws.
                                                    return readRawVarint64SlowPath();
                                                }
                                                end = pos + 10;
                                            }
                                        } else {
                                            result = -558586000294016L ^ z;
                                            end = cursor2;
                                        }
                                    }
                                }
                            } else {
                                result = 266354560L ^ y;
                            }
                        } else {
                            result = 0xffe03f80 ^ x3;
                            end = cursor2;
                        }
                    }
                }
                this.bufferPos = end;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    public final long readRawVarint64SlowPath() {
        try {
            long result = 0;
            // Seven bits are taken per byte, low group first, for at most ten bytes (shifts 0
            // through 63). Bytes 96 01 give 0x16 | 1 << 7 = 150.
            for (int shift = 0; shift < 64; shift += 7) {
                int pos = this.bufferPos;
                if (pos == this.bufferEnd) {
                    throw InvalidProtocolBufferException.g();
                }
                // The position moves past each byte as it is read, so after a failure it is not
                // restored to the varint's start.
                this.bufferPos = pos + 1;
                byte b = this.buffer[pos];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw InvalidProtocolBufferException.d();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void recomputeBufferSizeAfterLimit() {
        // First re-exposes any bytes hidden by the previous limit, then hides whatever lies beyond
        // the current one. With startPos 0, bufferEnd 100 and limit 30, sizeAdjust becomes 70 and
        // bufferEnd 30. Restoring MAX_VALUE later brings bufferEnd back to 100 and sizeAdjust to
        // 0.
        int i = this.bufferEnd + this.sizeAdjust;
        this.bufferEnd = i;
        int i2 = i - this.startPos;
        int i3 = this.currentLimit;
        if (i2 > i3) {
            int i4 = i2 - i3;
            this.sizeAdjust = i4;
            this.bufferEnd = i - i4;
            return;
        }
        this.sizeAdjust = 0;
    }

    @Override
    public final void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        // Compares against the tag saved by the most recent readTag.
        if (this.lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    @Override
    public final int getTotalBytesRead() {
        // Counted from startPos, not from the start of the array.
        return this.bufferPos - this.startPos;
    }

    @Override
    public final boolean isAtEnd() {
        // bufferEnd is pulled back by any active limit, so this also reports the end of a nested
        // message.
        return this.bufferPos == this.bufferEnd;
    }

    @Override
    public final void popLimit(int limit) {
        // Expects the value returned by the matching pushLimit; restoring it re-exposes the bytes
        // that limit hid.
        this.currentLimit = limit;
        recomputeBufferSizeAfterLimit();
    }

    @Override
    public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        // byteLimit counts from the current position. After 10 bytes have been read, pushLimit(20)
        // sets the limit to 30 and returns the previous one. A negative size, an int overflow of
        // the sum, or a limit beyond the enclosing one each throw a different exception.
        if (byteLimit < 0) {
            throw InvalidProtocolBufferException.e();
        }
        int totalBytesRead = byteLimit + getTotalBytesRead();
        if (totalBytesRead < 0) {
            throw InvalidProtocolBufferException.f();
        }
        int i = this.currentLimit;
        if (totalBytesRead > i) {
            throw InvalidProtocolBufferException.g();
        }
        this.currentLimit = totalBytesRead;
        recomputeBufferSizeAfterLimit();
        return i;
    }

    @Override
    public final boolean readBool() {
        // Reads the full 64-bit varint, so any nonzero value, even one needing ten bytes, gives
        // true.
        return readRawVarint64() != 0;
    }

    @Override
    public final ByteString readBytes() {
        try {
            // The length prefix is consumed first. A size that fits is taken through ByteStrings.d
            // and the position moved past it, and zero returns the shared ByteStrings.b.
            int size = readRawVarint32();
            byte[] buf = this.buffer;
            if (size > 0) {
                int limit = this.bufferEnd;
                int pos = this.bufferPos;
                if (size <= limit - pos) {
                    ByteString result = ByteStrings.d(pos, size, buf);
                    this.bufferPos += size;
                    return result;
                }
            }
            if (size == 0) {
                return ByteStrings.b;
            }
            byte[] bytes;
            if (size > 0 && size <= this.bufferEnd - this.bufferPos) {
                int pos = this.bufferPos;
                bytes = Arrays.copyOfRange(buf, pos, this.bufferPos = size + pos);
            } else if (size > 0) {
                // A positive size larger than what remains before bufferEnd, including a limit,
                // throws g, and a negative size throws e.
                throw InvalidProtocolBufferException.g();
            } else if (size != 0) {
                throw InvalidProtocolBufferException.e();
            } else {
                bytes = Internal.b;
            }
            return new ByteString(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final int readEnum() {
        return readRawVarint32();
    }

    @Override
    public final int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public final long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public final int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public final long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public final int readSInt32() {
        return CodedInputReader.b(readRawVarint32());
    }

    @Override
    public final long readSInt64() {
        return CodedInputReader.c(readRawVarint64());
    }

    @Override
    public final String readString() {
        try {
            // The position advances past the string only after it is built. An empty length
            // returns an empty string without touching the buffer.
            int size = readRawVarint32();
            if (size > 0) {
                int limit = this.bufferEnd;
                int pos = this.bufferPos;
                if (size <= limit - pos) {
                    String str = new String(this.buffer, pos, size, Internal.a);
                    this.bufferPos += size;
                    return str;
                }
            }
            if (size == 0) {
                return "";
            }
            // A negative size and an over-long size throw different exceptions, so callers can
            // tell them apart.
            if (size < 0) {
                throw InvalidProtocolBufferException.e();
            }
            throw InvalidProtocolBufferException.g();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String readStringRequireUtf8() {
        try {
            // The size check and the positive check are combined here, unlike in readString.
            int size = readRawVarint32();
            int limit = this.bufferEnd;
            int pos = this.bufferPos;
            if (size <= limit - pos && size > 0) {
                byte[] buf = this.buffer;
                // Decoding goes through Utf8Utils.processor. bufferPos is updated only after it
                // returns, so an exception leaves the position at the first byte of the string
                // data.
                String str = Utf8Utils.processor.a(pos, size, buf);
                this.bufferPos += size;
                return str;
            }
            if (size == 0) {
                return "";
            }
            if (size <= 0) {
                throw InvalidProtocolBufferException.e();
            }
            throw InvalidProtocolBufferException.g();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from methods that do not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}

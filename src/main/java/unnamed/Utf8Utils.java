/*
 * Measures and decodes UTF-8. encodedLength counts the bytes a string needs and rejects an
 * unpaired surrogate with kw7; the decode helpers pack up to three signed bytes into one int, or
 * give -1 when a byte exceeds its bound. processor is one of two jw7 variants, picked at class
 * load from zt7 and mb.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final jw7 processor = zt7.e && zt7.d && !mb.a() ? new jw7((byte) 1) : new jw7((byte) 0);

    public static int encodedLength(String sequence) {
        int length = sequence.length();
        int index = 0;
        // Skip the leading ASCII run, which needs one byte per char
        while (index < length && sequence.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (true) {
            if (index >= length) {
                break;
            }
            char c = sequence.charAt(index);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 when c is above 127 and 0 otherwise; 'é' (233) adds 1 to
                // its base byte, two bytes in all.
                utf8Length += (127 - c) >>> 31;
                index++;
            } else {
                int limit = sequence.length();
                int extra = 0;
                while (index < limit) {
                    char ch = sequence.charAt(index);
                    if (ch < 2048) {
                        extra += (127 - ch) >>> 31;
                    } else {
                        extra += 2;
                        // A surrogate pair adds 2 to its two chars' base count, four bytes in all,
                        // and its low half is skipped; a lone surrogate makes codePointAt return
                        // below 65536 and throws kw7.
                        if (55296 <= ch && ch <= 57343) {
                            if (Character.codePointAt(sequence, index) < 65536) {
                                throw new kw7(index, limit);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                utf8Length += extra;
            }
        }
        // A total that overflowed int wraps below length; adding 4294967296 restores the true
        // count in the report.
        if (utf8Length >= length) {
            return utf8Length;
        }
        ma8.d(utf8Length + 4294967296L, "UTF-8 length does not fit in int: ");
        return 0;
    }

    public static int decode2Bytes(int i, int i2) {
        return (i > -12 || i2 > -65) ? -1 : (i2 << 8) ^ i;
    }

    public static int decode3Bytes(int i, int i2, int i3) {
        return (i > -12 || i2 > -65 || i3 > -65) ? -1 : (i2 << 8) ^ i ^ (i3 << 16);
    }

    /**
     * Packs the byte at index - 1 with the zero, one or two bytes after it up to limit; more than
     * two remaining bytes raise AssertionError.
     */
    public static int decodeSplit(int index, int limit, byte[] bytes) {
        byte b = bytes[index - 1];
        int i = limit - index;
        if (i == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        }
        if (i == 1) {
            return decode2Bytes(b, bytes[index]);
        }
        if (i == 2) {
            return decode3Bytes(b, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }
}

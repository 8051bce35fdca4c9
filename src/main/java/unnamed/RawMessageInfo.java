/*
 * Keeps a descriptor string and an object array, and decodes int flags from the string's first
 * characters.
 */
package unnamed;

public final class RawMessageInfo {
    public final n79 a;
    public final int flags;
    public final Object[] objects;
    public final String info;

    public RawMessageInfo(n79 message, String str, Object[] objArr) {
        this.a = message;
        this.info = str;
        this.objects = objArr;
        char c = str.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        // A first char at or above 55296 starts a multi-char value. Each such char adds its low 13
        // bits, and the first char below 55296 ends the value. Example: chars 57345 then 2 give 1
        // | (2 << 13) = 16385.
        int i = c & 8191;
        int j = 13;
        int i2 = 1;
        while (true) {
            int i3 = i2 + 1;
            char charAt = str.charAt(i2);
            if (charAt >= 55296) {
                i |= (charAt & 8191) << j;
                j += 13;
                i2 = i3;
            } else {
                this.flags = i | (charAt << j);
                return;
            }
        }
    }

    /**
     * Bit 0 takes precedence over bit 2: flags 5 give 1, flags 4 give 3, flags 0 give 2.
     */
    public final int a() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}

/*
 * Holds a message prototype with its text and arguments, and unpacks an int flags value from the
 * text's leading chars; getType maps those flags to 1, 2 or 3.
 */
package unnamed;

public final class EncodedMessageInfo {
    public final int flags;
    public final Object[] args;
    public final MessagePrototype factory;
    public final String text;

    public EncodedMessageInfo(MessagePrototype factory, String text, Object[] args) {
        this.factory = factory;
        this.text = text;
        this.args = args;

        // text must be non-empty, since charAt(0) throws otherwise; a first char below 55296 is
        // the whole flags value.
        char c = text.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }

        // The flags are spread over several chars, 13 bits per char.
        int shift = 13;
        int index = 1;
        int value = c & 0x1FFF;
        while (true) {
            int next = index + 1;
            char nextChar = text.charAt(index);
            if (nextChar < 55296) {
                // For example, a first char whose low 13 bits are 3, followed by char 2, gives
                // flags = (2 << 13) | 3 = 16387.
                this.flags = (nextChar << shift) | value;
                return;
            }
            value |= (nextChar & 0x1FFF) << shift;
            shift += 13;
            index = next;
        }
    }

    public final int getType() {
        int i = this.flags;
        // Bit 1 wins: flags 5 gives 1, flags 4 gives 3 and flags 2 gives 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}

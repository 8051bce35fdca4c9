/*
 * A mutable log message that is reused: set loads a pattern and an argument count, formatting
 * renders them, and clear resets the object for the next use. Arguments come from params when it
 * is non-null, and otherwise from the first argCount slots of the ten-slot replacements buffer.
 * Serialization writes an immutable copy in place of this object.
 */
package unnamed;

import java.util.Arrays;

public final class ReusableParameterizedMessage implements LogMessage, ParameterHolder, Clearable {
    private static final long serialVersionUID = 7800075879295123856L;
    public String messageText;
    public int argCount;
    public transient Object[] params;
    public transient Throwable throwable;
    public final PlaceholderInfo parser = new PlaceholderInfo();
    public final StringBuilder formattedMsg = new StringBuilder(MessageConstants.maxBufferSize);
    public final transient Object[] replacements = new Object[10];
    public transient boolean reserved = false;

    private Object writeReplace() {
        // Serialization writes an immutable snapshot instead of this object. The snapshot formats
        // its text before it is returned.
        ImmutableParameterizedMessage message = new ImmutableParameterizedMessage(this.messageText, this.params == null ? Arrays.copyOf(this.replacements, this.argCount) : this.params);
        message.getFormattedMessage();
        return message;
    }

    @Override
    public final Object[] getParameters() {
        Object[] objArr = this.params;
        if (objArr == null) {
            // Copies the first argCount slots, so the result is not affected when the buffer is
            // reused later. When params is set, that array itself is returned.
            return Arrays.copyOf(this.replacements, this.argCount);
        }
        return objArr;
    }

    public final void set(String messagePattern, Object[] args, int argCount) {
        Throwable found = null;
        // params is cleared here, so after set, formatting and getParameters read the replacements
        // buffer. args is consulted only for a trailing throwable.
        this.params = null;
        this.messageText = messagePattern;
        this.argCount = argCount;
        PlaceholderInfo placeholderInfo = this.parser;
        MessageFormatter.analyze(messagePattern, argCount, placeholderInfo);
        // More arguments than placeholders makes the last argument the throwable when it is a
        // Throwable. For example, "a {}" with two arguments and an exception last gives a count of
        // 1, which is less than 2.
        if (placeholderInfo.count < argCount) {
            Object obj = args[argCount - 1];
            if (obj instanceof Throwable) {
                found = (Throwable) obj;
            }
        }
        this.throwable = found;
    }

    @Override
    public final void formatTo(StringBuilder output) {
        String str = this.messageText;
        Object[] objArr = this.params;
        if (objArr == null) {
            objArr = this.replacements;
        }
        MessageFormatter.formatTo(output, str, objArr, this.argCount, this.parser);
    }

    @Override
    public final void clear() {
        this.reserved = false;
        this.params = null;
        this.messageText = null;
        this.throwable = null;
        PlaceholderInfo placeholderInfo = this.parser;
        int[] indices = placeholderInfo.indices;
        // An indices array grown past 16 is replaced, which bounds the memory kept between uses.
        // argCount and replacements are not reset.
        if (indices != null && indices.length > 16) {
            placeholderInfo.indices = new int[16];
        }
    }

    @Override
    public final String getFormat() {
        return this.messageText;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public final String getFormattedMessage() {
        StringBuilder sb = this.formattedMsg;
        try {
            formatTo(sb);
            return sb.toString();
        } finally {
            // In the finally block the buffer is trimmed and emptied even when formatting throws,
            // so the next call starts from an empty builder.
            StringBuilders.trimToMaxSize(MessageConstants.maxBufferSize, sb);
            sb.setLength(0);
        }
    }

    @Override
    public final String toString() {
        return "ReusableParameterizedMessage[messagePattern=" + this.messageText + ", argCount=" + (short) this.argCount + ", throwableProvided=" + (this.throwable != null) + ']';
    }
}

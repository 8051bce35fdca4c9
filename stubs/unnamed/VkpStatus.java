/*
 * Stand-in for the ML Kit text library's recognition status (an internal): a code and message.
 */
package unnamed;

public final class VkpStatus {
    public final int code;
    public final String message;

    public VkpStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VkpStatus && ((VkpStatus) other).code == code
                && java.util.Objects.equals(((VkpStatus) other).message, message);
    }

    @Override
    public int hashCode() {
        return code * 31 + (message == null ? 0 : message.hashCode());
    }

    @Override
    public String toString() {
        return "VkpStatus{code=" + code + ", message=" + message + "}";
    }
}

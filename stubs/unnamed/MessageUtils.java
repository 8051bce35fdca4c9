/* Stand-in for Log4j's StringBuilders.appendSpecificTypes (renamed): appends text and boxed primitives without toString garbage. */
package unnamed;

public final class MessageUtils {
    private MessageUtils() {}

    /* True when obj was appended; false for other types, which the caller appends itself. */
    public static boolean tryAppend(StringBuilder buffer, Object obj) {
        if (obj == null || obj instanceof String) {
            buffer.append((String) obj);
        } else if (obj instanceof CharSequence) {
            buffer.append((CharSequence) obj);
        } else if (obj instanceof Integer) {
            buffer.append((int) (Integer) obj);
        } else if (obj instanceof Long) {
            buffer.append((long) (Long) obj);
        } else if (obj instanceof Double) {
            buffer.append((double) (Double) obj);
        } else if (obj instanceof Float) {
            buffer.append((float) (Float) obj);
        } else if (obj instanceof Boolean) {
            buffer.append((boolean) (Boolean) obj);
        } else if (obj instanceof Character) {
            buffer.append((char) (Character) obj);
        } else if (obj instanceof Short || obj instanceof Byte) {
            buffer.append(((Number) obj).intValue());
        } else {
            return false;
        }
        return true;
    }
}

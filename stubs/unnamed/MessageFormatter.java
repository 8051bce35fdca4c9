/*
 * Stand-in for Log4j's ParameterFormatter (renamed): finds the "{}" placeholders of a pattern
 * (a backslash escapes one) and writes the pattern with the arguments in their place.
 */
package unnamed;

public final class MessageFormatter {
    private MessageFormatter() {}

    public static void analyze(String pattern, int argCount, PlaceholderInfo info) {
        info.count = 0;
        if (pattern == null) return;
        boolean escaped = false;
        for (int i = 0; i < pattern.length() - 1; i++) {
            char c = pattern.charAt(i);
            if (c == '\\') {
                escaped = !escaped;
            } else {
                if (!escaped && c == '{' && pattern.charAt(i + 1) == '}') {
                    if (info.count == info.indices.length) {
                        info.indices = java.util.Arrays.copyOf(info.indices, info.count * 2);
                    }
                    info.indices[info.count++] = i;
                    i++;
                }
                escaped = false;
            }
        }
    }

    public static void formatTo(StringBuilder out, String pattern, Object[] args, int argCount, PlaceholderInfo info) {
        if (pattern == null) return;
        int from = 0;
        for (int k = 0; k < info.count; k++) {
            int at = info.indices[k];
            // Escaping backslashes are copied into the output here, while Log4j drops them.
            out.append(pattern, from, at);
            if (k < argCount) {
                Object arg = args[k];
                // Arrays fall to plain toString here, while Log4j writes out their elements.
                if (!MessageUtils.tryAppend(out, arg)) out.append(arg);
            } else {
                out.append("{}");
            }
            from = at + 2;
        }
        out.append(pattern, from, pattern.length());
    }
}

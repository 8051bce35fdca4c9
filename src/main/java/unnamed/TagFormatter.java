/*
 * Formats log messages as "[Name] message", taking the name from the last dot-separated part of a
 * class name.
 */
package unnamed;

public abstract class TagFormatter {
    // Prefixes the message with the simple class name of the receiver, or the receiver itself when it is a string.
    public static final String formatWithTag(Object receiver, String message) {
        String className;
        if (receiver instanceof String) {
            className = (String) receiver;
        } else {
            String className2_ = receiver.getClass().getName();
            String className2 = className2_;
            // A Class receiver is named by itself rather than by java.lang.Class, so String.class
            // gives "[String] ".
            if (receiver instanceof Class) {
                className2 = ((Class) receiver).getName();
            }
            String[] packageNames = className2.split("\\.");
            // String.split returns an empty array only when the name consists entirely of dots; an
            // empty name is used then.
            if (packageNames.length == 0) {
                className = "";
            } else {
                int lastIndex_ = packageNames.length - 1;
                className = packageNames[lastIndex_];
            }
        }
        return ColorTypeMapper.join("[", className, "] ", message);
    }
}

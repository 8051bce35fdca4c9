/*
 * Stand-in for log4j's status logger (a renamed internal): formats "{}" placeholders and writes to
 * android.util.Log under its tag.
 */
package unnamed;

import android.util.Log;

public final class InternalLogger {
    public final String tag;
    public final InternalLogger messageFactory = this;

    public InternalLogger(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled(LogLevel level) {
        return Log.isLoggable(tag, level.priority) || level.priority >= Log.WARN;
    }

    public LogMessage newMessage(final String format, final Object... params) {
        // Any trailing Throwable becomes the thrown one, even when a {} placeholder consumes it;
        // log4j's parameterized message takes it only when it is left over after the placeholders.
        final Throwable thrown = params.length > 0 && params[params.length - 1] instanceof Throwable
                ? (Throwable) params[params.length - 1] : null;
        return new LogMessage() {
            public Object[] getParameters() {
                return params;
            }

            public String getFormat() {
                return format;
            }

            public Throwable getThrowable() {
                return thrown;
            }

            public String getFormattedMessage() {
                StringBuilder sb = new StringBuilder();
                int arg = 0;
                int i = 0;
                while (i < format.length()) {
                    if (format.startsWith("{}", i) && arg < params.length) {
                        sb.append(params[arg++]);
                        i += 2;
                    } else {
                        sb.append(format.charAt(i++));
                    }
                }
                return sb.toString();
            }
        };
    }

    public void logMessage(String fqcn, LogLevel level, Object marker, LogMessage message, Throwable thrown) {
        // The fqcn and marker arguments are ignored.
        Log.println(level.priority, tag, message.getFormattedMessage() + (thrown != null ? "\n" + Log.getStackTraceString(thrown) : ""));
    }

    public void warn(String format, Object param) {
        LogMessage message = newMessage(format, param);
        logMessage(LoggerBase.FQCN, LogLevel.WARN, null, message, message.getThrowable());
    }
}

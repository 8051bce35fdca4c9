/* Stand-in for Log4j's ParameterizedMessage (renamed): a pattern and its arguments, formatted once. */
package unnamed;

public final class ImmutableParameterizedMessage implements LogMessage {
    private static final long serialVersionUID = 1L;
    public final String pattern;
    public final transient Object[] args;
    private String formatted;

    public ImmutableParameterizedMessage(String pattern, Object[] args) {
        this.pattern = pattern;
        this.args = args;
    }

    @Override
    public Object[] getParameters() {
        return args;
    }

    @Override
    public String getFormat() {
        return pattern;
    }

    @Override
    public Throwable getThrowable() {
        // Always null here, whereas Log4j's ParameterizedMessage returns a trailing Throwable
        // argument that no placeholder uses.
        return null;
    }

    @Override
    public String getFormattedMessage() {
        if (formatted == null) {
            PlaceholderInfo info = new PlaceholderInfo();
            MessageFormatter.analyze(pattern, args.length, info);
            StringBuilder sb = new StringBuilder();
            MessageFormatter.formatTo(sb, pattern, args, args.length, info);
            formatted = sb.toString();
        }
        return formatted;
    }
}

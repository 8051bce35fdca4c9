/* Stand-in for Log4j's StringBuilderFormattable role of a message (renamed): writes its text into a buffer. */
package unnamed;

public interface Message {
    void formatTo(StringBuilder buffer);
}

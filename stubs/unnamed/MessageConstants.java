/* Stand-in for Log4j's Constants (renamed): the largest buffer a reusable message keeps. */
package unnamed;

public final class MessageConstants {
    public static final int maxBufferSize = 518;

    private MessageConstants() {}
}

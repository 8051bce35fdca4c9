/* Stand-in for OkHttp's exchange codec (renamed): whether the stream was upgraded, and its timeout. */
package unnamed;

public class ExchangeCodec {
    public boolean upgraded;
    public final CodecTimeout timeout = new CodecTimeout();

    /* The codec's read timeout: exit stops it. */
    public static final class CodecTimeout {
        public boolean entered = true;

        public boolean exit() {
            boolean was = entered;
            entered = false;
            return was;
        }
    }
}

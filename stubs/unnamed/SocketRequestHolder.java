/* Stand-in for OkHttp's RealCall (renamed): the request target it describes. */
package unnamed;

public class SocketRequestHolder {
    public Target target;

    /* A request target that can name itself. */
    public interface Target {
        String describe();
    }
}

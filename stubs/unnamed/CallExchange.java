/* Stand-in for OkHttp's Exchange (renamed): its codec, where its connection comes from, and completion. */
package unnamed;

public class CallExchange {
    public ExchangeCodec codec = new ExchangeCodec();
    public ConnectionSource connectionSource;
    public boolean completed;

    /* Where an exchange's connection comes from. */
    public interface ConnectionSource {
        RealConnection connection();
    }

    public Object complete(long bytesRead, boolean responseDone, boolean requestDone, Object error) {
        completed = true;
        return error;
    }
}

/* Stand-in for CameraX's Observable.Observer (renamed): told each new value, or an error. */
package unnamed;

public interface SchedulableTask {
    void onNewData(Object value);

    void onError(Throwable t);
}

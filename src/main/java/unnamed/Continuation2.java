/* A source of the current value of something that changes, read on demand (camera ids for CameraPresenceProvider). */
package unnamed;

public interface Continuation2 {
    Object current() throws Exception;
}

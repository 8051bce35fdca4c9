/* Stand-in for a CameraX capture result callback (renamed). */
package unnamed;

public interface hg1 {
    void a(Object result);
}

/* A pooled buffer that is released when its owner is done with it (a renamed library internal). */
package unnamed;

public class DefaultBuffer {
    public boolean released;
    public Object releaseCause;

    public void release(Object cause) {
        released = true;
        releaseCause = cause;
    }
}

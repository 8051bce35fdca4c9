/*
 * DEFAULT_KEY is fixed at 0 when the class loads; the initializer also fills a local array with
 * four new ThreadLocal instances.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_KEY;

    static {
        int length = 4;
        DEFAULT_KEY = 0;
        ThreadLocal[] state = new ThreadLocal[length];
        int index = 0;
        while (index < length) {
            ThreadLocal threadLocal = new ThreadLocal();
            state[index] = threadLocal;
            index = index + 1;
        }
    }
}

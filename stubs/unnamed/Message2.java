/* A watched channel (a renamed library internal); factory is its shared companion. */
package unnamed;

public class Message2 extends Request2 {
    public static final Object factory = new Object();
}

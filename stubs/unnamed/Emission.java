/*
 * A renamed library internal: one value waiting to be emitted.
 */
package unnamed;

public class Emission {
    public final Object value;

    public Emission(Object value) {
        this.value = value;
    }
}

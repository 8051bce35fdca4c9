/*
 * Readable that also exposes a current value, an lc7 state and a resolve step over p02 input.
 */
package unnamed;

public interface ValueProvider2 extends Readable {
    Object getValue();

    lc7 getState();

    Object resolve(p02 input);
}

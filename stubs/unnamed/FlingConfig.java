/*
 * Stand-in for a fling behaviour's settings (renamed Compose internal): the decay it uses.
 */
package unnamed;

public final class FlingConfig {
    public final FlingDecay decay;

    public FlingConfig(FlingDecay decay) {
        this.decay = decay;
    }
}

/* A spring animation's settings: the visibility threshold and the offset it starts from. */
package unnamed;

public final class SpringSpec implements SourceHandle {
    public float threshold;
    public float offset;
}

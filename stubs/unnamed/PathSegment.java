/* Stand-in for a library vector path node base (renamed): a segment that knows how many points it adds. */
package unnamed;

public abstract class PathSegment {
    public final int kind;

    protected PathSegment(int kind) {
        this.kind = kind;
    }
}

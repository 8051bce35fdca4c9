/*
 * A spaced arrangement: children set the given dp apart (the served Arrangement.spacedBy). The
 * second argument is the alignment lambda the shrunk code passes; spacing alone is kept.
 */
package unnamed;

public class pq extends LayoutValue {
    public pq(float space, Object alignment) {
        super(Served.call("androidx.compose.foundation.layout.Arrangement", "spacedBy-0680j_4",
                androidx.compose.foundation.layout.Arrangement.INSTANCE, space));
    }

    public pq(int space, Object alignment) {
        this((float) space, alignment);
    }
}

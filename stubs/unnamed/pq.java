/*
 * A spaced arrangement: children set the given dp apart (the served Arrangement.spacedBy). The
 * second argument is the alignment lambda the shrunk code passes; spacing alone is kept.
 */
package unnamed;

public class pq extends LayoutValue {
    public pq(float space, Object alignment) {
        super(Served.callOn(androidx.compose.foundation.layout.Arrangement.INSTANCE, "spacedBy-0680j_4", space));
    }

    public pq(int space, Object alignment) {
        this((float) space, alignment);
    }
}

/*
 * A colour scheme's default checkbox colours under their shrunk name: the primary colour for a
 * checked box and its border, the secondary text colour for an unchecked border, and the text
 * colour at 0.38 alpha for disabled parts.
 */
package unnamed;

public final class yja {
    private yja() {
    }

    public static ik1 a(mq1 scheme) {
        long none = HashSeeds.TRANSPARENT;
        long disabled = HashSeeds.withAlpha(0.38f, scheme.q);
        return new ik1(scheme.onAccent, none, scheme.a, none, disabled, none, disabled, scheme.a, scheme.s, disabled,
                disabled, disabled);
    }
}

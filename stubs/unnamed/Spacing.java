/*
 * A spaced arrangement under a second name (see pq), and spacer(composer, modifier) the served
 * Spacer.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

public final class Spacing extends pq {
    public static final Spacing INSTANCE = new Spacing(0f, null);

    public Spacing(float space, Object alignment) {
        super(space, alignment);
    }

    public static void spacer(Composer composer, Object modifier) {
        SpacerKt.Spacer(UiModifier.of(modifier), composer.real, 0);
    }
}

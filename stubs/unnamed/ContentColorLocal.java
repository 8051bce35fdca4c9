/*
 * Composition local of the content colour (the renamed LocalContentColor); black by default.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ContentColorLocal {
    public static final ProvidableCompositionLocal<Object> KEY = CompositionLocalKt.compositionLocalOf(
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), () -> new HashSeeds(HashSeeds.BLACK));

    private ContentColorLocal() {
    }
}

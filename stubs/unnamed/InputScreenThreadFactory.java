/*
 * The owner of a layout tree (the renamed Owner) as modifier nodes see it: its snapshot observer,
 * whose reads observer hands on to the served SnapshotStateObserver.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface InputScreenThreadFactory {
    Observers getSnapshotObserver();

    final class Observers {
        public final Reads observer;

        public Observers(SnapshotStateObserver real) {
            this.observer = new Reads(real);
        }
    }

    final class Reads {
        public final SnapshotStateObserver real;

        public Reads(SnapshotStateObserver real) {
            this.real = real;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void observeReads(Object scope, Object onChanged, Object block) {
            real.observeReads(scope, (Function1) onChanged, (Function0) block);
        }
    }
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/* Stand-in for the lifecycle event annotation (renamed). */
@Retention(RetentionPolicy.RUNTIME)
public @interface LifecycleHook {
    LifecycleEvent value();
}

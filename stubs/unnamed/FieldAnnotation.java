/* Stand-in for a library marker annotation (renamed) that registration bindings are keyed by. */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAnnotation {
}

/*
 * Exposes an empty immutable map through one eagerly created INSTANCE; the volatile instance field
 * starts as null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
   public final Map emptyMap = Collections.EMPTY_MAP;
   public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
   public static volatile EmptyMapHolder instance;
}

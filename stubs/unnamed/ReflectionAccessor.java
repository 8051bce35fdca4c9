/* Stand-in for Gson's ReflectionAccessor (renamed): makes a field, method or constructor accessible. */
package unnamed;

import java.lang.reflect.AccessibleObject;

public class ReflectionAccessor {
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}

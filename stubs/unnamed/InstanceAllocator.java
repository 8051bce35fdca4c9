/*
 * A renamed Gson internal: creates an instance of a class without calling a constructor, through
 * the platform's ObjectStreamClass allocator.
 */
package unnamed;

import java.io.ObjectStreamClass;
import java.lang.reflect.Method;

public class InstanceAllocator {
    public static final InstanceAllocator instance = new InstanceAllocator();

    public Object allocate(Class type) throws Exception {
        Method getId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
        getId.setAccessible(true);
        int id = (Integer) getId.invoke(null, Object.class);
        Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
        newInstance.setAccessible(true);
        return newInstance.invoke(null, type, id);
    }
}

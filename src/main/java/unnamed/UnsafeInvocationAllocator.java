/*
 * Creates instances by reflectively invoking a stored method on a stored target, with the
 * requested class as the only argument, after checking that the class can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeInvocationAllocator extends ObjectAllocator {
   public final Method method;
   public final Object target;

   public UnsafeInvocationAllocator(Object target, Method method) {
      this.method = method;
      this.target = target;
   }

   @Override
   public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
      String problem = ValueHolder2.checkInstantiable(type);
      // A null message from checkInstantiable means the class passed the check. Otherwise the
      // message is handed to Checks.fail, and null is returned if that call comes back. Exceptions
      // thrown by the reflective invoke propagate to the caller.
      if (problem == null) {
         Object target = this.target;
         Object[] arguments = new Object[]{type};
         return this.method.invoke(target, arguments);
      } else {
         Checks.fail("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
         return null;
      }
   }
}

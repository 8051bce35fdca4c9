/*
 * Creates an object of a given class through its no-argument declared constructor and casts it to
 * CloseableRegistry. It returns null after logging or warning when that constructor is absent, is
 * not public, or cannot be invoked. Any other throwable, such as an InvocationTargetException from
 * the constructor body or a failed cast, is rethrown unchanged.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class ClassInstantiator {
   public static CloseableRegistry createInstance(Class type) {
      try {
         String message;
         Constructor constructor;
         try {
            // A null parameter-type array is handled as an empty one, so only the no-argument
            // constructor is looked up.
            constructor = type.getDeclaredConstructor(null);
         } catch (NoSuchMethodException e) {
            message = ErrorFactory.message(type, "Cannot create an instance of ");
            ErrorHandler.log(message, e);
            return null;
         }

         // A non-public constructor is never invoked; it yields a warning and null instead.
         if (Modifier.isPublic(constructor.getModifiers())) {
            try {
               Object instance = constructor.newInstance(null);
               return (CloseableRegistry)instance;
            } catch (InstantiationException e) {
               message = ErrorFactory.message(type, "Cannot create an instance of ");
               ErrorHandler.log(message, e);
               return null;
            } catch (IllegalAccessException e) {
               message = ErrorFactory.message(type, "Cannot create an instance of ");
               ErrorHandler.log(message, e);
               return null;
            }
         } else {
            message = ErrorFactory.message(type, "Cannot create an instance of ");
            ErrorHandler.warn(message);
            return null;
         }
      } catch (Throwable e) {
         // The original exception type is kept; the throw statement only satisfies the compiler,
         // since sneakyThrow never returns normally.
         throw sneakyThrow(e);
      }
   }

   // 将反射抛出的受检异常原样抛出，无需在方法签名中声明
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}

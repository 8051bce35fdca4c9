/*
 * Singleton d85 whose a method always throws ErrorFactory.unsupportedValue(value); its static
 * block passes sc9.class through nested fu6.z and kg9.h calls.
 */
package unnamed;

public final class ft9 implements d85 {

   public static final ft9 a = new ft9();

   static {
      Class<sc9> annotationType = sc9.class;
      Class<sc9> annotationTypeCopy = sc9.class;
      kg9.k(fu6.z(sc9.class, kg9.h(fu6.z(annotationTypeCopy, kg9.h(fu6.z(annotationType, new yb9(1)), 2)), 3)));
   }

   @Override
   public final void a(Object value, Object context) {
      throw ErrorFactory.unsupportedValue(value);
   }
}

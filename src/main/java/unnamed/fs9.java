/*
 * Singleton d85 whose a method always throws the exception from
 * ErrorFactory.unsupportedValue(value); its static block passes dj9.class through nested kg9
 * calls.
 */
package unnamed;

public final class fs9 implements d85 {

   public static final fs9 a = new fs9();

   static {
      Class<dj9> annotationType = dj9.class;
      Class<dj9> annotationTypeCopy = dj9.class;
      kg9.k(kg9.e(dj9.class, kg9.i(kg9.e(annotationTypeCopy, kg9.i(kg9.e(annotationType, new ri9(1)), 2)), 3)));
   }

   @Override
   public final void a(Object value, Object context) {
      throw ErrorFactory.unsupportedValue(value);
   }
}

/*
 * Gson TypeAdapterFactory that supplies a DefaultDateTypeAdapter with DateType.DATE and style 0
 * for java.util.Date, and returns null for other types so Gson tries its next factory.
 */
package unnamed;

import java.util.Date;

public class DefaultDateAdapterFactory implements TypeAdapterFactory {
   @Override
   public final String toString() {
      return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
   }

   @Override
   public final TypeAdapter create(Gson gson, TypeToken typeToken) {
      TypeAdapter adapter;
      // This is an exact raw-type match, so subclasses of Date also get null.
      if (typeToken.rawType == Date.class) {
         adapter = new DefaultDateTypeAdapter(DateType.DATE, 0);
      } else {
         adapter = null;
      }

      return adapter;
   }
}

/*
 * Gson TypeAdapterFactory that supplies a DefaultDateTypeAdapter with DateType.DATE and style 0
 * for java.util.Date, and returns null for other types so Gson tries its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.reflect.TypeToken;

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
      if (typeToken.getRawType() == Date.class) {
         adapter = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(0).create(gson, typeToken);
      } else {
         adapter = null;
      }

      return adapter;
   }
}

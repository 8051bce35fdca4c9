/*
 * Gson adapter that turns java.sql.Date into strings of the form MMM d, yyyy and back, reading
 * JSON null as null and writing null as null. The factory hands it out only when the requested raw
 * type is exactly java.sql.Date.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter {
   public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
      @Override
      public final TypeAdapter create(Gson gson, TypeToken typeToken) {
         return typeToken.getRawType() == Date.class ? new SqlDateTypeAdapter() : null;
      }
   };
   public final SimpleDateFormat dateFormat;

   private SqlDateTypeAdapter() {
      // A SimpleDateFormat built this way uses the default locale and time zone, so month names
      // and day boundaries follow the device settings.
      this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
   }

   @Override
   public final Object read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
         in.nextNull();
         return null;
      }
      String s = in.nextString();
      Date date;
      // SimpleDateFormat is not thread-safe, so parse and format both lock on this adapter.
      synchronized (this) {
         TimeZone tz = this.dateFormat.getTimeZone();
         try {
            java.util.Date parsed = this.dateFormat.parse(s);
            date = new Date(parsed.getTime());
         } catch (ParseException parseException) {
            StringBuilder sb = new StringBuilder();
            sb.append("Failed parsing '");
            sb.append(s);
            sb.append("' as SQL Date; at path ");
            sb.append(in.getPath());
            throw new JsonSyntaxException(sb.toString(), parseException);
         } finally {
            // The time zone read before parsing is restored here, so the shared format keeps its
            // zone whether parsing succeeds or fails.
            this.dateFormat.setTimeZone(tz);
         }
      }
      return date;
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      Date date = (Date) value;
      if (date == null) {
         out.nullValue();
         return;
      }
      String format;
      synchronized (this) {
         format = this.dateFormat.format(date);
      }
      out.value(format);
   }

}

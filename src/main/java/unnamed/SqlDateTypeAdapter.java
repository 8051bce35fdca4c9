package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter {
   public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
      @Override
      public final TypeAdapter create(Gson gson, TypeToken typeToken) {
         return typeToken.a == Date.class ? new SqlDateTypeAdapter() : null;
      }
   };
   public final SimpleDateFormat dateFormat;

   private SqlDateTypeAdapter() {
      this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
   }

   @Override
   public final Object read(JsonReader in) {
      // 9 is the reader's token code for a JSON null.
      if (in.H0() == 9) {
         in.s0();
         return null;
      }
      String s = in.F0();
      Date date;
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
            sb.append(in.J());
            throw new JsonSyntaxException(sb.toString(), parseException);
         } finally {
            this.dateFormat.setTimeZone(tz);
         }
      }
      return date;
   }

   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      Date date = (Date) value;
      if (date == null) {
         out.H();
         return;
      }
      String format;
      synchronized (this) {
         format = this.dateFormat.format(date);
      }
      out.f0(format);
   }

}

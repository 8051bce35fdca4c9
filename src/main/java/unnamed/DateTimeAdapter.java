/*
 * Reads and writes a LocalDateTime (kind 0, parts "date" and "time") or an OffsetTime (any other
 * kind, parts "time" and "offset") as a JSON object of two named parts. Each part is handed to an
 * inner adapter. leftAdapter always handles the first listed part and rightAdapter the second, so
 * the constructor arguments must be paired with the kind.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class DateTimeAdapter extends ValueAdapter
{
    /**
     * Names may come in any order. Unknown names are skipped, and a repeated name keeps its last
     * value.
     */
    @Override
    public final Object read(JsonTokenReader parser) throws IOException
    {
        switch (this.kind)
        {
        case 0:
        {
            final var parser1 = parser;

            LocalDate date= null;

            LocalTime time= null;

            parser1.beginObject();

            // Reads name/value pairs until peekToken returns 4, then endObject closes the object.
            while(parser1.peekToken() != 4)
            {
                final var token= parser1.nextName();

                switch (token)
                {
                    case "date":
                    {
                        date= (LocalDate) this.leftAdapter.read(parser1);

                        continue;
                    }

                    case "time":
                    {
                        time= (LocalTime) this.rightAdapter.read(parser1);

                        continue;
                    }

                    default:
                    {
                        parser1.skipValue();
                    }
                }
            }

            parser1.endObject();

            // The checks run after endObject, so an input such as {"time": ...} is fully consumed
            // before the null date reaches requireField with the name "date".
            JsonChecks.requireField(date, "date", parser1);
            JsonChecks.requireField(time, "time", parser1);

            return LocalDateTime.of(date, time);
        }

        // Every kind other than 0 lands here and treats the JSON as an OffsetTime.
        default:
        {
            final var parser1= parser;

            LocalTime time= null;
            ZoneOffset offset= null;

            parser1.beginObject();

            while(parser1.peekToken() != 4)
            {
                final var token= parser1.nextName();

                switch (token)
                {
                    case "time":
                    {
                        time= (LocalTime) this.leftAdapter.read(parser1);

                        continue;
                    }

                    case "offset":
                    {
                        offset= (ZoneOffset) this.rightAdapter.read(parser1);

                        continue;
                    }

                    default:
                    {
                        parser1.skipValue();
                    }
                }
            }

            parser1.endObject();

            JsonChecks.requireField(time, "time", parser1);
            JsonChecks.requireField(offset, "offset", parser1);

            return OffsetTime.of(time, offset);
        }
        }
    }

    /**
     * Always emits both parts in a fixed order, date then time or time then offset. data must be
     * the type matching kind, or the cast fails before anything is written.
     */
    @Override
    public final void write(final JsonTokenWriter serializer, final Object data) throws IOException
    {
        switch (this.kind)
        {
        case 0:
        {
            final var serializer1= serializer;
            final var data1= (LocalDateTime) data;

            serializer1.beginObject();

            serializer1.name("date");

            this.leftAdapter.write(serializer1, data1.toLocalDate());

            serializer1.name("time");

            this.rightAdapter.write(serializer1, data1.toLocalTime());

            serializer1.endObject();

            break;
        }

        default:
        {
            final var serializer1= serializer;
            final var data1= (OffsetTime) data;

            serializer1.beginObject();

            serializer1.name("time");

            this.leftAdapter.write(serializer1, data1.toLocalTime());

            serializer1.name("offset");

            this.rightAdapter.write(serializer1, data1.getOffset());

            serializer1.endObject();
        }
        }
    }

    public final byte kind;
    public final ValueAdapter leftAdapter;
    public final ValueAdapter rightAdapter;

    public DateTimeAdapter(ValueAdapter leftAdapter, ValueAdapter rightAdapter, byte kind)
    {
        this.kind= kind;
        this.leftAdapter= leftAdapter;
        this.rightAdapter= rightAdapter;
    }
}

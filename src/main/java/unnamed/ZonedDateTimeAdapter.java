/*
 * JSON adapter whose behaviour depends on kind, with its three object fields meaning different
 * things for each kind. Kind 0 reads and writes a ZonedDateTime as an object with dateTime, offset
 * and zone. Kind 1 reads and writes a Map using key and value wrapper adapters, which are
 * themselves instances of this class, plus a map factory. Any other kind reads through a single
 * adapter and, on write, chooses between the declared adapter and one looked up for the value's
 * runtime class.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.Set;

public final class ZonedDateTimeAdapter extends TypeAdapter {
    public final byte kind;

    public final Object dateTimeAdapter;

    public final TypeAdapter offsetAdapter;

    public final Object zoneAdapter;

    public ZonedDateTimeAdapter(Object dateTimeAdapter, TypeAdapter offsetAdapter, Object zoneAdapter, byte kind) {
        this.kind = kind;
        this.dateTimeAdapter = dateTimeAdapter;
        this.offsetAdapter = offsetAdapter;
        this.zoneAdapter = zoneAdapter;
    }

    /**
     * Sets up the map form: firstAdapter wraps the key adapter, secondAdapter wraps the value
     * adapter, and thirdAdapter creates each new map.
     */
    public ZonedDateTimeAdapter(MapTypeAdapterFactory factory,
                                ZonedDateTimeAdapter firstAdapter,
                                ZonedDateTimeAdapter secondAdapter, ObjectConstructor thirdAdapter) {
        this.kind = 1;
        this.dateTimeAdapter = firstAdapter;
        this.offsetAdapter = secondAdapter;
        this.zoneAdapter = thirdAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            default: {
                // Reading ignores runtime types; only write chooses between adapters.
                Object result = offsetAdapter.read(reader);
                return result;
            }
            case 1: {
                JsonToken current = reader.peek();
                // A null token is consumed and yields null without creating a map.
                if (current == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                Map map = (Map) ((ObjectConstructor) zoneAdapter).construct();
                if (current == JsonToken.BEGIN_ARRAY) {
                    // entries written as [key, value] arrays
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginArray();
                        // Key and value are read through the wrappers' offsetAdapter field rather
                        // than through the wrappers themselves, so the runtime-type choice in the
                        // default branch never applies when reading.
                        Object key = ((ZonedDateTimeAdapter) dateTimeAdapter).offsetAdapter.read(reader);
                        Object value = ((ZonedDateTimeAdapter) offsetAdapter).offsetAdapter.read(reader);

                        // A repeated key is rejected even when its value is equal, so
                        // [[1,"a"],[1,"a"]] fails on the second entry. Because containsKey runs
                        // before put, the first value is never overwritten.
                        if (map.containsKey(key))
                            throw new JsonSyntaxException(ErrorFactory.withPrefix(key, "duplicate key: "));
                        map.put(key, value);
                        reader.endArray();
                    }
                    reader.endArray();
                    return map;
                }

                reader.beginObject();
                while (reader.hasNext()) {
                    // the property name is read as a value so the key adapter can parse it
                    JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
                    Object key = ((ZonedDateTimeAdapter) dateTimeAdapter).offsetAdapter.read(reader);
                    Object value = ((ZonedDateTimeAdapter) offsetAdapter).offsetAdapter.read(reader);

                    if (map.containsKey(key))
                        throw new JsonSyntaxException(ErrorFactory.withPrefix(key, "duplicate key: "));
                    map.put(key, value);
                }
                reader.endObject();
                return map;
            }
            case 0: {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                LocalDateTime dateTime = null;
                ZoneOffset offset = null;
                ZoneId zone = null;
                // Fields may appear in any order and unknown names are skipped. If a name repeats,
                // the later value replaces the earlier one.
                while (reader.peek() != JsonToken.END_OBJECT) {
                    String name = reader.nextName();
                    switch (name) {
                        case "offset":
                            offset = (ZoneOffset) offsetAdapter.read(reader);
                            continue;
                        case "zone":
                            zone = (ZoneId) ((TypeAdapter) zoneAdapter).read(reader);
                            continue;
                        case "dateTime":
                            dateTime = (LocalDateTime) ((TypeAdapter) dateTimeAdapter).read(reader);
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                // All three parts are checked only after the object is closed, so a missing field
                // is reported only once the whole object has been consumed.
                FieldChecks.requirePresent(dateTime, "dateTime", reader);
                FieldChecks.requirePresent(offset, "offset", reader);
                FieldChecks.requirePresent(zone, "zone", reader);
                // ofInstant treats dateTime plus offset as one instant and then expresses it in
                // zone, so the local time can shift. For example, 10:00 with offset +02:00 and
                // zone UTC gives 08:00 UTC.
                return ZonedDateTime.ofInstant(dateTime, offset, zone);
            }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (kind) {
            default: {
                // For this kind, zoneAdapter holds the declared Type, and dateTimeAdapter is the
                // TaskExecutor2 used for runtime lookups.
                Type typeValue = (Type) zoneAdapter;
                Type updateType;

                // The runtime class is used only for a non-null value whose declared type is a
                // plain Class or a TypeVariable. Any other Type keeps the declared type.
                if (value != null && (typeValue instanceof Class || typeValue instanceof TypeVariable))
                    updateType = value.getClass();
                else
                    updateType = typeValue;

                TypeAdapter adapterResult = offsetAdapter;
                // This is a reference comparison. A declared Object with a String value triggers a
                // lookup, while a value whose class is exactly the declared Class keeps
                // offsetAdapter with no lookup.
                if (updateType != typeValue) {
                    TypeAdapter runtimeAdapter = ((TaskExecutor2) dateTimeAdapter).gson.getAdapter(TypeToken.get(updateType));

                    if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                        // prefer the declared adapter unless it only delegates to a reflective one
                        TypeAdapter currentObj;
                        TypeAdapter adapterBefore;
                        // Unwraps the declared adapter through DelegatingAdapter layers, stopping
                        // when a delegate returns itself, to reach the adapter that actually does
                        // the work.
                        for (currentObj = adapterResult; currentObj instanceof DelegatingAdapter; currentObj = adapterBefore) {
                            adapterBefore = ((DelegatingAdapter) currentObj).delegate();
                            if (adapterBefore == currentObj) break;
                        }
                        if (currentObj instanceof ReflectiveTypeAdapterFactory.Adapter)
                            adapterResult = runtimeAdapter;
                    } else adapterResult = runtimeAdapter;
                }

                adapterResult.write(writer, value);
            }
            break;
            case 1: {
                Map map = (Map)value;
                if (map == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                // Values go through the value wrapper's own write, so unlike reading they do get
                // the runtime-type adapter choice.
                for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
                    // Keys are written with String.valueOf rather than the key adapter, so a null
                    // key becomes the name "null" and any other key is written as its toString
                    // text.
                    String keyValueString = String.valueOf(entry.getKey());
                    writer.name(keyValueString);
                    ((ZonedDateTimeAdapter) offsetAdapter).write(writer, entry.getValue());
                }
                writer.endObject();
            }
            break;
            case 0: {
                ZonedDateTime time = (ZonedDateTime) value;
                if (time == null) {
                    writer.nullValue();
                    return;
                }
                // Fields are written in the order dateTime, offset, zone, while read accepts them
                // in any order.
                writer.beginObject();
                writer.name("dateTime");
                ((TypeAdapter) dateTimeAdapter).write(writer, time.toLocalDateTime());
                writer.name("offset");
                offsetAdapter.write(writer, time.getOffset());
                writer.name("zone");
                ((TypeAdapter) zoneAdapter).write(writer, time.getZone());
                writer.endObject();
            }
            break;
        }
    }
}

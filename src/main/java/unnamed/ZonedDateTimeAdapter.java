/*
 * JSON adapter whose behaviour depends on kind, with its three object fields meaning different
 * things for each kind. Kind 0 reads and writes a ZonedDateTime as an object with dateTime, offset
 * and zone. Kind 1 reads and writes a Map using key and value wrapper adapters, which are
 * themselves instances of this class, plus a map factory. Any other kind reads through a single
 * adapter and, on write, chooses between the declared adapter and one looked up for the value's
 * runtime class.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ZonedDateTimeAdapter extends JsonAdapter {
    public final byte kind;

    public final Object dateTimeAdapter;

    public final JsonAdapter offsetAdapter;

    public final Object zoneAdapter;

    public ZonedDateTimeAdapter(Object dateTimeAdapter, JsonAdapter offsetAdapter, Object zoneAdapter, byte kind) {
        this.kind = kind;
        this.dateTimeAdapter = dateTimeAdapter;
        this.offsetAdapter = offsetAdapter;
        this.zoneAdapter = zoneAdapter;
    }

    /**
     * Sets up the map form: firstAdapter wraps the key adapter, secondAdapter wraps the value
     * adapter, and thirdAdapter creates each new map.
     */
    public ZonedDateTimeAdapter(MapAdapterFactory factory,
                                ZonedDateTimeAdapter firstAdapter,
                                ZonedDateTimeAdapter secondAdapter, ObjectFactory thirdAdapter) {
        this.kind = 1;
        this.dateTimeAdapter = firstAdapter;
        this.offsetAdapter = secondAdapter;
        this.zoneAdapter = thirdAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, ReadException {
        switch (this.kind) {
            default: {
                // Reading ignores runtime types; only write chooses between adapters.
                Object result = offsetAdapter.read(reader);
                return result;
            }
            case 1: {
                int current = reader.peek();
                // A null token is consumed and yields null without creating a map.
                if (current == 9) {
                    reader.nextNull();
                    return null;
                }
                Map map = (Map) ((ObjectFactory) zoneAdapter).create();
                if (current == 1) {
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
                            throw new JsonFormatException(ErrorFactory.withPrefix(key, "duplicate key: "));
                        map.put(key, value);
                        reader.endArray();
                    }
                    reader.endArray();
                    return map;
                }

                reader.beginObject();
                while (reader.hasNext()) {
                    ByteConfig.instance.getClass();
                    // the property name is read as a value so the key adapter can parse it
                    if (reader instanceof TreeReader) {
                        // The entry comes from the iterator on top of the tree reader's stack. Its
                        // value is pushed first and its key second, so the key ends up on top and
                        // is consumed by the key read, leaving the value for the value read.
                        TreeReader treeReader = (TreeReader) reader;
                        treeReader.expect(5);
                        Map.Entry currentEntry = (Map.Entry) ((Iterator) treeReader.peekStack()).next();
                        treeReader.push(currentEntry.getValue());
                        treeReader.push(new JsonPrimitiveValue((String) currentEntry.getKey()));
                    }
                    else {
                        // A streaming reader caches its next token code in peeked, and 0 means no
                        // code is cached yet. Codes 13, 12 and 14 are rewritten to 9, 8 and 10 so
                        // the key adapter's read consumes the pending name. Any other code throws.
                        if ((current = reader.peeked) == 0)
                            current = reader.doPeek();
                        if (current == 13) reader.peeked = 9;
                        else if (current == 12) reader.peeked = 8;
                        else if (current == 14) reader.peeked = 10;
                        else throw reader.unexpectedToken("a name");
                    }
                    Object key = ((ZonedDateTimeAdapter) dateTimeAdapter).offsetAdapter.read(reader);
                    Object value = ((ZonedDateTimeAdapter) offsetAdapter).offsetAdapter.read(reader);

                    if (map.containsKey(key))
                        throw new JsonFormatException(ErrorFactory.withPrefix(key, "duplicate key: "));
                    map.put(key, value);
                }
                reader.endObject();
                return map;
            }
            case 0: {
                reader.beginObject();
                LocalDateTime dateTime = null;
                ZoneOffset offset = null;
                ZoneId zone = null;
                // Fields may appear in any order and unknown names are skipped. If a name repeats,
                // the later value replaces the earlier one.
                while (reader.peek() != 4) {
                    String name = reader.nextName();
                    switch (name) {
                        case "offset":
                            offset = (ZoneOffset) offsetAdapter.read(reader);
                            continue;
                        case "zone":
                            zone = (ZoneId) ((JsonAdapter) zoneAdapter).read(reader);
                            continue;
                        case "dateTime":
                            dateTime = (LocalDateTime) ((LocalDateTimeAdapter) dateTimeAdapter).read(reader);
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

                JsonAdapter adapterResult = offsetAdapter;
                // This is a reference comparison. A declared Object with a String value triggers a
                // lookup, while a value whose class is exactly the declared Class keeps
                // offsetAdapter with no lookup.
                if (updateType != typeValue) {
                    JsonAdapter runtimeAdapter = ((TaskExecutor2) dateTimeAdapter).getAdapter(new TypeKey<>(updateType));

                    if (runtimeAdapter instanceof ReflectiveAdapter) {
                        // prefer the declared adapter unless it only delegates to a reflective one
                        JsonAdapter currentObj;
                        JsonAdapter adapterBefore;
                        // Unwraps the declared adapter through DelegatingAdapter layers, stopping
                        // when a delegate returns itself, to reach the adapter that actually does
                        // the work.
                        for (currentObj = adapterResult; currentObj instanceof DelegatingAdapter; currentObj = adapterBefore) {
                            adapterBefore = ((DelegatingAdapter) currentObj).delegate();
                            if (adapterBefore == currentObj) break;
                        }
                        if (currentObj instanceof ReflectiveAdapter)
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
                ((LocalDateTimeAdapter) dateTimeAdapter).write(writer, time.toLocalDateTime());
                writer.name("offset");
                offsetAdapter.write(writer, time.getOffset());
                writer.name("zone");
                ((JsonAdapter) zoneAdapter).write(writer, time.getZone());
                writer.endObject();
            }
            break;
        }
    }
}

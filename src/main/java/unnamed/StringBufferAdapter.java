/*
 * Converts StringBuffer values to and from JSON strings, mapping JSON null to Java null and back.
 */
package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() != 9) {
            return new StringBuffer(jsonReader.nextString());
        }
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) obj;
        jsonWriter.value(stringBuffer == null ? null : stringBuffer.toString());
    }
}

/* Stand-in for Gson's JsonWriter under the app's names; hands on to com.google.gson.stream.JsonWriter. */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class JsonTokenWriter {
    public final JsonWriter writer;

    public JsonTokenWriter(JsonWriter writer) {
        this.writer = writer;
    }

    public void writeString(String value) throws IOException {
        writer.value(value);
    }

    public void beginObject() throws IOException {
        writer.beginObject();
    }

    public void endObject() throws IOException {
        writer.endObject();
    }

    public JsonTokenWriter name(String name) throws IOException {
        writer.name(name);
        return this;
    }
}

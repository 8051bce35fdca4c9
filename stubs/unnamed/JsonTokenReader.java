/*
 * Stand-in for Gson's JsonReader under the app's names; hands on to com.google.gson.stream.JsonReader.
 * peekToken gives the token's JsonToken ordinal plus one (4 = end of object, 9 = null).
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class JsonTokenReader {
    public final JsonReader reader;

    public JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peekToken() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            // Gson's JsonReader throws the checked IOException, while peekToken, consumeNull and
            // nextString rethrow it unchecked, so their callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public void consumeNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}

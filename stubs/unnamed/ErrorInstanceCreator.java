/* Stand-in for Gson's failing ObjectConstructor (renamed), kind 2: creating throws with the stored message. */
package unnamed;

import com.google.gson.JsonIOException;

public final class ErrorInstanceCreator implements ObjectCreator {
    public final String message;
    public final byte kind;

    public ErrorInstanceCreator(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object create() {
        throw new JsonIOException(message);
    }
}

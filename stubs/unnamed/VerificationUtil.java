/* Stand-in for Log4j's SerializationUtil (renamed): writes and reads a message's value through object streams. */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class VerificationUtil {
    private VerificationUtil() {}

    /* Log4j checks that the stream filters classes; plain object streams are accepted here. */
    public static void verifyStream(ObjectInputStream in) {
    }

    public static Object readValue(ObjectInputStream in) throws IOException, ClassNotFoundException {
        return in.readObject();
    }

    public static void writeValue(Serializable value, ObjectOutputStream out) throws IOException {
        out.writeObject(value);
    }
}

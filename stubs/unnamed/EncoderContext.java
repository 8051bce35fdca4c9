/* Stand-in for Firebase encoders' ObjectEncoderContext (renamed, not served): takes one field's value. */
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(EncodedField field, Object value) throws IOException;
}

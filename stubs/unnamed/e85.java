/* Stand-in for Firebase encoders' ObjectEncoderContext (renamed, not served): c adds one field's value. */
package unnamed;

import java.io.IOException;

public interface e85 {
    e85 c(t23 field, Object value) throws IOException;
}

/* Stand-in for a library controller (renamed) that owns the Handler its messages go to. */
package unnamed;

import android.os.Handler;

public class MessageController {
    public Handler handler;
}

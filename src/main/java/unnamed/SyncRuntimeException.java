/*
 * An Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class SyncRuntimeException extends AndroidRuntimeException {
    public SyncRuntimeException(String message) { super(message); }
}

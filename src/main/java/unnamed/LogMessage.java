/*
 * Serializable contract that exposes a message's format, parameters, throwable and formatted text.
 */
package unnamed;

import java.io.Serializable;

/**
 * A log message: a format with optional parameters and an optional throwable.
 */
public interface LogMessage extends Serializable {

    Object[] getParameters();

    String getFormat();

    Throwable getThrowable();

    String getFormattedMessage();

}

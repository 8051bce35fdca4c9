/*
 * A background job run directly by its caller, returning its result, or applying an update.
 */
package unnamed;

import java.io.IOException;

public interface BackgroundAction2 {
    Object execute() throws IOException;

    /** Writes a pending change (a product's specification) to the database. */
    void applyUpdate();
}

/*
 * Hears a batch of changed records with its change code.
 */
package unnamed;

import java.util.ArrayList;

public interface ChangeListener {
    void onChanged(int change, ArrayList records);
}

/*
 * A JSON adapter that hands serialization on to another adapter.
 */
package unnamed;

import com.google.gson.TypeAdapter;

public interface DelegatingAdapter {
    TypeAdapter delegate();
}

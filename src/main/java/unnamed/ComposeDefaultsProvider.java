/* Marker for the holders of the compose screens' shared defaults (ComposeDefaults). */
package unnamed;

public interface ComposeDefaultsProvider {
}

/* skeleton */
package unnamed;

public class PreferenceKeys {
}

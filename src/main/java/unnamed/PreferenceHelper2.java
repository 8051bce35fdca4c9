/* skeleton */
package unnamed;

public class PreferenceHelper2 {
}

/* Created once when Defaults is loaded; holds nothing. */
package unnamed;

public final class DefaultsInitializer {
}

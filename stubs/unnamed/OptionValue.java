/* Stand-in for a library option value base (renamed); holds nothing. */
package unnamed;

public abstract class OptionValue {
}

/* Describes one group to collect. */
package unnamed;

public class GroupSpec {
}

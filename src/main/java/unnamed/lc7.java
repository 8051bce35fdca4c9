/* The state a ValueProvider2 reports. */
package unnamed;

public interface lc7 {
}

/* Stand-in for Compose's Remeasurement (renamed): asks for a new measure pass. */
package unnamed;

public interface Remeasurement {
    void forceRemeasure();
}

/* Stand-in for Gson's default-instance constructors (renamed): an ObjectCreator. */
package unnamed;

public interface InstanceFactory extends ObjectCreator {
}

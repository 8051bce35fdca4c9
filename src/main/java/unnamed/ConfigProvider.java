/*
 * Supplies a Config object to its callers.
 */
package unnamed;

public interface ConfigProvider {
	ValueRef getSource();

	Config getConfig();
}

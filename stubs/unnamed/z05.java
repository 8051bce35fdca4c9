/* Stand-in for kotlinx.coroutines' FlowCollector (renamed), kept by a collecting continuation. */
package unnamed;

public interface z05 {
}

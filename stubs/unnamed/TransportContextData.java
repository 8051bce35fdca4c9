/* Stand-in for the data-transport library's transport context (renamed; not served): where an event is sent. */
package unnamed;

public abstract class TransportContextData {
}

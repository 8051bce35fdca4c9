/* Stand-in for the data-transport library's event (renamed; not served): the payload that is sent. */
package unnamed;

public abstract class EventData {
}

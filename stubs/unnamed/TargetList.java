/* The pending bring-into-view requests of a node. */
package unnamed;

public class TargetList {
    public Object items = new ItemList();
}

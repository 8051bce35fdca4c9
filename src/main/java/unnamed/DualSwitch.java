/*
 * Holds a TaskHost and switches it off by calling f(false) on both its a and b members.
 */
package unnamed;

public final class DualSwitch {
    public final TaskHost host;

    public DualSwitch(md4 switchList, TaskHost listItem) {
        this.host = listItem;
    }

    public final void switchOff() {
        TaskHost host = this.host;
        host.a.f(false);
        host.b.f(false);
    }
}

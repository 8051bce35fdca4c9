/*
 * Stand-in for Play services' GmsClientSupervisor connection key (renamed in this app): the
 * service action and package a connection is for.
 */
package unnamed;

public final class ConnectionKey {
    public final String action;
    public final String packageName;

    public ConnectionKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionKey && Objs.areEqual(action, ((ConnectionKey) other).action)
                && Objs.areEqual(packageName, ((ConnectionKey) other).packageName);
    }

    @Override
    public int hashCode() {
        return (action == null ? 0 : action.hashCode()) * 31 + (packageName == null ? 0 : packageName.hashCode());
    }
}

/* Stand-in for a kotlinx-coroutines marker symbol (renamed internal). */
package unnamed;

public final class Sentinel {
    public final String name;

    public Sentinel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}

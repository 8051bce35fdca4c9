/* Stand-in for a library entry base (renamed): a named entry with an optional header, equal by class and name. */
package unnamed;

import java.util.Objects;

public abstract class BaseEntry {
    public String name;
    public FrameHeader header;

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(name, ((BaseEntry) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}

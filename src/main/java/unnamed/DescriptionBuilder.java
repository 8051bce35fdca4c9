/* Builds "Name{key=value, ...}" for toString; hands on to Play services' ToStringHelper. */
package unnamed;

import com.google.android.gms.common.internal.Objects;

/**
 * The helper is created once from the instance, so every added pair is rendered under that
 * instance's class name.
 */
public final class DescriptionBuilder {
    public final Objects.ToStringHelper helper;

    public DescriptionBuilder(Object instance) {
        this.helper = Objects.toStringHelper(instance);
    }

    /**
     * Returns this so pairs chain, e.g. new DescriptionBuilder(this).add("id", id).add("name",
     * name).toString(), and keeps them in call order.
     */
    public DescriptionBuilder add(String name, Object value) {
        helper.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return helper.toString();
    }
}

/* Stand-in for Firebase encoders' FieldDescriptor (renamed, not served): a field name with its annotations. */
package unnamed;

import java.util.Map;

public final class t23 {
    public final String name;
    public final Map<Class<?>, Object> annotations;

    public t23(String name, Map<Class<?>, Object> annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}

/*
 * A named field with its annotations, keyed by annotation type.
 */
package unnamed;

import java.util.Map;

public final class AnnotatedField {
    public final String name;
    public final Map annotations;

    public AnnotatedField(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}

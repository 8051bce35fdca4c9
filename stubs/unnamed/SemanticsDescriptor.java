/* A semantics value to apply to a semantics scope. */
package unnamed;

public class SemanticsDescriptor {
    public Object value;
}

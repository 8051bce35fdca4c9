/* Stand-in for a renamed library marker type: only its class object is used, as a key in ReflectionUtils bindings. */
package unnamed;

public interface AnnotatedType {
}

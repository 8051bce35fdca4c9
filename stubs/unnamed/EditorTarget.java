/* What an editor acts on. */
package unnamed;

public interface EditorTarget {
}

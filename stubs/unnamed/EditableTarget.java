/* An editor target that can be made active. */
package unnamed;

public interface EditableTarget extends EditorTarget {
    void activate();
}

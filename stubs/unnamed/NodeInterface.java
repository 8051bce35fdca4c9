package unnamed;

/*
 * Stand-in for Compose UI's parent-data modifier node (renamed): a node that turns a child's parent
 * data into its own. Callers name the one method modify or transform; each implementer writes one.
 */
public interface NodeInterface {
    default Object modify(Object parentData) {
        return transform(parentData);
    }

    default Object transform(Object parentData) {
        return modify(parentData);
    }
}

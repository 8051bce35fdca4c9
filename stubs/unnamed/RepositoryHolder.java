/*
 * A renamed library internal: holds the repository a query runs on.
 */
package unnamed;

public class RepositoryHolder {
    public Object repository;
}

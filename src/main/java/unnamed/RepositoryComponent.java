/* The repository component a dependency holder provides. */
package unnamed;

public interface RepositoryComponent {
}

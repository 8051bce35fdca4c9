/* Loads a repository in the background and reports to the callback. */
package unnamed;

public interface RepoLoader {
    void load(LoadCallback callback);
}

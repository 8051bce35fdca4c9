/*
 * A renamed library internal: a repository that runs a body inside one transaction and returns
 * what the body returns.
 */
package unnamed;

public abstract class EventRepository {
    public abstract Object runInTransaction(Object body);
}

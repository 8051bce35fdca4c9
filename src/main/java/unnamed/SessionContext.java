/*
 * Immutable holder that groups a SessionConfig, a SessionRepository and a SessionDispatcher into
 * one value; all three are set once in the constructor.
 */
package unnamed;

public final class SessionContext {
    public final SessionConfig config;
    public final SessionRepository repository;
    public final SessionDispatcher dispatcher;

    public SessionContext(SessionConfig config, SessionRepository repository, SessionDispatcher dispatcher) {
        this.config = config;
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}

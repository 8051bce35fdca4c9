/*
 * Treats its route as already connected: it reports itself ready and returns the route it was
 * built with, while each attempt to connect, connect again, retry or cancel throws
 * IllegalStateException. The constructor rejects a null route with NullPointerException.
 */
package unnamed;

public final class FixedConnectionPlan implements ConnectionPlan {
    public final ConnectionRoute route;

    public FixedConnectionPlan(ConnectionRoute route) {
        if (route == null) {
            throw new NullPointerException();
        }
        this.route = route;
    }

    @Override
    public final ConnectionRoute getRoute() {
        return this.route;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ConnectResult connectNew() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final ConnectionPlan retryPlan() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectResult connectAgain() {
        throw new IllegalStateException("already connected");
    }
}

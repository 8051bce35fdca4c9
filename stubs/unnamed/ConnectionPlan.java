/* Stand-in for okhttp 4's RoutePlanner.Plan (renamed, not served): one way to get a connection. */
package unnamed;

public interface ConnectionPlan {
    ConnectionRoute getRoute();

    boolean isReady();

    ConnectResult connectNew();

    ConnectionPlan retryPlan();

    void cancel();

    ConnectResult connectAgain();
}

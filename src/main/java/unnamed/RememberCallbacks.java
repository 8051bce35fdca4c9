/* Lifecycle of an effect kept in a composition: started when remembered, cleared when forgotten, cancelled when abandoned. */
package unnamed;

public interface RememberCallbacks {
    void startJob();

    void clearJob();

    void cancelJob();
}

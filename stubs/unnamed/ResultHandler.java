/* Stand-in for a future's callback (renamed): the result or the failure. */
package unnamed;

public interface ResultHandler {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

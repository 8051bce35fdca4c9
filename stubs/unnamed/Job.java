/* Stand-in for kotlinx-coroutines' disposable job handle (renamed): cancel releases it. */
package unnamed;

public interface Job {
    void cancel();
}

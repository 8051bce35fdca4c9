package unnamed;

public interface CancellableTask {
    void start();

    void cancel();
}

/* Stand-in for androidx.customview's PoolingContainerListener (renamed). */
package unnamed;

public interface ContainerListener {
    void onRelease();
}

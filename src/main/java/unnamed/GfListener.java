/*
 * Callback interface that receives the new Config through onConfigChanged.
 */
package unnamed;

public interface GfListener {
    void onConfigChanged(Config config);
}

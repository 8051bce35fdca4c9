/* Stand-in for camera-pipe's metadata keys (renamed internal). */
package unnamed;

public final class ConfigKeys {
    public static final String CONFIG_KEY = "camera2.captureRequest.config";
}

/* Stand-in for FirebaseOptions (renamed): the sender id and app id. */
package unnamed;

public final class AppOptionsData {
    public final String senderId;
    public final String appId;

    public AppOptionsData(String senderId, String appId) {
        this.senderId = senderId;
        this.appId = appId;
    }
}

/* Stand-in for protobuf-lite raw message schema info: default instance, encoded info and field objects (renamed). */
package unnamed;

public final class MessageInfoData {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

/* The raw description of a protobuf-lite message: its default instance, info string and objects. */
package unnamed;

public final class MessageFormat {
    public final Object message;
    public final String info;
    public final Object[] objects;

    public MessageFormat(Object message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
    }
}

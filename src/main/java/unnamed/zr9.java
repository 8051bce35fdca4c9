/* The raw description of a protobuf-lite message: its default instance, info string and objects. */
package unnamed;

public final class zr9 {
    public final Object message;
    public final String info;
    public final Object[] objects;

    public zr9(Object message, String info, Object[] objects) {
        this.message = message;
        this.info = info;
        this.objects = objects;
    }
}

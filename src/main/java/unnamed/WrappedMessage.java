/*
 * Builder subclass that only passes a base message on to ProtoBuilder's constructor.
 */
package unnamed;

public final class WrappedMessage extends ProtoBuilder {
    public WrappedMessage(ProtoMessage base) {
        super(base);
    }
}

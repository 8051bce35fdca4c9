/* Base of protobuf-lite messages whose method dispatch takes another message of this base. */
package unnamed;

public abstract class BaseMessage extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int methodId, BaseMessage message);

    @Override
    public Object dynamicMethod(int methodId, GeneratedMessageLite message) {
        return dynamicMethod(methodId, (BaseMessage) message);
    }
}

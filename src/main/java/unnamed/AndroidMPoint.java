/* Base of protobuf-lite messages whose method dispatch takes another message of this base. */
package unnamed;

public abstract class AndroidMPoint extends GeneratedMessageLite {
    public abstract Object dynamicMethod(int method, AndroidMPoint message);

    @Override
    public Object dynamicMethod(int method, GeneratedMessageLite message) {
        return dynamicMethod(method, (AndroidMPoint) message);
    }
}

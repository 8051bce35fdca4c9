/* Holds the consumer a payload is delivered to (a renamed library internal). */
package unnamed;

import java.util.function.Consumer;

public class ConsumerHolder {
    public Consumer<Object> consumer;
}

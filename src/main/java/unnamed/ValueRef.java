/*
 * A reference to one value, held by IndexedValue, ValueHolder4 and ConfigProvider.
 */
package unnamed;

public class ValueRef {
}

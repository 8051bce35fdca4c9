/*
 * A one-argument action (a renamed Kotlin Function1 returning Unit).
 */
package unnamed;

public interface ActionHook {
    void invoke(Object value);
}

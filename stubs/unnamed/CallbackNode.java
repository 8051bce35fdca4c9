/* Stand-in for a Compose modifier node that holds one callback (renamed). */
package unnamed;

public final class CallbackNode extends BaseNode {
    public ConfigAction callback;
}

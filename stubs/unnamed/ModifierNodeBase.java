package unnamed;

/*
 * Stand-in for Compose UI's Modifier.Node (renamed internal): kind byte, self reference, attach
 * flag and the coordinator it is attached through. The served Compose attaches its own nodes.
 */
public abstract class ModifierNodeBase implements ModifierNode {
    public final byte kind;
    public final ModifierNodeBase node = this;
    public boolean isAttached;
    public NodeCoordinator coordinator;

    public ModifierNodeBase(byte kind) {
        this.kind = kind;
    }

    public void onReset() {
    }
}

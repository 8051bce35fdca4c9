package unnamed;

/* Stand-in for Compose UI's modifier node type (renamed internal): marks a node of a modifier chain. */
public interface ModifierNode {
}

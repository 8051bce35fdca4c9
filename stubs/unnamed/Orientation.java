package unnamed;

/* Stand-in for Compose's Orientation (renamed): the main axis of a lazy layout. */
public enum Orientation {
    Vertical, Horizontal
}

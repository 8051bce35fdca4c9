package unnamed;

/* Stand-in for Compose's lazy item placement animation (renamed): its packed target offset. */
public class ItemAnimation {
    public long offset;
}

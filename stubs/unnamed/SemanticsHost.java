package unnamed;

/* Stand-in for Compose's accessibility delegate (renamed): the owner it lays out and its
 * semantics change check. */
public abstract class SemanticsHost {
    public ContentCaptureHost.Owner owner;
    public boolean pendingSemantics;

    public abstract void checkForChanges();
}

package unnamed;

/* Stand-in for a derived source entry (renamed) that is re-evaluated. */
public interface SourceItem {
    void evaluate();
}

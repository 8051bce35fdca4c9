package unnamed;

/* Stand-in for Kotlin's captured int variable (Ref.IntRef, renamed). */
public final class IntHolder {
    public int value;
}

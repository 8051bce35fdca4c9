package unnamed;

/* Stand-in for CameraX's failed combination result (renamed). */
public final class UnresolvedResult implements ResolveOutcome {
    public static final UnresolvedResult INSTANCE = new UnresolvedResult();
}

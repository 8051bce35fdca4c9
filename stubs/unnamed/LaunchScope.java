package unnamed;

/* Stand-in for a renamed kotlinx CoroutineScope type (what ScopeProvider hands out). */
public interface LaunchScope extends CoroutineScopeLike {
}

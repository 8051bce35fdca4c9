package unnamed;

/* Stand-in for CameraX's resolved combination result (renamed): the chosen use-case set. */
public final class ResolvedResult implements ResolveOutcome {
    public final UseCaseSetCallback result;

    public ResolvedResult(UseCaseSetCallback result) {
        this.result = result;
    }
}

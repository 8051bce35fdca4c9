package unnamed;

/* Stand-in for an input whose state is refreshed later (renamed). */
public interface ClearableInput {
    void update(boolean force);
}

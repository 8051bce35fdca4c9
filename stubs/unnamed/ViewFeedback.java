/* Stand-in for Compose's HapticFeedback (renamed): performs a feedback type. */
package unnamed;

public interface ViewFeedback {
    void perform(int type);
}

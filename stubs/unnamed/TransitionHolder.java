/*
 * Stand-in for an indication's transition state (renamed): the last drawn value, whether one was
 * saved, and the holder whose enabled and value states override the animation while active.
 */
package unnamed;

public class TransitionHolder {
    public long lastValue = HashSeeds.UNSPECIFIED;
    public TaskHolder holder;
    public boolean active;

    public boolean isHasSavedValue() {
        return lastValue != HashSeeds.UNSPECIFIED;
    }

    public boolean isTransitionActive() {
        return active && holder != null;
    }
}

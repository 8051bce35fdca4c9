/*
 * Timed callback contract in which only onTick and onEvent need code; invoke and onFinished
 * default to onTick, and by default it never reports paused or cancelled.
 */
package unnamed;

public interface TimedListener extends Invokable {

    void onTick();

    void onEvent(TouchState event, Stage resolution, long timeElapsed);

    default long getDuration() {
        return TimerDefaults.DURATION;
    }

    @Override
    default void invoke() {
        onTick();
    }

    default boolean isPaused() {
        return false;
    }

    default boolean isCancelled() {
        return false;
    }

    default void onFinished() {
        onTick();
    }
}

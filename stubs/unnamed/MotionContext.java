package unnamed;

/* Stand-in for the coroutine scope a lazy layout animates in (renamed). */
public interface MotionContext {
}

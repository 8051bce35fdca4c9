package unnamed;

import android.view.View;

/* Stand-in for ConstraintLayout's view time cycle (renamed): a value that cycles over time around
 * the keyed curve position; continueCycle says whether the cycle still runs. */
public abstract class TimeCycleBase {
    public boolean continueCycle;
    public float period = 0f;
    public float amplitude = 0f;
    public long lastTime;
    public float cycle;

    public float computeValue(float position, long time, View view, ButtonTag cache) {
        long delta = lastTime == 0 ? 0 : time - lastTime;
        lastTime = time;
        cycle = (cycle + delta * 1e-9f * period) % 1f;
        continueCycle = period != 0f;
        return position + amplitude * (float) Math.sin(2 * Math.PI * cycle);
    }

    public abstract boolean setProgressOnView(float progress, long time, View view, ButtonTag attrs);
}

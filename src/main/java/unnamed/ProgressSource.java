/*
 * Abstract store of float progress values addressed by index. It defaults to a single step, and a
 * fresh state is a FloatProgressStep starting at 0.
 */
package unnamed;

public abstract class ProgressSource {

    public abstract void reset();

    public abstract float getProgress(int index);

    public abstract void setProgress(float value, int index);

    public float progress() {
        return getProgress(0);
    }

    public int getStepCount() {
        return 1;
    }

    public ProgressSource createInitialState() {
        return new FloatProgressStep(0f);
    }

}

/*
 * Progress store of one float step.
 */
package unnamed;

/**
 * One value is shared by every index. getProgress ignores the index, setProgress overwrites the
 * value for all of them, and reset sets it to 0, not to the value given at construction.
 */
public final class FloatProgressStep extends ProgressSource {
    public float value;

    public FloatProgressStep(float value) {
        this.value = value;
    }

    @Override
    public void reset() {
        value = 0f;
    }

    @Override
    public float getProgress(int index) {
        return value;
    }

    @Override
    public void setProgress(float value, int index) {
        this.value = value;
    }
}

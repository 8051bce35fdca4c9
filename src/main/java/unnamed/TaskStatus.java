/*
 * Names a status by mode: 0 prints IN_PROGRESS, and 1 or any other value prints SUCCESS.
 */
package unnamed;

/**
 * Status as an object.
 */
public final class TaskStatus extends StatusBase {
    public final byte mode;

    public TaskStatus(byte mode) {
        this.mode = mode;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "IN_PROGRESS";
            case 1:
            default:
                return "SUCCESS";
        }
    }

}

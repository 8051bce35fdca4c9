/* Stand-in for a camera pipeline's camera id value class: compares by id, prints as Camera-<id>. */
package unnamed;

public final class CameraIdFormatter {
    public final String value;

    public CameraIdFormatter(String value) {
        this.value = value;
    }

    public static String format(String cameraId) {
        return "Camera-" + cameraId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CameraIdFormatter && value.equals(((CameraIdFormatter) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return format(value);
    }
}

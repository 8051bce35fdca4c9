/* A camera's identity: its id and, when known, its physical ids and lens facing. */
package unnamed;

/**
 * Identity is the camera id alone: two instances with the same id but different physical ids or
 * lens facing are equal and hash alike.
 */
public final class CameraIdentifier {
    public final String cameraId;
    public final Object physicalIds;
    public final Integer lensFacing;

    private CameraIdentifier(String cameraId, Object physicalIds, Integer lensFacing) {
        this.cameraId = cameraId;
        this.physicalIds = physicalIds;
        this.lensFacing = lensFacing;
    }

    public static CameraIdentifier create(String cameraId, Object physicalIds, Integer lensFacing) {
        return new CameraIdentifier(cameraId, physicalIds, lensFacing);
    }

    @Override
    public boolean equals(Object o) {
        // Compares cameraId only; physicalIds and lensFacing are ignored.
        return o instanceof CameraIdentifier && ((CameraIdentifier) o).cameraId.equals(cameraId);
    }

    @Override
    public int hashCode() {
        return cameraId.hashCode();
    }
}

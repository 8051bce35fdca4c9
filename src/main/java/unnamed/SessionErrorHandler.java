/*
 * Reacts to a capture session error by rebuilding the session from the camera id, stream name,
 * surface config and two stream ports captured at construction.
 */
package unnamed;

import java.util.HashSet;

public final class SessionErrorHandler implements ErrorListener {
    public final CaptureSession session;
    public final String cameraId;
    public final String streamName;
    public final SurfaceConfig surfaceConfig;
    public final StreamPort outputPort;
    public final StreamPort inputPort;

    public SessionErrorHandler(CaptureSession session, String cameraId, String streamName, SurfaceConfig surfaceConfig, StreamPort outputPort, StreamPort inputPort) {
        this.session = session;
        this.cameraId = cameraId;
        this.streamName = streamName;
        this.surfaceConfig = surfaceConfig;
        this.outputPort = outputPort;
        this.inputPort = inputPort;
    }

    @Override
    public final void onError(SessionError obj) {
        CaptureSession session = this.session;
        // With no surface the error is ignored, and nothing below runs.
        if (session.getSurface() != null) {
            LogChecks.log("StreamSharing", "SessionConfig onError: error = SESSION_ERROR_SURFACE_NEEDS_RESET");

            // Reconfiguring comes before release, and the tracked streams are removed from the
            // StreamManager only after both.
            session.reconfigure(cameraId, this.streamName, surfaceConfig, outputPort, inputPort);
            session.release();

            StreamManager streamManager = session.streamManager;
            CertificateCleaner.check();
            // Each UseCaseItem in the manager's streams set is passed to remove.
            for (UseCaseItem item : (HashSet<UseCaseItem>) streamManager.streams) {
                streamManager.remove(item);
            }
        }
    }
}

/*
 * Holds camera info, camera and use-case configs, and three ax5 state objects for one instance.
 * Each instance is numbered by as.b.incrementAndGet(yu7.a), and toString shows that number after
 * "UseCaseCamera-". The constructor also builds three n37 values, each around a vu7 bound to this
 * instance with selector 0, 1 or 2; the third is not kept in a field.
 */
package unnamed;

public final class UseCaseCamera {

	public final zr mSessionHolder;
	public final tu7 cameraInfo;
	public final aw7 cameraConfig;
	public final av7 useCaseConfig;
	public final n37 previewRequest;
	public final n37 captureRequest;
	public final int useCaseId;
	public final ax5 zoomState;
	public final ax5 torchState;
	public final ax5 exposureState;

	public UseCaseCamera(tu7 cameraInfo, aw7 cameraConfig,
			av7 useCaseConfig, ax5 zoomState, ax5 torchState,
			ax5 exposureState) {
		this.cameraInfo = cameraInfo;
		this.cameraConfig = cameraConfig;
		this.useCaseConfig = useCaseConfig;
		this.zoomState = zoomState;
		this.torchState = torchState;
		this.exposureState = exposureState;
		this.useCaseId = as.b.incrementAndGet(yu7.a);
		mSessionHolder = faa.a(false);
		if (ce9.c(3, "")) toString();

		this.previewRequest = new n37(new vu7(this, (byte) 0));
		this.captureRequest = new n37(new vu7(this, (byte) 1));
		new n37(new vu7(this, (byte) 2));
	}

	@Override
	public final String toString() {
		return fu6.q(this.useCaseId, "UseCaseCamera-");
	}

}

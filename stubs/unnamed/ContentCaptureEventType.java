package unnamed;

/* Stand-in for Compose's content capture event types (renamed). */
public enum ContentCaptureEventType {
    VIEW_APPEAR, VIEW_DISAPPEAR
}

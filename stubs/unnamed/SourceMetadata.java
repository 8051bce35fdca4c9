package unnamed;

/* Stand-in for a response body's media type (renamed). */
public final class SourceMetadata {
    public final String mediaType;

    public SourceMetadata(String mediaType) {
        this.mediaType = mediaType;
    }
}

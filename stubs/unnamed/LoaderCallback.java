package unnamed;

/* Stand-in for emoji2's metadata loader callback (renamed). */
public interface LoaderCallback {
    void onLoaded(RoundRepository metadataRepo);

    void onFailed(Throwable error);
}

/* Stand-in for EmojiCompat's MetadataRepoLoader (renamed): loads the emoji metadata and reports to the callback. */
package unnamed;

public interface to2 {
    void a(wo2 callback);
}

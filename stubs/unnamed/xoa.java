/* Stand-in for EmojiCompat's loader callback (renamed): b when the metadata is loaded, a with the failure. */
package unnamed;

public interface xoa {
    void a(Throwable throwable);

    void b(Object result);
}

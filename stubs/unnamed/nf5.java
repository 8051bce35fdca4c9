/* Stand-in for Compose's PaddingValues (shrunk name): start, top, end and bottom padding in dp. */
package unnamed;

public interface nf5 {
    float a(IntBinaryContext layoutDirection);

    float b();

    float c(IntBinaryContext layoutDirection);

    float d();
}

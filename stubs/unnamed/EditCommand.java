/*
 * Stand-in for Compose's EditCommand: one edit applied to an EditingBuffer.
 */
package unnamed;

public interface EditCommand {
    void applyTo(EditingBuffer buffer);
}

/*
 * Stand-in for a camera output configuration (a renamed CameraX internal): its target mask, and
 * dispose, which releases what it holds.
 */
package unnamed;

public class EntryKey {
    public int targets;

    public void dispose() {
    }
}

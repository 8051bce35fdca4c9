/* An edit session that can be committed. */
package unnamed;

public interface EditSession {
    void commit();
}

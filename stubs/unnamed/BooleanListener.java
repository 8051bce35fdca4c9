/* Stand-in for a library callback (renamed) that is handed a boolean flag. */
package unnamed;

public interface BooleanListener {
    void sendFlag(boolean flag);
}

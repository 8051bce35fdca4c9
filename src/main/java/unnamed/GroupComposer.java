/*
 * The group calls of the composer that modifier helpers open and close groups with; Composer
 * implements it.
 */
package unnamed;

public interface GroupComposer {
    void startGroup(int key, int kind, Object objectKey, Object data);

    void beginGroup(int key);

    void endGroup(boolean node);
}

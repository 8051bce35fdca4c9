/*
 * A string resource read inside its own replace group, so the branch that reads it keeps its
 * slots apart from the other branches.
 */
package unnamed;

public final class GroupedStrings {
    private GroupedStrings() {
    }

    public static String load(Composer composer, int key, int id, Composer textComposer, boolean node) {
        composer.Z(key);
        String text = mea.b(id, textComposer);
        composer.p(node);
        return text;
    }
}

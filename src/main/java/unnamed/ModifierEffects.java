/*
 * Appends a new FocusEffect or a new LayoutEffect to a ComposeModifier chain through then and
 * returns the combined modifier.
 */
package unnamed;

public abstract class ModifierEffects {

    public static final ComposeModifier withFirstEffect(final ComposeModifier composeModifier) {
        return composeModifier.then(new FocusEffect());
    }

    public static final ComposeModifier withSecondEffect(final ComposeModifier composeModifier) {
        return composeModifier.then(new LayoutEffect());
    }

}

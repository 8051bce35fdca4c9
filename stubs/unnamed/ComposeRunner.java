/* Stand-in for Compose's rememberSaveable (renamed): remembers the factory's value in the current composition. */
package unnamed;

public final class ComposeRunner {
    private ComposeRunner() {
    }

    public static Object runCompose(Object[] inputs, ValueHolder2 saver, ActionFunction init, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == null || value == ComposeConstants.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}

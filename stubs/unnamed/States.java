/*
 * Makes the screens' state holders (mutableStateOf, mutableIntStateOf, rememberUpdatedState) as
 * SnapshotValue objects backed by served Compose snapshot state.
 */
package unnamed;

public final class States {
    private States() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T mutableStateOf(Object value) {
        return (T) new SnapshotValue(value);
    }

    public static <T> T mutableIntStateOf(int value) {
        return mutableStateOf(value);
    }

    /* A remembered state that always holds the latest value passed in. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == null) {
            state = new SnapshotValue(value);
            composer.updateRememberedValue(state);
        }
        ((SnapshotValue) state).setValue(value);
        return (T) state;
    }
}

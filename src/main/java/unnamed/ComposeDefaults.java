package unnamed;

public abstract class ComposeDefaults implements ComposeDefaultsProvider {
    public static final MutableState defaultValue = States.mutableStateOf(new DefaultValueFactory(0));
    /* The default button content: the confirm label. */
    public static final ScopeLambda DEFAULT = ColorDefaults.neutral;
}

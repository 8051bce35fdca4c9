package unnamed;

public abstract class ComposeDefaults implements ComposeDefaultsProvider {
    public static final MutableState defaultValue = States.mutableStateOf(new DefaultValueFactory(0));
}

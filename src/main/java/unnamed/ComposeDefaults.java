package unnamed;

public abstract class ComposeDefaults implements ComposeDefaultsProvider {
    public static final MutableState defaultValue = androidx.compose.runtime.e.e(new DefaultValueFactory(0));
}

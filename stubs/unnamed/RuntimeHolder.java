/*
 * Stand-in for okhttp's platform singleton (renamed): ClientBuilder only touches the instance.
 */
package unnamed;

public final class RuntimeHolder {
    public static final RuntimeHolder INSTANCE = new RuntimeHolder();

    private RuntimeHolder() {
    }
}

/*
 * Stand-in for Kotlin's Unit under the name the app's lambdas return (one shared value, under
 * both names its callers read).
 */
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
    public static final UnitResult VALUE = INSTANCE;

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

/* A remembered holder of one Boolean (renamed Compose ref), read and written across runs. */
package unnamed;

public final class FlagHolder {
    public Boolean value;
}

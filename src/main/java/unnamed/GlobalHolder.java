package unnamed;

/**
 * Abstract class with one public static is3 field, shared by every caller.
 */
public abstract class GlobalHolder {
    public static is3 sharedValue;
}

/* The single instance whose class loading DefaultSettings triggers; it carries no state. */
package unnamed;

public final class ConstantsLoader {
    public static final ConstantsLoader INSTANCE = new ConstantsLoader();

    private ConstantsLoader() {
    }
}

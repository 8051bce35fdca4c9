/*
 * Stand-in for the generated open delegate's base type as the app's database class names it.
 */
package unnamed;

public abstract class OpenHelper extends OpenHelperFactory {
    protected OpenHelper(int version) {
        super(version);
    }
}

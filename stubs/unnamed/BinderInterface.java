/* Stand-in for a library binder interface (renamed), an IInterface with no members of its own. */
package unnamed;

public interface BinderInterface extends android.os.IInterface {
}

/* Stand-in for a library wrapper interface (renamed), an IInterface with no members of its own. */
package unnamed;

public interface Wrapper extends android.os.IInterface {
}

/* skeleton */
package unnamed;

public class AuthenticatorHolder {
}

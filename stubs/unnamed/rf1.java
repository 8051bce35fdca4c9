/*
 * Stand-in for Compose UI's Canvas interface under the obfuscated name the app uses.
 */
package unnamed;

public interface rf1 {
}

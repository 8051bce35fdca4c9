/*
 * Stand-in for an obfuscated camera capture request handed to a capture listener.
 */
package unnamed;

public class nv6 {
}

/* The settings of a REST client that its service methods share. */
package unnamed;

public class ClientSettings {
}

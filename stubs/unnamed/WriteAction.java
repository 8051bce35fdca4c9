/* A write prepared for a request (a renamed library internal). */
package unnamed;

public interface WriteAction {
}

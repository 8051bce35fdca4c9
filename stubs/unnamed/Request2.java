/* A channel key that state observers subscribe under (a renamed library internal). */
package unnamed;

public class Request2 {
}

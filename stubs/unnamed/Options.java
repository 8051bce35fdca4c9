/* Options handed to a decode or apply step (a renamed library internal). */
package unnamed;

public class Options {
}

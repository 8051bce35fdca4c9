/* Options for formatting content (a renamed library internal). */
package unnamed;

public class FormatOptions {
}

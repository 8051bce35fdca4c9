/* A content description to format (a renamed library internal). */
package unnamed;

public class ContentSpec {
}

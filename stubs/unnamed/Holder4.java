/* An animation spec handed to a destination computation (a renamed library internal). */
package unnamed;

public class Holder4 {
}

/* A payload delivered to a held consumer (a renamed library internal). */
package unnamed;

public class ConsumerPayload {
}

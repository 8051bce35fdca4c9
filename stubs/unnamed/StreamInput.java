/* The input side handed to a stream step (a renamed library internal). */
package unnamed;

public interface StreamInput {
}

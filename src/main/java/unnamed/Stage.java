/* A stage of a staged run, as reported to timed listeners. */
package unnamed;

public interface Stage {
}

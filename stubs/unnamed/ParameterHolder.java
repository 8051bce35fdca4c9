/* Stand-in for Log4j's parameterized message role (renamed): a message with arguments that formats into a buffer. */
package unnamed;

public interface ParameterHolder extends Message {
}

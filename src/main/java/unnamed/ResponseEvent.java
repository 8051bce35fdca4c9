/* A finished network response as reported to the network models. */
package unnamed;

public class ResponseEvent {
}

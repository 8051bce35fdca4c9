/* Binds one service method parameter into the request being built. */
package unnamed;

public interface ParameterBinder {
}

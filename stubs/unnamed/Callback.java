/* A one-argument callback (Kotlin's Function1, renamed). */
package unnamed;

public interface Callback extends ConfigAction {
}

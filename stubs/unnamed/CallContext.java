/* Stand-in for a call's context (renamed): what a two-argument callback is invoked with. */
package unnamed;

public interface CallContext {
}

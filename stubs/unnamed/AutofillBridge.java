/* Stand-in for the platform autofill callback (renamed): told when a node's visibility to autofill changes. */
package unnamed;

public interface AutofillBridge {
    void notifyVisibilityChanged(AnimationHost view, int semanticsId, boolean visible);
}

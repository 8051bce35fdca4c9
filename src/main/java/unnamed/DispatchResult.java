/*
 * What an invalidation of a restart scope led to.
 */
package unnamed;

public enum DispatchResult {
    IGNORED, SCHEDULED, DEFERRED, IMMINENT
}

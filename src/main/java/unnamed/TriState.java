/*
 * Three-valued state; declaration order fixes the ordinals as Yes 0, No 1 and NotInitialized 2.
 */
package unnamed;

public enum TriState {
    Yes,
    No,
    NotInitialized;


    private TriState() {
    }
}

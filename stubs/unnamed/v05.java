/*
 * Holder of a transition's target state (c: whether the content is shown).
 */
package unnamed;

public class v05 {
    public r05 c;
}

/* Stand-in for a Material clock-face piece (renamed): The selection a group of numbered items shares (a clock face's state): the chosen value. */
package unnamed;

public class GroupState {
    public int selected;
}

/* Stand-in for a Material clock face's state (renamed): the chosen value its numbered items share. */
package unnamed;

public class GroupState {
    public int selected;
}

/* A touch or round-points event record: the fragment it reports to, and its payload c (the motion event). */
package unnamed;

public class EventRecord {
    public Object fragment;
    public Object c;
}

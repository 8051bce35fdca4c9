/* Whether an activity has reported that it is fully drawn, guarded by lock. */
package unnamed;

public class DrawReporter {
    public final Object lock = new Object();
    public boolean reported;
}

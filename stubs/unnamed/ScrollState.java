/*
 * A renamed Material internal: the swipe state a list item is settling to, and the runnable that
 * continues the settling until its drag helper is done.
 */
package unnamed;

import com.google.android.material.listitem.ListItemLayout;

public class ScrollState {
    public ListItemLayout layout;
    public int targetState;
    public int targetValue;
    public boolean posted;
    public Runnable continueRunnable;
}

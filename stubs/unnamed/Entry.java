/* A keyed entry; as a bring-into-view request, its current bounds and the continuation to resume. */
package unnamed;

import kotlin.coroutines.Continuation;

public class Entry {
    public int key;
    public ActionFunction currentBounds;
    public Continuation<Object> continuation;
}

/*
 * Stand-in for Compose's LazyListInterval: a run of size rows sharing a key lambda, a content-type
 * lambda (both index to value, either may be null) and the row content.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ListInterval {
    public final Function1 key;
    public final Function1 type;
    public final ScopeLambda item;
    public int size;
    public boolean single;

    public ListInterval(Function1 key, Function1 type, ScopeLambda item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}

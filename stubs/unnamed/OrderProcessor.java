package unnamed;

/* Stand-in for a combined coroutine context (renamed): one more element can be added. */
public interface OrderProcessor {
    OrderProcessor plus(Object element);
}

package unnamed;

import kotlin.coroutines.CoroutineContext;

/*
 * Stand-in for kotlin's coroutine-context operations (renamed): joining two contexts and an
 * element's default get, plus and minusKey; hands on to kotlin.coroutines.
 */
@SuppressWarnings("unchecked")
public final class FlowBuilder {
    private FlowBuilder() {
    }

    public static <T> T combine(Object context, Object other) {
        return (T) ((CoroutineContext) context).plus((CoroutineContext) other);
    }

    public static <T> T plusDefault(Object element, Object other) {
        return (T) CoroutineContext.DefaultImpls.plus((CoroutineContext) element, (CoroutineContext) other);
    }

    public static <T> T getDefault(Object element, Object key) {
        return (T) CoroutineContext.Element.DefaultImpls.get((CoroutineContext.Element) element,
                (CoroutineContext.Key<CoroutineContext.Element>) key);
    }

    public static <T> T minusKeyDefault(Object element, Object key) {
        return (T) CoroutineContext.Element.DefaultImpls.minusKey((CoroutineContext.Element) element,
                (CoroutineContext.Key<?>) key);
    }
}

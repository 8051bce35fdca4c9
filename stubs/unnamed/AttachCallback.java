package unnamed;

import kotlin.jvm.functions.Function1;

/* Stand-in for the renamed Compose placement callback: receives the layout coordinates of a placed node. */
public interface AttachCallback extends Function1<Object, Object> {
}

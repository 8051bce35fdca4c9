/*
 * A shape with four rounded corners over the served RoundedCornerShape when the four corner sizes
 * are served ones (or it is built from a served shape directly).
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;

public class CornerShape extends LayoutValue {
    public final Object topStart, topEnd, bottomEnd, bottomStart;

    public CornerShape(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        super(shape(topStart, topEnd, bottomEnd, bottomStart));
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    public CornerShape(Object served) {
        super(served);
        this.topStart = this.topEnd = this.bottomEnd = this.bottomStart = null;
    }

    private static Object shape(Object ts, Object te, Object be, Object bs) {
        Object[] corners = {LayoutValue.served(ts), LayoutValue.served(te), LayoutValue.served(be), LayoutValue.served(bs)};
        for (Object corner : corners) {
            if (!(corner instanceof CornerSize)) return null;
        }
        return new RoundedCornerShape((CornerSize) corners[0], (CornerSize) corners[1], (CornerSize) corners[2], (CornerSize) corners[3]);
    }
}

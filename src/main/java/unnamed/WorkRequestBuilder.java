/*
 * The constructor assigns a random UUID, a WorkSpec keyed by that ID's string and naming the
 * worker class, and a tag set holding the class name. f() packages those three values into the
 * request object for the chosen kind.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.MapsKt;

/**
 * Builds a work request for the given worker class; kind 0 builds a one-time request,
 * any other kind a periodic one.
 */
public final class WorkRequestBuilder extends y34 {

    public final byte kind;

    public WorkRequestBuilder(Class c, byte kind) {
        super();
        this.kind = kind;
        UUID uuid = UUID.randomUUID();
        uuid.getClass();
        a = uuid;
        // Only the ID and the worker class name are set here; every other argument is passed as
        // zero, null or false, followed by one final int argument.
        b = new WorkSpec(
                Objects.requireNonNull(((UUID) a).toString()),
                null, c.getName(), null, null, null,
                0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null,
                33554426
        );
        String[] tags = new String[]{c.getName()};
        // An insertion-ordered set sized for one tag; the worker class name is always its first
        // tag.
        Collection<String> col = new LinkedHashSet<>(MapsKt.mapCapacity(1));
        col.add(tags[0]);
        this.c = col;
    }

    @Override
    public final a88 f() {
        switch (kind) {
            case 0:
                return new db5((UUID) a, (WorkSpec) b, (Set) c);
            default: {
                WorkSpec spec = (WorkSpec) b;
                hj5 result = null;
                // When spec.q is true, Checks.x is called with the expedited message and result
                // stays null, so null is returned unless that call throws.
                if (!spec.q) {
                    result = new hj5((UUID) a, spec, (Set) c);
                } else {
                    Checks.x("PeriodicWorkRequests cannot be expedited");
                }
                return result;
            }
        }
    }
}

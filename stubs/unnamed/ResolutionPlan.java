package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/* Stand-in for CameraX's binding request (renamed): the use cases to bind and their configs. */
public final class ResolutionPlan {
    public final Set useCases;
    public final List configs;

    public ResolutionPlan(List useCases, List configs) {
        this.useCases = new LinkedHashSet(useCases);
        this.configs = configs;
    }
}

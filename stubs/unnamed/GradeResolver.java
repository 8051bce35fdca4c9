/* Resolves a value for a mode from a list of entries. */
package unnamed;

import java.util.List;

public interface GradeResolver {
    Object resolve(Integer mode, List entries);
}

/*
 * Value object grouping camera output configurations: a full list, a deferred map, an optional
 * postview output and a surface map. The constructor stores the given collections as they are.
 * equals and hashCode both use all four fields, so sets that are equal by content also hash alike.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurationSet
{
    public final ArrayList all;
    public final LinkedHashMap deferred;
    public final OutputConfigurationCompat postviewOutput;
    public final LinkedHashMap outputSurfaceMap;
    
    public OutputConfigurationSet(final ArrayList all, final LinkedHashMap deferred, final OutputConfigurationCompat postviewOutput, final LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof OutputConfigurationSet) {
            final OutputConfigurationSet set = (OutputConfigurationSet)o;
            // postviewOutput may be null, so it is compared through Objects2.areEqual.
            if (this.all.equals(set.all) && this.deferred.equals(set.deferred) && Objects2.areEqual(this.postviewOutput, set.postviewOutput) && this.outputSurfaceMap.equals(set.outputSurfaceMap)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.all.hashCode();
        final int hashCode2 = this.deferred.hashCode();
        final OutputConfigurationCompat c = this.postviewOutput;
        int hashCode3;
        if (c == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = c.hashCode();
        }
        // Folds the four hashes with multiplier 31: ((deferred + all*31)*31 + postview)*31 +
        // surfaceMap. With every hash equal to 1, that is ((1+31)*31+1)*31+1 = 30784.
        return this.outputSurfaceMap.hashCode() + ((hashCode2 + hashCode * 31) * 31 + hashCode3) * 31;
    }
    
    @Override
    public final String toString() {
        return "OutputConfigurations(all=" + this.all + ", deferred=" + this.deferred + ", postviewOutput=" + this.postviewOutput + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}

/*
 * Declares access to camera dynamic range profiles, both all of them and those for a given dynamic
 * range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeProvider {

    DynamicRangeProfiles unwrap();

    Set getProfiles();

    Set getProfilesFor(androidx.camera.core.DynamicRange dynamicRange);

}

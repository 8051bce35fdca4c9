/*
 * Value holder pairing a ClientKey with a Feature so the pair can be compared or used as a key.
 * Equality and hash both use exactly these two fields, and toString lists them by name.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class FeatureKeyPair {
    public final ClientKey key;
    public final Feature feature;

    public FeatureKeyPair(ClientKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another FeatureKeyPair can be equal, and null gives false.
        if (obj != null && (obj instanceof FeatureKeyPair)) {
            FeatureKeyPair fkp = (FeatureKeyPair) obj;
            if (ObjectChecks.areEqual(this.key, fkp.key) && ObjectChecks.areEqual(this.feature, fkp.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        DescriptionBuilder helper = new DescriptionBuilder(this);
        helper.add("key", this.key);
        helper.add("feature", this.feature);
        return helper.toString();
    }
}

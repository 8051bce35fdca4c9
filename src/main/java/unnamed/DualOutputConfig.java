/*
 * An immutable pair of output configurations whose equality and hash depend on both members, in
 * order.
 */
package unnamed;

import androidx.camera.core.processing.util.OutConfig;

public final class DualOutputConfig {
    public final OutConfig primaryOutConfig;
    public final OutConfig secondaryOutConfig;

    public DualOutputConfig(OutConfig outputConfig, OutConfig outputConfig2) {
        super();
        this.primaryOutConfig = outputConfig;
        this.secondaryOutConfig = outputConfig2;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        // Both configurations are compared with their own equals, so neither may be null.
        if((object instanceof DualOutputConfig) && this.primaryOutConfig.equals(((DualOutputConfig) object).primaryOutConfig) && this.secondaryOutConfig.equals(((DualOutputConfig) object).secondaryOutConfig)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier. The primary hash is mixed before the secondary
        // is XORed in, so swapping the two configs changes the hash.
        return (this.primaryOutConfig.hashCode() ^ 0xF4243) * 1000003 ^ this.secondaryOutConfig.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DualOutConfig{primaryOutConfig=");
        sb.append(this.primaryOutConfig);
        sb.append(", secondaryOutConfig=");
        sb.append(this.secondaryOutConfig);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Collects the outcome of several root checks as public flags and turns them into a list of labels
 * and a summary string. toString picks a risk tier from how many of the four check flags are set,
 * but only when rooted is true; rooted is set on its own, apart from those flags.
 */
package unnamed;

import java.util.ArrayList;

public final class RootDetectionResult {
    public boolean rooted;
    public boolean binaryCheckHit;
    public boolean packageCheckHit;
    public boolean propertyCheckHit;
    public boolean buildTagCheckHit;

    public final ArrayList getDetectionMethods() {
        // A fresh list is built on each call, with one label per set flag in a fixed order:
        // binary, package, property, build tag; no flags give an empty list.
        ArrayList methods = new ArrayList();
        if (this.binaryCheckHit) {
            methods.add("");
        }

        if (this.packageCheckHit) {
            methods.add("");
        }

        if (this.propertyCheckHit) {
            methods.add("");
        }

        if (this.buildTagCheckHit) {
            methods.add("\u53ef\u7591\u6784\u5efa\u6807\u7b7e");
        }

        return methods;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String prefix = "RootDetectionResult{";
        builder.append(prefix).append("isRooted=").append(this.rooted).append(", detectionMethods=").append(this.getDetectionMethods()).append(", riskLevel=");

        String riskLevel;
        if (!this.rooted) {
            riskLevel = "";
        } else {
            // Three tiers: three or more flags, exactly two, or fewer; rooted true with no flags
            // set falls into the lowest tier.
            int count = this.getDetectionMethods().size();
            if (count >= 3) {
                riskLevel = "";
            } else if (count >= 2) {
                riskLevel = "";
            } else {
                riskLevel = "";
            }
        }

        builder.append(riskLevel).append('}');
        return builder.toString();
    }
}

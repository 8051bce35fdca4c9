/*
 * An immutable value holding a status, a text parcel, line-box parcels and a cold-call flag, with
 * equals, hashCode and toString built over all four fields. The constructor refuses a null
 * lineBoxParcels. empty builds a result for a given status with no text and the shared empty
 * line-box parcels, marked as not from a cold call.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;

public final class VkpResults {
    public final LineBoxParcels lineBoxParcels;
    public final boolean fromColdCall;
    public final zbok textParcel;
    public final VkpStatus status;

    public VkpResults(VkpStatus status, zbok textParcel, LineBoxParcels lineBoxParcels, boolean fromColdCall) {
        this.status = status;
        this.textParcel = textParcel;
        if (lineBoxParcels == null) {
            ExceptionUtil.logError("Null lineBoxParcels");
            // Throwing null raises a NullPointerException after the error is logged; status and
            // textParcel are not checked here.
            throw null;
        }
        this.lineBoxParcels = lineBoxParcels;
        this.fromColdCall = fromColdCall;
    }

    public static VkpResults empty(VkpStatus status) {
        LineBoxParcelsConverter converter = LineBoxParcels.CONVERTER;
        EmptyLineBoxParcels emptyParcels = EmptyLineBoxParcels.EMPTY;
        zbok textParcel = new zbok("", emptyParcels);
        return new VkpResults(status, textParcel, emptyParcels, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof VkpResults) {
            VkpResults textResults = (VkpResults) obj;
            // The text parcel is compared by reference, so two results holding equal but distinct
            // parcels are not equal.
            if (this.status.equals(textResults.status) && this.textParcel == textResults.textParcel && this.lineBoxParcels.equals(textResults.lineBoxParcels) && this.fromColdCall == textResults.fromColdCall) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 1000003; the flag adds 1231 when true and
        // 1237 when false, the same values Boolean.hashCode gives.
        int hash = ((this.status.hashCode() ^ 1000003) * 1000003) ^ this.textParcel.hashCode();
        return ((hash * 1000003) ^ this.lineBoxParcels.hashCode()) * 1000003 ^ (true != this.fromColdCall ? 1237 : 1231);
    }

    @Override
    public String toString() {
        String fromObj = this.status.toString();
        String textResults = this.textParcel.toString();
        String lineBoxParcels = this.lineBoxParcels.toString();
        StringBuilder sb = new StringBuilder(InputTextHelper.buildPrefix("VkpResults{status=", fromObj, ", textParcel=", textResults, ", lineBoxParcels="));
        sb.append(lineBoxParcels);
        sb.append(", fromColdCall=");
        sb.append(this.fromColdCall);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Converts a value between two paired float tables in either direction by handing both tables to
 * ScaleLookup.convert, swapping their order for the reverse direction. The constructor demands
 * equal, nonzero lengths and keeps the caller's arrays, so later edits to them show through.
 * Equality, hashing and toString all work on array contents.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements ScaleConverter {
    public final float[] fromValues;
    public final float[] toValues;

    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        int length = fromSpValues.length;
        if (length == toDpValues.length) {
            // Both an empty pair and a length mismatch such as 3 against 4 fall through to the
            // failure path below, so no converter is built.
            if (length != 0) {
                this.fromValues = fromSpValues;
                this.toValues = toDpValues;
                return;
            }
        }

        String message = "Array lengths must match and be nonzero";
        Checks.illegalArgument(message);
        throw null;
    }

    @Override
    public float convertForward(float fromSp) {
        return ScaleLookup.convert(fromSp, this.fromValues, this.toValues);
    }

    @Override
    public float convertBackward(float toDp) {
        // Same lookup with the tables swapped, reading toValues as the input keys and fromValues
        // as the outputs.
        return ScaleLookup.convert(toDp, this.toValues, this.fromValues);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null && other instanceof FontScaleConverter) {
                FontScaleConverter that = (FontScaleConverter) other;
                return Arrays.equals(this.fromValues, that.fromValues) && Arrays.equals(this.toValues, that.toValues);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int fromHash = Arrays.hashCode(this.fromValues);
        int toHash = Arrays.hashCode(this.toValues);
        // Combines both content hashes, so converters with equal arrays hash alike, matching
        // equals.
        return fromHash * 31 + toHash;
    }

    @Override
    public String toString() {
        String fromText = Arrays.toString(this.fromValues);
        fromText.getClass();
        String toText = Arrays.toString(this.toValues);
        toText.getClass();
        return "FontScaleConverter{fromSpValues=" + String.valueOf(fromText) + ", toDpValues=" + toText + "}";
    }
}

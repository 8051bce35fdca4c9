/*
 * Immutable value type holding one autofill type code as a byte. Equality and hashing use only
 * that byte, and toString formats it through HttpStatusMapper.
 */
package unnamed;

/**
 * Value holder for an Android autofill type.
 */
public final class AndroidContentDataType {

    public final byte androidAutofillType;

    public AndroidContentDataType(int androidAutofillType) {

        // The cast keeps only the low 8 bits, so 300 is stored as 44 and equals an instance built
        // from 44.
        this.androidAutofillType = (byte) androidAutofillType;
    }
    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof AndroidContentDataType)) {
            return false;
        } else {
            return this.androidAutofillType == ((AndroidContentDataType)other).androidAutofillType;
        }
    }
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }
    @Override
    public final String toString() {
        return HttpStatusMapper.format(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}

/*
 * Immutable value holding two stream-spec maps and a maximum frame rate, with equality, hashing
 * and a readable form all built from those three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamSpecQueryResult {

    public final LinkedHashMap useCaseStreamSpecs;
    public final LinkedHashMap attachedStreamSpecs;
    public final int maxSupportedFrameRate;

    public StreamSpecQueryResult(LinkedHashMap useCaseStreamSpecs, LinkedHashMap attachedStreamSpecs, int maxSupportedFrameRate) {
        super();
        this.useCaseStreamSpecs = useCaseStreamSpecs;
        this.attachedStreamSpecs = attachedStreamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }

    @Override
    public final boolean equals(Object other) {
        // Returned by every mismatch check below.
        boolean result = false;
        if(this == other) {
            return true;
        }

        if(!(other instanceof StreamSpecQueryResult)) {
            return result;
        }

        StreamSpecQueryResult that = (StreamSpecQueryResult) other;
        // Map equality compares entries, not insertion order, so two LinkedHashMaps filled in
        // different orders still match.
        if(!this.useCaseStreamSpecs.equals(that.useCaseStreamSpecs)) {
            return result;
        }

        if(!this.attachedStreamSpecs.equals(that.attachedStreamSpecs)) {
            return result;
        }

        if(this.maxSupportedFrameRate != that.maxSupportedFrameRate) {
            return result;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: map hashes 1 and 2 with rate 30 give (1 * 31 + 2) * 31 +
        // 30 = 1053.
        return (this.useCaseStreamSpecs.hashCode() * 0x1F + this.attachedStreamSpecs.hashCode()) * 0x1F + this.maxSupportedFrameRate;
    }

    @Override  // java.lang.Object
    public final String toString() {
        // Output labels read SurfaceStreamSpecQueryResult and attachedSurfaceStreamSpecs rather
        // than the field names.
        StringBuilder builder = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
        builder.append(this.useCaseStreamSpecs);
        builder.append(", attachedSurfaceStreamSpecs=");
        builder.append(this.attachedStreamSpecs);
        builder.append(", maxSupportedFrameRate=");
        // ClassBinder.build receives the builder, the rate and the closing parenthesis and returns
        // the finished text.
        return ClassBinder.build(builder, this.maxSupportedFrameRate, ")");
    }
}

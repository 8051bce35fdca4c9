/*
 * Multi-interface dispatcher whose type byte decides what create and applyTransferFunction return,
 * while the other interface methods ignore it. Besides those, it parses a serialized
 * ChaCha20Poly1305 key for Tink, supplies a SurfaceTexture-backed Surface, discards stray captured
 * images, and offers static helpers that build a message and throw.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 通用委托分发器
 *
 */
public final class TypedDispatcher implements InstanceFactory, CancelHandle, CaptureEventListener, TransferFunction, SurfaceCallback, ParametersParser, ResultProvider {

    /**
     * Read by create (20 to 27, else TreeMap) and by applyTransferFunction (14 to 18, else the
     * last curve); no other method reads it.
     */
    public final byte type;

    public TypedDispatcher(byte type) {
        this.type = type;
    }

    /**
     * The EntryStore argument is never used; the instance gets type 9, which create maps to a
     * TreeMap and applyTransferFunction to the default curve.
     */
    public TypedDispatcher(EntryStore objectInputFactory) {
        this((byte) 9);
    }

    public static void throwInvalidChar(int index, int character, String message) {
        // Index and character are appended with no separator, so message "bad ", index 3 and 'x'
        // give "bad 3x".
        String text = new StringBuilder(message).append(index).append((char) character).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwInvalidArgument(int index, int character, String message) {
        throwInvalidChar(index, character, message);
    }

    public static void throwRewriteOverflow(int index, Object first, Object second) {
        throw new Error("Trying to rewrite " + first + second + index + " but this won't fit in the rewrite array");
    }

    public static void throwRewriteError(Object first, Object second) {
        throw new Error("Trying to rewrite " + first + second);
    }

    public static void throwWithMessage(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwOutOfBounds(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }

    public static void throwIllegalState(String message, Object first, Object second, Object third) {
        String text = new StringBuilder(message).append(first).append(second).append(third).toString();
        throw new IllegalStateException(text);
    }

    /**
     * The IOException thrown inside the try is caught by the Throwable handler and rethrown
     * unchanged through sneakyThrow, so callers get a checked IOException without a throws clause;
     * an exception from a bad format string takes the same path.
     */
    public static void throwFormattedIo(String format, Object[] args) {
        try {
            String message = String.format(format, args);
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwBuiltIllegalArgument(StringBuilder builder, Object value) {
        builder.append(value);
        String text = builder.toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwNoSuchMethod(StringBuilder builder, Object value) throws NoSuchMethodException {
        builder.append(value);
        String text = builder.toString();
        throw new NoSuchMethodException(text);
    }

    @Override
    public Object create() {
        switch (this.type) {
            case 20:
                return new ArrayList();
            case 21:
                return new ConcurrentHashMap();
            case 22:
                return new ConcurrentSkipListMap();
            case 23:
                return new LinkedHashSet();
            case 24:
                return new TreeSet();
            case 25:
                return new ArrayDeque();
            case 26:
                return new ConcurrentCollections(true);
            case 27:
                return new LinkedHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public Object apply(Object object) {
        return null;
    }

    @Override
    public double applyTransferFunction(double d) {
        switch (this.type) {
            case 14:
                // Works on the magnitude and restores the sign with copySign. Above the threshold
                // it applies a power of 1/2.4, then an offset and scale, and below it divides by
                // 0.0774. Example: d = -0.5 gives pow(0.5, 0.41667) ≈ 0.7491, then (0.7491 -
                // 0.0521) / 0.9479 ≈ 0.7354, returned as -0.7354.
                double value = d < 0.0 ? -d : d;
                if (value >= 0.0031308049535603718) {
                    value = (Math.pow(value, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
                } else {
                    value = value / 0.07739938080495357;
                }
                return Math.copySign(value, d);
            case 15:
                // Inverse of case 14: 0.04045 is case 14's threshold divided by 0.0774, the power
                // 2.4 undoes 1/2.4, and the linear part multiplies by 0.0774; e.g. 0.7354 maps
                // back to about 0.5.
                double value1 = d < 0.0 ? -d : d;
                if (value1 >= 0.04045) {
                    value1 = Math.pow(0.9478672985781991 * value1 + 0.05213270142180095, 2.4);
                } else {
                    value1 = value1 * 0.07739938080495357;
                }
                return Math.copySign(value1, d);
            case 16:
                // Cases 16 to 19 delegate to TransferCurves, using the primary parameter set for
                // 16 and 17 and the secondary set for 18 and any other type.
                return TransferCurves.encodePrimary(TransferCurves.PRIMARY_PARAMETERS, d);
            case 17:
                return TransferCurves.decodePrimary(TransferCurves.PRIMARY_PARAMETERS, d);
            case 18:
                return TransferCurves.encodeSecondary(TransferCurves.SECONDARY_PARAMETERS, d);
            default:
                return TransferCurves.decodeSecondary(TransferCurves.SECONDARY_PARAMETERS, d);
        }

    }

    @Override
    public void cancel() {
    }

    @Override
    public void discardUnusedImage(ResultEvent capture) {
        // An image carried by the capture event is closed after ThreadGuard.check; an
        // IllegalStateException from fetching or closing it is swallowed, so discarding never
        // fails the caller.
        try {
            CapturedImage image = capture.getImageProxy();
            if (image != null) {
                ThreadGuard.check();
                LogChecks.debug("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                image.close();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public CryptoKey parseParameters(SerializedKey serialized) throws GeneralSecurityException {
        ProtoKeyData keyData = (ProtoKeyData) serialized;
        // Only the ChaCha20Poly1305Key type URL is parsed, and only version 0 keys are accepted;
        // any other URL goes to Checks.fail and then returns null.
        if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(keyData.value, ProtoRegistry.getEmpty());
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                OutputPrefix outputPrefix = keyData.outputPrefixType;
                ChaChaVariant variant;
                // Maps by enum ordinal: 1 to PREFIXED, 2 and 4 to LEGACY_PREFIXED, 3 to RAW;
                // ordinal 0 and anything higher throw with the prefix's number.
                switch (outputPrefix.ordinal()) {
                    case 1:
                        variant = ChaChaVariant.PREFIXED;
                        break;
                    case 2:
                        variant = ChaChaVariant.LEGACY_PREFIXED;
                        break;
                    case 3:
                        variant = ChaChaVariant.RAW;
                        break;
                    case 4:
                        variant = ChaChaVariant.LEGACY_PREFIXED;
                        break;
                    default:
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
                }

                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                return ChaChaKey.create(variant, new SecretKeyBytes(ByteArrays.copyFrom(keyBytes)), keyData.idRequirement);
            } catch (ProtoParseException e) {
                ErrorReporter2.report("Parsing ChaCha20Poly1305Key failed");
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed", e);
            }
        }
        Checks.fail("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        return null;
    }

    @Override
    public void provideSurface(SurfaceRequestInfo surfaceRequest) {
        // The texture is sized to the requested resolution and detached from its GL context before
        // it is wrapped in a Surface and passed, with a direct executor and a SurfaceCleanup
        // holding both, to the request.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        surfaceRequest.provide(surface, DirectExecutors.get(), new SurfaceCleanup(
                surface,
                surfaceTexture,
                (byte) 0
        ));
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...) to
        // end a path.
        throw (T) thrown;
    }
}

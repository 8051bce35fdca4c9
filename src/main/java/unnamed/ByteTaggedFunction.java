/*
 * Implements ConfigAction with one class whose invoke behaviour is picked by kind, shared through
 * one static instance per kind. Kinds 0 to 4 only check the argument's type, kind 5 builds a
 * HashSeeds, and kind 6 or any larger value logs a Throwable.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class ByteTaggedFunction implements ConfigAction {

    public final byte kind;

    public ByteTaggedFunction(byte kind) {
        this.kind = kind;
    }

    public static final ByteTaggedFunction noOp = new ByteTaggedFunction((byte) 0);
    public static final ByteTaggedFunction floatArrayAction = new ByteTaggedFunction((byte) 1);
    public static final ByteTaggedFunction floatArrayAction2 = new ByteTaggedFunction((byte) 2);

    public static final ByteTaggedFunction numberNoOp = new ByteTaggedFunction((byte) 3);
    public static final ByteTaggedFunction numberNoOpAlt = new ByteTaggedFunction((byte) 4);

    public static final ByteTaggedFunction durationConverter = new ByteTaggedFunction((byte) 5);

    /** Logs surface setup failures */
    public static final ByteTaggedFunction errorLogger = new ByteTaggedFunction((byte) 6);

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
            {
                // Cases 0 to 4 do no work beyond the cast, but an argument of the wrong type still
                // fails there with ClassCastException.
                PlacementContext scope = (PlacementContext) arg;
                return Unit.INSTANCE;
            }
            case 1:
            {
                FloatHolder holder = (FloatHolder) arg;
                float[] values = holder.values;
                return Unit.INSTANCE;
            }
            case 2:
            {
                FloatHolder holder = (FloatHolder) arg;
                float[] values = holder.values;
                return Unit.INSTANCE;
            }
            case 3:
            {
                ((Number) arg).intValue();
                // Kinds 3 and 4 also unbox the Number, so a null argument fails, and they return
                // null instead of Unit.
                return null;
            }
            case 4:
            {
                ((Number) arg).intValue();
                return null;
            }
            case 5:
            {
                // FALSE selects HashSeeds.DEFAULT_SEED; any other argument must be an Integer, so
                // TRUE would fail the cast.
                if (Objects2.equal(arg, Boolean.FALSE)) {
                    long defaultSeed = HashSeeds.DEFAULT_SEED;
                    return new HashSeeds(defaultSeed);
                } else {
                    Integer intVal = (Integer) arg;
                    long longVal = IntegerUtils.toLongValue(intVal);
                    return new HashSeeds(longVal);
                }
            }
            default:
            {
                Throwable error = (Throwable) arg;
                // Null and CancellationException are ignored; priority 6 is Log.ERROR, matching
                // the Log.e call below.
                if (error != null && !(error instanceof CancellationException)) {
                    if (LogChecks.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Surface setup error!", error);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

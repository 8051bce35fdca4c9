/*
 * The HLG and PQ transfer curves of ITU-R BT.2100 for colour spaces whose transfer functions
 * CurveFunction and TypedDispatcher pick: "response"/encode is the opto-electronic curve
 * (linear to signal), "inverse"/decode the electro-optical one. Signs are kept, as in the other
 * curves. PRIMARY_PARAMETERS is the HLG set, SECONDARY_PARAMETERS the PQ set.
 */
package unnamed;

public abstract class TransferCurves {
    private static final double HLG_A = 0.17883277;
    private static final double HLG_B = 1.0 - 4.0 * HLG_A;
    private static final double HLG_C = 0.5 - HLG_A * Math.log(4.0 * HLG_A);
    private static final double PQ_M1 = 2610.0 / 16384.0;
    private static final double PQ_M2 = 2523.0 / 4096.0 * 128.0;
    private static final double PQ_C1 = 3424.0 / 4096.0;
    private static final double PQ_C2 = 2413.0 / 4096.0 * 32.0;
    private static final double PQ_C3 = 2392.0 / 4096.0 * 32.0;

    /* The constants above in the order a, b, c, m1, m2, c1, c2, c3. */
    public static final float[] coefficients = {(float) HLG_A, (float) HLG_B, (float) HLG_C,
            (float) PQ_M1, (float) PQ_M2, (float) PQ_C1, (float) PQ_C2, (float) PQ_C3};
    public static final TransferParameters PRIMARY_PARAMETERS = new TransferParameters(-3.0, HLG_A, HLG_B, HLG_C, 1.0 / 12.0, 0.0, 0.0);
    public static final TransferParameters SECONDARY_PARAMETERS = new TransferParameters(-2.0, PQ_M1, PQ_M2, PQ_C1, PQ_C2, PQ_C3, 0.0);

    public static double curveResponse(TransferParameters p, double x) {
        double e = Math.abs(x);
        double v = e <= 1.0 / 12.0 ? Math.sqrt(3.0 * e) : HLG_A * Math.log(12.0 * e - HLG_B) + HLG_C;
        return Math.copySign(v, x);
    }

    public static double curveInverseResponse(TransferParameters p, double x) {
        double e = Math.abs(x);
        double v = e <= 0.5 ? e * e / 3.0 : (Math.exp((e - HLG_C) / HLG_A) + HLG_B) / 12.0;
        return Math.copySign(v, x);
    }

    public static double altCurveResponse(TransferParameters p, double x) {
        double y = Math.pow(Math.abs(x), PQ_M1);
        return Math.copySign(Math.pow((PQ_C1 + PQ_C2 * y) / (1.0 + PQ_C3 * y), PQ_M2), x);
    }

    public static double altCurveInverseResponse(TransferParameters p, double x) {
        double e = Math.pow(Math.abs(x), 1.0 / PQ_M2);
        double v = Math.max(e - PQ_C1, 0.0) / (PQ_C2 - PQ_C3 * e);
        return Math.copySign(Math.pow(v, 1.0 / PQ_M1), x);
    }

    public static double encodePrimary(TransferParameters p, double x) {
        return curveResponse(p, x);
    }

    public static double decodePrimary(TransferParameters p, double x) {
        return curveInverseResponse(p, x);
    }

    public static double encodeSecondary(TransferParameters p, double x) {
        return altCurveResponse(p, x);
    }

    public static double decodeSecondary(TransferParameters p, double x) {
        return altCurveInverseResponse(p, x);
    }
}

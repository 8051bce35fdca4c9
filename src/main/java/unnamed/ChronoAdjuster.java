/*
 * Action run only for its effect on a shared TimeOfDaySettings; every mode returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

// Mode 0 moves the hour back by 12 when it is in the afternoon, other modes move it forward otherwise.
public final class ChronoAdjuster implements ActionFunction {
    public final byte mode;

    public final TimeOfDaySettings time;

    public ChronoAdjuster(TimeOfDaySettings time, byte proceed) {
        this.mode = proceed;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        byte proceed = this.mode;
        Unit unit = Unit.INSTANCE;
        TimeOfDaySettings clock = this.time;
        switch (proceed) {
            case 0:
                // Mode 0 changes nothing when isPm is false; the shifted value is computed from
                // getHour.
                if (TimeOfDayUtils.isPm(clock)) {
                    clock.setHour(clock.getHour() - 12);
                }
                return unit;
            default:
                // Every mode other than 0 takes this branch and acts only when isPm is false, so a
                // clock for which isPm is true is left alone.
                if (!TimeOfDayUtils.isPm(clock)) {
                    clock.setHour(clock.getHour() + 12);
                }
                return unit;
        }
    }
}

/* Opens the stocktake screen's calculator once the quantity field has focus. */
package unnamed;

public final class CalculatorOpenRunnable implements Runnable {
    public final BarcodeCheckFragment fragment;
    public final byte kind;

    public CalculatorOpenRunnable(BarcodeCheckFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.autoOpenCalculator) fragment.openCalculator();
    }
}

/* Starts the XLSX import progress (kind 1): the progress dialog's maximum is the sheet's last row number. */
package unnamed;

public final class ImportProgressTask implements Runnable {
    public final Dialog2 dialog;
    public final int max;
    public final byte kind;

    public ImportProgressTask(Dialog2 dialog, int max, byte kind) {
        this.dialog = dialog;
        this.max = max;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.setMax(Math.max(1, max));
        dialog.setProgress(0);
    }
}

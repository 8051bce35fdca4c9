/*
 * One date reading found by the OCR engine in a frame, as a ScanResult.
 */
package unnamed;

public final class DateCandidate {
    public final ScanResult result;

    public DateCandidate(ScanResult result) {
        this.result = result;
    }
}

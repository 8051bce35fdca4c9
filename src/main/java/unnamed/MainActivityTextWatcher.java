/*
 * Watches one of six input fields on the main product screen and keeps the activity's shared state
 * in step with what is typed. On each change, the category field stores a default category, and
 * the two date fields are validated, record which date was edited last and recompute from the
 * shelf life. After each change, the barcode and name fields start lookups that are debounced
 * through tasks kept on the activity, and the shelf life field pushes its value into whichever
 * date is filled. Activity flags such as scanFilling, settingName, dateAutoFilling and
 * suppressTextWatch let the activity change text itself without re-entering these paths.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.example.hxhapp.MainActivity;

import java.util.regex.Pattern;

public final class MainActivityTextWatcher implements TextWatcher {
    public final MainActivity activity;
    // Selects the watched field: 0 category, 1 manufacture date, 2 expiration date, 3 barcode, 4 name, other shelf life
    public final byte mode;

    public MainActivityTextWatcher(MainActivity mainActivity, byte b) {
        this.mode = b;
        this.activity = mainActivity;
    }

    private void afterCategoryChanged(Editable editable) {
    }

    private void afterManufactureDateChanged(Editable editable) {
    }

    private void beforeCategoryChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeManufactureDateChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeExpirationDateChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeBarcodeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeNameChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeShelfLifeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onBarcodeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onNameChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onShelfLifeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        byte b = this.mode;
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                Pattern pattern = MainActivity.PATTERN;
                // After an expiration date edit, only the sticky bar is refreshed; validation
                // already ran in onTextChanged.
                mainActivity.refreshStickyBar();
                break;
            case 3:
                String strTrim = editable.toString().trim();
                // The error and the no-product view are only cleared here; empty text leaves them
                // as they are.
                if (!strTrim.isEmpty()) {
                    mainActivity.scanInput.setError(null);
                    mainActivity.noProductView.setVisibility(8);
                }
                Pattern pattern2 = MainActivity.PATTERN;
                // scanFilling is true only while setBarcodeText below runs, so the nested callback
                // caused by that rewrite skips lookup and parsing.
                if (!mainActivity.scanFilling) {
                    mainActivity.beginRequest();
                    // teamId records that the barcode field drove the current lookup; the name
                    // branch writes "name" instead.
                    mainActivity.teamId = "barcode";
                    // Any pending name search (the mode 0 task on delayHandler) is cancelled, so a
                    // late name lookup cannot override this barcode.
                    DelayedSearchTask delayedSearchTask = mainActivity.barcodeSearchTask;
                    if (delayedSearchTask != null) {
                        mainActivity.delayHandler.removeCallbacks(delayedSearchTask);
                        mainActivity.barcodeSearchTask = null;
                    }
                    mainActivity.clearNameSuggestions();
                    String strTrim2 = strTrim.trim();
                    if (strTrim2.isEmpty()) {
                        mainActivity.clearBarcodeSuggestions();
                    } else {
                        // When parsing yields a result, its first element is used as the barcode;
                        // otherwise the trimmed text is used as is.
                        SyncScheduler syncSchedulerParseScanResult = MainActivity.parseScanResult(strTrim2);
                        String str = (String) (syncSchedulerParseScanResult != null ? syncSchedulerParseScanResult.code : strTrim2);
                        // Only when decoding changes the text is the field rewritten, the parsed
                        // result stored, both dates filled from it and a notice shown. A scan that
                        // decodes to the same text fills nothing.
                        if (syncSchedulerParseScanResult != null && !str.equals(strTrim2)) {
                            mainActivity.scanFilling = true;
                            mainActivity.setBarcodeText(str);
                            mainActivity.scanFilling = false;
                            mainActivity.scannedResult = syncSchedulerParseScanResult;
                            mainActivity.fillManufactureFromScan(syncSchedulerParseScanResult);
                            mainActivity.fillExpirationFromScan(syncSchedulerParseScanResult);
                            SnackbarHelper.showShort(mainActivity, "已解码日期条码，已填入原始条码");
                        }
                        // Long codes are looked up at once, shorter ones after a 300 ms pause
                        if (str.length() >= 6) {
                            if (mainActivity.nameSearchTask != null) {
                                mainActivity.delayHandler2.removeCallbacks(mainActivity.nameSearchTask);
                                mainActivity.nameSearchTask = null;
                            }
                            mainActivity.clearBarcodeSuggestions();
                            new BarcodeLookupTask(mainActivity).execute(new String[]{str});
                        } else if (str.length() >= 3) {
                            Handler handler = mainActivity.delayHandler2;
                            DelayedSearchTask delayedSearchTask2 = mainActivity.nameSearchTask;
                            if (delayedSearchTask2 != null) {
                                handler.removeCallbacks(delayedSearchTask2);
                            }
                            // The new mode 1 task replaces any earlier one on mainHandler, so only
                            // the last edit within 300 ms searches. For example, typing "abcd"
                            // quickly runs one search for "abcd", "ab" only clears suggestions,
                            // and a 13-digit code is looked up at once.
                            DelayedSearchTask delayedSearchTask3 = new DelayedSearchTask(mainActivity, str, (byte) 1);
                            mainActivity.nameSearchTask = delayedSearchTask3;
                            handler.postDelayed(delayedSearchTask3, 300L);
                        } else {
                            mainActivity.clearBarcodeSuggestions();
                        }
                    }
                }
                break;
            case 4:
                // The name error clears as soon as the text has any non-blank character.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    mainActivity.productName.setError(null);
                }
                // settingName skips the whole lookup while the activity sets the name itself;
                // dateAutoFilling skips it while dates are being filled.
                if (!mainActivity.settingName) {
                    mainActivity.beginRequest();
                    String string = editable.toString();
                    if (!mainActivity.dateAutoFilling) {
                        if (string == null) {
                            string = "";
                        }
                        String strTrim3 = string.trim();
                        mainActivity.teamId = "name";
                        // Mirrors the barcode branch: a pending barcode search on mainHandler and
                        // the barcode suggestions are dropped before a name search starts.
                        DelayedSearchTask delayedSearchTask4 = mainActivity.nameSearchTask;
                        if (delayedSearchTask4 != null) {
                            mainActivity.delayHandler2.removeCallbacks(delayedSearchTask4);
                            mainActivity.nameSearchTask = null;
                        }
                        mainActivity.clearBarcodeSuggestions();
                        if (strTrim3.isEmpty()) {
                            mainActivity.clearNameSuggestions();
                        } else {
                            // Name searches wait 300 ms on delayHandler and each new one cancels
                            // the previous one; blank text clears the name suggestions instead.
                            Handler handler2 = mainActivity.delayHandler;
                            DelayedSearchTask delayedSearchTask5 = mainActivity.barcodeSearchTask;
                            if (delayedSearchTask5 != null) {
                                handler2.removeCallbacks(delayedSearchTask5);
                            }
                            DelayedSearchTask delayedSearchTask6 = new DelayedSearchTask(mainActivity, strTrim3, (byte) 0);
                            mainActivity.barcodeSearchTask = delayedSearchTask6;
                            handler2.postDelayed(delayedSearchTask6, 300L);
                        }
                    }
                }
                // Runs even when settingName or dateAutoFilling skipped the lookup, so the sticky
                // bar always follows the name.
                mainActivity.refreshStickyBar();
                break;
            default:
                // Shelf life handling is skipped entirely while the activity sets text with
                // suppressTextWatch.
                if (!mainActivity.suppressTextWatch) {
                    String strTrim4 = editable.toString().trim();
                    if (!strTrim4.isEmpty()) {
                        mainActivity.maybeHideDateHelper();
                    }
                    // The error clears only for a positive integer: "12" clears it, while "0",
                    // "-3" or "abc" leave it, and the parse failure is swallowed.
                    if (!TextUtils.isEmpty(strTrim4)) {
                        try {
                            if (Integer.parseInt(strTrim4.trim()) > 0) {
                                mainActivity.shelfLife.setError(null);
                            }
                        } catch (NumberFormatException unused) {
                        }
                    }
                    // Both dates are read as text to decide which way to compute.
                    String strL = InputTextHelper.getText(mainActivity.manufactureDate);
                    String strL2 = InputTextHelper.getText(mainActivity.expirationDate);
                    // dateSourceType holds the date field edited last (1 manufacture, 2
                    // expiration, set in onTextChanged), and that date is used when filled.
                    // Otherwise the filled date wins, manufacture first. Example: source 2 with an
                    // empty expiration but a filled manufacture date computes from manufacture;
                    // with both dates empty nothing happens.
                    if (!strTrim4.isEmpty()) {
                        if (mainActivity.dateSourceType == 1 && !strL.isEmpty()) {
                            mainActivity.applyManufactureToExpiration(mainActivity.shelfLifeUnit.getCheckedRadioButtonId(), strTrim4);
                        } else if (mainActivity.dateSourceType == 2 && !strL2.isEmpty()) {
                            mainActivity.applyShelfLifeToExpiration(mainActivity.shelfLifeUnit.getCheckedRadioButtonId(), strTrim4);
                        } else if (!strL.isEmpty()) {
                            mainActivity.applyManufactureToExpiration(mainActivity.shelfLifeUnit.getCheckedRadioButtonId(), strTrim4);
                        } else if (!strL2.isEmpty()) {
                            mainActivity.applyShelfLifeToExpiration(mainActivity.shelfLifeUnit.getCheckedRadioButtonId(), strTrim4);
                        }
                    }
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No field reacts before a change; the mode is read and unused.
        byte b = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        byte b = this.mode;
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0:
                // The category is stored on every keystroke, and blank text falls back to a fixed
                // default label.
                String strTrim = charSequence.toString().trim();
                if (strTrim.isEmpty()) {
                    strTrim = "其他";
                }
                mainActivity.defaultCategory = strTrim;
                break;
            case 1:
                if (!mainActivity.suppressTextWatch) {
                    // Marks the manufacture date as last edited, which the shelf life branch of
                    // afterTextChanged uses to pick a direction.
                    mainActivity.dateSourceType = 1;
                    if (charSequence.length() > 0) {
                        mainActivity.maybeHideDateHelper();
                    }
                    // A null result means the text passed the check; otherwise the result is the
                    // message shown as the field error.
                    String strCheckManufactureDate = MainActivity.checkManufactureDate(charSequence.toString());
                    TextView textView = mainActivity.manufactureDate;
                    if (strCheckManufactureDate == null) {
                        textView.setError(null);
                        String string = mainActivity.shelfLife.getText().toString();
                        if (!string.isEmpty()) {
                            // With a valid manufacture date, a non-empty shelf life recomputes the
                            // expiration date. The shelf life text is passed untrimmed here.
                            mainActivity.applyManufactureToExpiration(mainActivity.shelfLifeUnit.getCheckedRadioButtonId(), string);
                        }
                    } else {
                        textView.setError(strCheckManufactureDate);
                        // An invalid manufacture date also empties the expiration date through
                        // setTextSilently.
                        mainActivity.setTextSilently(mainActivity.expirationDate, "");
                    }
                }
                break;
            case 2:
                if (!mainActivity.suppressTextWatch) {
                    // Marks the expiration date as last edited; unlike the manufacture branch, an
                    // invalid value here leaves the other date untouched.
                    mainActivity.dateSourceType = 2;
                    if (charSequence.length() > 0) {
                        mainActivity.maybeHideDateHelper();
                    }
                    String strCheckExpirationDate = MainActivity.checkExpirationDate(charSequence.toString());
                    TextView textView2 = mainActivity.expirationDate;
                    if (strCheckExpirationDate == null) {
                        textView2.setError(null);
                        String string2 = mainActivity.shelfLife.getText().toString();
                        if (!string2.isEmpty()) {
                            mainActivity.applyShelfLifeToExpiration(mainActivity.shelfLifeUnit.getCheckedRadioButtonId(), string2);
                        }
                    } else {
                        textView2.setError(strCheckExpirationDate);
                    }
                }
                break;
        }
    }
}

/*
 * Click handling of the price screen's controls, one tag each: 0 query, 1 focus mode, 2 save the
 * order, 3 clear it, 4 list the retail orders, 5 show or hide the note, 6 leave focus mode, 7 and
 * 14 scan, 8 choose the payment method, 9 the web server dialog, 10 export and 11 share the
 * records, 13 go back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One listener class serves every control of the price screen, and kind picks the action. A new
 * control therefore needs a new kind here and at the place where the listener is bound.
 */
public final class PriceQueryClickListener implements View.OnClickListener {
    public final PriceQueryFragment fragment;
    public final byte kind;

    public PriceQueryClickListener(PriceQueryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PriceQueryFragment f = fragment;
        switch (kind) {
            case 0:
                f.submitQuery();
                return;
            case 1:
            case 6: {
                // Kind 1 turns focus mode on only when it is off, so a second tap turns it off
                // again. Kind 6 always passes false and only leaves it.
                boolean enable = kind == 1 && !f.focusMode;
                // Inside the navigation activity, immersive mode is set on the activity. Under any
                // other host, the fragment switches its own focus mode.
                if (f.getActivity() instanceof MainActivityWithNav) {
                    ((MainActivityWithNav) f.getActivity()).setImmersiveMode(enable);
                } else {
                    f.setFocusMode(enable);
                }
                return;
            }
            case 2:
                saveOrder(f);
                return;
            case 3:
                // Clearing empties the cart, inputs, fuzzy results, note and payment lines, then
                // refreshes the order views once so they all show empty together.
                f.cartItems.clear();
                f.clearInputs();
                f.clearFuzzyResults();
                if (f.retailNoteInput.getText() != null) f.retailNoteInput.getText().clear();
                f.resetPaymentLines();
                f.refreshOrderViews();
                return;
            case 4:
                f.showRetailRecords();
                return;
            case 5:
                // noteVisible is the single flag here; the layout's visibility and the icon's tint
                // both follow it.
                f.noteVisible = !f.noteVisible;
                if (f.noteInputLayout != null) f.noteInputLayout.setVisibility(f.noteVisible ? View.VISIBLE : View.GONE);
                f.updateNoteIconTint(f.noteVisible);
                return;
            case 7:
            case 14:
                // Without camera permission, the permission is requested under code 4201 instead
                // of opening the scanner. The scanner's result comes back under request code 1003.
                if (ContextCompat.checkSelfPermission(f.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    f.startActivityForResult(new Intent(f.requireContext(), SmartBarcodeScannerActivity.class), 1003);
                } else {
                    f.requestPermissions(new String[] {"android.permission.CAMERA"}, 4201);
                }
                return;
            case 8: {
                String[] configured = f.getResources().getStringArray(R.array.check_retail_payment_methods);
                // The configured methods are copied and the split-payment label is appended last.
                // For example, three configured methods give four rows, with split payment at
                // index 3. DialogClickHandler kind 11 gets the same array so it can map a tapped
                // index back to its text.
                String[] methods = new String[configured.length + 1];
                System.arraycopy(configured, 0, methods, 0, configured.length);
                methods[configured.length] = f.getString(R.string.check_ui_split_payment);
                new AlertDialog.Builder(f.requireContext(), R.style.check_CustomAlertDialog)
                        .setItems(methods, new DialogClickHandler(f, methods, (byte) 11))
                        .show();
                return;
            }
            case 9:
                showWebServerDialog(f);
                return;
            case 10:
            case 11:
                // Both kinds open the same export dialog; the flag is true only for kind 11, which
                // shares the records instead of saving them.
                f.showExportDialog(kind == 11);
                return;
            default:
                // Every other kind, including 13, acts as the back button.
                f.requireActivity().onBackPressed();
        }
    }

    /* The retail web server's start, stop and copy-address dialog; a password is required. */
    public static void showWebServerDialog(PriceQueryFragment f) {
        View content = f.getLayoutInflater().inflate(R.layout.check_dialog_web_server, null);
        TextView statusText = content.findViewById(R.id.check_tv_server_status);
        EditText portInput = content.findViewById(R.id.check_et_port);
        EditText passwordInput = content.findViewById(R.id.check_et_password);
        View urlContainer = content.findViewById(R.id.check_layout_access_info);
        TextView urlText = content.findViewById(R.id.check_tv_access_url);
        Button startButton = content.findViewById(R.id.check_btn_start_server);
        Button stopButton = content.findViewById(R.id.check_btn_stop_server);
        CheckBox requirePassword = content.findViewById(R.id.check_cb_require_password);
        // The password box is forced on and cannot be unticked, so the password input is always
        // shown.
        requirePassword.setChecked(true);
        requirePassword.setEnabled(false);
        content.findViewById(R.id.check_layout_password_input).setVisibility(View.VISIBLE);
        // This DeferredUiUpdate (kind 2) refreshes the status, buttons and address. The start and
        // stop listeners receive the same instance so they can refresh these views after their
        // action.
        DeferredUiUpdate update = new DeferredUiUpdate(f, statusText, startButton, stopButton, portInput, urlContainer, urlText, (byte) 2);
        AlertDialog dialog = new AlertDialog.Builder(f.requireContext(), R.style.check_CustomAlertDialog).setView(content).create();
        startButton.setOnClickListener(new ClickActionListener(f, passwordInput, portInput, update, (byte) 1));
        stopButton.setOnClickListener(new ClickActionListener4(f, update, (byte) 10));
        urlText.setOnClickListener(new ClickActionListener4(f, urlText, (byte) 9));
        // The dialog is created before this lambda so that the close button can capture it.
        content.findViewById(R.id.check_btn_close).setOnClickListener(v -> dialog.dismiss());
        // It runs once before the dialog is shown, so the dialog opens with the server's current
        // state.
        update.run();
        dialog.show();
    }

    /**
     * Builds the order with its item lines and payment lines from the cart and writes them in the
     * background; the cart is cleared once the write is done.
     */
    public static void saveOrder(PriceQueryFragment f) {
        // While a save is in progress, further taps are ignored, so one order is not written
        // twice.
        if (f.isSaving) return;
        if (f.cartItems.isEmpty()) {
            SnackbarHelper2.showWarning(f.requireView(), f.getString(R.string.check_split_need_items));
            return;
        }
        // This call is made with true before the write starts. The main-thread callback always
        // calls setSaveEnabled(false) before anything else, whether the write succeeded or failed.
        f.setSaveEnabled(true);
        f.updatePaymentSummary();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        Order order = new Order();
        order.orderNo = "R" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        order.createdAt = now;
        // With one payment line the order takes the default method; with more than one it records
        // the split-payment label. Each line's own method is kept in the payment rows built below.
        order.paymentMethod = f.paymentLines.size() > 1 ? f.getString(R.string.check_ui_split_payment) : f.defaultPaymentMethod;
        order.totalAmount = f.calculateTotal();
        order.status = "NORMAL";
        order.note = f.retailNoteInput.getText() == null ? "" : f.retailNoteInput.getText().toString().trim();
        ArrayList items = new ArrayList();
        int quantity = 0;
        // totalQuantity sums units, while itemCount counts cart lines. For example, a cart with 3
        // of one product and 2 of another gives 5 and 2.
        for (CartItem c : f.cartItems) {
            OrderItemLine line = new OrderItemLine();
            line.barcode = c.barcode;
            line.productName = c.name;
            line.spec = c.spec;
            line.quantity = c.quantity;
            line.unitPrice = c.price;
            line.subtotal = c.subtotal();
            line.createdAt = now;
            quantity += c.quantity;
            items.add(line);
        }
        order.totalQuantity = quantity;
        order.itemCount = f.cartItems.size();
        ArrayList payments = new ArrayList();
        for (PaymentLine p : f.paymentLines) {
            OrderBatchLine line = new OrderBatchLine();
            line.paymentMethod = p.method;
            line.amount = p.amount;
            line.createdAt = now;
            payments.add(line);
        }
        // This is worked out on the main thread before the write. The success sound then picks the
        // cash or non-cash clip from this order's payment state.
        boolean cash = f.paymentLines.size() == 1 && "现金".equals(f.defaultPaymentMethod);
        BackgroundExecutor.EXECUTOR.execute(() -> {
            // Any exception from the write is caught here and handed to the main thread, so it
            // does not escape the executor.
            Exception error = null;
            try {
                new BackgroundTask(f, order, payments, items, (byte) 14).run();
            } catch (Exception e) {
                error = e;
            }
            Exception failure = error;
            BackgroundExecutor.MAIN_HANDLER.post(() -> {
                f.setSaveEnabled(false);
                // If the fragment's view is gone by the time the write ends, nothing else is
                // touched.
                if (f.getView() == null) return;
                if (failure != null) {
                    SnackbarHelper2.showError(f.requireView(), String.valueOf(failure.getMessage()));
                    return;
                }
                // The cart, note and payment lines are cleared only after a successful write, so a
                // failed write keeps them for another try.
                f.cartItems.clear();
                if (f.retailNoteInput.getText() != null) f.retailNoteInput.getText().clear();
                f.resetPaymentLines();
                f.refreshOrderViews();
                if (f.audioPlayer != null) {
                    f.audioPlayer.play(cash ? f.audioPlayer.cashSuccessSoundId : f.audioPlayer.nonCashSuccessSoundId);
                }
            });
        });
    }
}

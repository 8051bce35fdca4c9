/*
 * Robolectric tests of AuthenticatorActivity adding TOTP accounts by QR scan and by manual entry.
 * The scan path is driven by hand: the activity's pending scan intent starts
 * SmartQRCodeScannerActivity, whose fallback opens ScanInputActivity. The typed text is confirmed,
 * and each result is handed back up the chain. The displayed code is checked against an
 * independent RFC 6238 computation at the adapter's own timestamp.
 */
package com.example.hxhapp.ui.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.SmartQRCodeScannerActivity;
import com.huawei.hms.hmsscankit.ScanInputActivity;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {
    @Before
    public void noAccounts() {
        // the database is a process-wide singleton: each test opens its own file
        AppDatabase.instance = null;
    }

    /* RFC 6238 with HMAC-SHA1: the 6 digits for the 30-second step holding timeMs. */
    static String rfc6238(byte[] key, long timeMs) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "HmacSHA1"));
        // The counter is the number of whole 30-second steps since the epoch, as an 8-byte
        // big-endian value; a timeMs of 59000 gives step 1.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(timeMs / 1000 / 30).array());
        // The low four bits of the last byte pick an offset from 0 to 15, so o+3 stays inside the
        // 20-byte SHA1 result.
        int o = h[h.length - 1] & 0xf;
        // Four bytes from that offset form a big-endian int with its top bit masked off, so the
        // value is never negative.
        int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
        // Keeps the last six decimal digits, zero-padded: 1234 becomes "001234".
        return String.format("%06d", bin % 1_000_000);
    }

    /* The scanner's compatible mode: the typed text goes back through the QR scanner to its opener. */
    static void scanInCompatibleMode(AuthenticatorActivity a, String typed) {
        // The menu click has already started the scanner for a result; that intent builds the
        // scanner activity.
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        SmartQRCodeScannerActivity scanner = Robolectric.buildActivity(SmartQRCodeScannerActivity.class, scan).setup().get();
        // The fallback button starts ScanInputActivity for a result.
        scanner.findViewById(R.id.btn_hms_fallback).performClick();
        Intent input = shadowOf(scanner).getNextStartedActivityForResult().intent;
        ScanInputActivity dialog = Robolectric.buildActivity(ScanInputActivity.class, input).setup().get();
        // ScanInputActivity shows a platform AlertDialog whose view is the text field.
        android.app.AlertDialog typing = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(typing).getView()).setText(typed);
        typing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click finish before the results are read.
        ShadowLooper.idleMainLooper();
        // Results are not delivered between activities built this way, so each one is passed back
        // by hand: dialog to scanner, then scanner to the authenticator.
        shadowOf(scanner).receiveResult(input, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        shadowOf(a).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedAccountShowsTheCurrentRfc6238Code() throws Exception {
        // Lower bound for the adapter's timestamp, checked at the end.
        long before = System.currentTimeMillis();
        AuthenticatorActivity a = Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
        // a secret that is no Base32 is refused before any confirmation
        shadowOf(a).clickMenuItem(R.id.menu_scan_add);
        scanInCompatibleMode(a, "otpauth://totp/Shop:bob?secret=ABC1&issuer=Shop");
        ShadowLooper.idleMainLooper();
        // The toast text also serves as the failure message, so a wrong toast is printed when the
        // check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("base32"));
        // No confirmation dialog was shown for the refused secret.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        // a QR that is no otpauth link is refused as unrecognised
        shadowOf(a).clickMenuItem(R.id.menu_scan_add);
        scanInCompatibleMode(a, "HXHAPP_TEAM_INVITE:abc");
        ShadowLooper.idleMainLooper();
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());

        shadowOf(a).clickMenuItem(R.id.menu_scan_add);
        // the RFC's SHA1 test key "12345678901234567890" in Base32, typed in the scanner's compatible mode
        scanInCompatibleMode(a, "otpauth://totp/Shop:alice@example.com?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&issuer=Shop");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The account appears asynchronously; the test polls for up to ten seconds, idling the
        // main looper every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (a.totpAdapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, a.totpAdapter.getItemCount());
        // Measuring and laying out the list makes it create the row views read below.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 480, 800);
        String shown = ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.tv_totp_code)).getText().toString();
        // The code is checked at the adapter's own now, which must fall within the test's run, so
        // both sides compute the same 30-second step.
        long now = a.totpAdapter.now;
        assertTrue(now >= before && now <= System.currentTimeMillis());
        String expected = rfc6238("12345678901234567890".getBytes(StandardCharsets.US_ASCII), now);
        // The six digits are shown as two groups of three separated by a space, for example 287082
        // as "287 082".
        assertEquals(expected.substring(0, 3) + " " + expected.substring(3), shown);
    }

    @Test
    public void manualAccountShowsItsServiceAsTitle() throws Exception {
        AuthenticatorActivity a = Robolectric.buildActivity(AuthenticatorActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.menu_manual_add);
        AlertDialog manual = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) manual.findViewById(R.id.editManualIssuer)).setText("Gitea");
        ((EditText) manual.findViewById(R.id.editManualAccount)).setText("bob@corp.test");
        ((EditText) manual.findViewById(R.id.editManualSecret)).setText("MFRGGZDFMZTWQ2LK");
        // Confirms the dialog with the issuer, account and a Base32 secret filled in.
        manual.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (a.totpAdapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 480, 800);
        // The issuer is shown as the row's title and the account as its subtitle.
        assertEquals("Gitea", ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.tv_totp_title)).getText().toString());
        assertEquals("bob@corp.test", ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.tv_totp_subtitle)).getText().toString());
    }
}

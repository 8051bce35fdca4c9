/*
 * Two roles: the outcome of a ledger import (result code, warnings and errors), and the HMAC
 * state of an AES-encrypted ZIP entry (the Mac and the bytes not yet fed to it).
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.crypto.Mac;

public class MacCalculator {
    public int code;
    public Object warnings;
    public Object errors;
    public Object mac;
    public Object buffer;

    public MacCalculator(int code, List warnings, List errors) {
        this.code = code;
        this.warnings = warnings;
        this.errors = errors;
    }

    public MacCalculator(Mac mac) {
        this.mac = mac;
        this.buffer = new ByteArrayOutputStream();
    }

    /* Feeds the buffered bytes (from offset on) into the Mac and empties the buffer. */
    public void processPending(int offset) {
        ByteArrayOutputStream pending = (ByteArrayOutputStream) buffer;
        byte[] bytes = pending.toByteArray();
        if (offset < bytes.length) {
            ((Mac) mac).update(bytes, offset, bytes.length - offset);
        }
        pending.reset();
    }
}

/*
 * AES-GCM framing of the LAN sync data: each message is one line holding Base64 of a random
 * 12-byte IV followed by the ciphertext of the JSON array, under the key derived from the
 * pairing password.
 */
package unnamed;

import android.util.Base64;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedChannel {
    /**
     * The length of the AES key picks the variant: 16, 24 or 32 bytes give AES-128, -192 or -256.
     * Any other length makes cipher.init throw.
     */
    public final byte[] key;
    public final byte kind;

    public EncryptedChannel(byte[] key, byte kind) {
        this.key = key;
        this.kind = kind;
    }

    public final void writeEncrypted(JSONArray data, BufferedWriter writer) throws Exception {
        // Each message gets a fresh random IV, since GCM must never use the same IV twice under
        // one key.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag means doFinal appends 16 tag bytes after the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(data.toString().getBytes(StandardCharsets.UTF_8));
        // The frame is the IV followed by the ciphertext and tag. For example, 10 bytes of JSON
        // give 12 + 10 + 16 = 38 bytes, which is 52 Base64 characters.
        byte[] frame = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, frame, 0, iv.length);
        System.arraycopy(sealed, 0, frame, iv.length, sealed.length);
        // NO_WRAP keeps the whole frame on one line, so the reader can take it with a single
        // readLine. The flush pushes it out at once.
        writer.write(Base64.encodeToString(frame, Base64.NO_WRAP));
        writer.newLine();
        writer.flush();
    }

    public final JSONArray readEncrypted(BufferedReader reader) throws Exception {
        String line = reader.readLine();
        // A null line means the stream ended because the peer closed the connection.
        if (line == null) throw new IOException("连接已关闭");
        byte[] frame = Base64.decode(line.trim(), Base64.NO_WRAP);
        // 28 is the 12-byte IV plus the 16-byte tag, which is the smallest frame possible (an
        // empty plaintext).
        if (frame.length < 28) throw new IOException("加密数据无效");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is read back from the first 12 bytes of the frame.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, frame, 0, 12));
        // doFinal checks the tag and throws AEADBadTagException if the key differs or any byte was
        // altered.
        byte[] plain = cipher.doFinal(frame, 12, frame.length - 12);
        return new JSONArray(new String(plain, StandardCharsets.UTF_8));
    }
}

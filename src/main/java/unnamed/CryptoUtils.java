/*
 * Supplies the pieces of an ECDH key exchange: an ephemeral P-256 key pair, parsing of a Base64
 * public key, the raw shared secret, and HKDF stretching of a secret into a 32-byte key, plus a
 * hex SHA-256 fingerprint of four joined fields. Most methods catch failures, log them through
 * Logger2 and return null, so every caller must check for null; parsePublicKey returns null
 * without logging.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类。
 *
 * <ul>
 *   <li>{@link #sha256Hex} — SHA-256 哈希计算</li>
 *   <li>{@link #parsePublicKey} — Base64 → EC PublicKey</li>
 *   <li>{@link #hkdfDerive} — HKDF 派生 32 字节密钥</li>
 *   <li>{@link #generateEphemeralKeyPair} — 生成临时 ECDH 密钥对</li>
 *   <li>{@link #deriveSharedSecret} — ECDH 协商共享密钥</li>
 * </ul>
 */
public abstract class CryptoUtils {

    /**
     * Shared generator, used here only to seed ephemeral key pair generation.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    /**
     * 以 "|" 连接四个字段后做 SHA-256 哈希，返回 hex 字符串。
     */
    public static String sha256Hex(String first, String second, String third, String fourth) {
        // Only third and fourth have null mapped to empty text; for example ("a", "b", null, "d")
        // hashes the UTF-8 bytes of a|b||d.
        StringBuilder joined = (new StringBuilder(first)).append("|").append(second).append("|");
        String part;
        if (third == null) {
            part = "";
        } else {
            part = third;
        }

        joined = joined.append(part).append("|");
        if (fourth == null) {
            part = "";
        } else {
            part = fourth;
        }

        String input = joined.append(part).toString();
        byte[] inputBytes = input.getBytes(StandardCharsets.UTF_8);

        StringBuilder builder;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = messageDigest.digest(inputBytes);
            // SHA-256 gives 32 bytes, so the result is 64 lowercase hex characters; %02x treats a
            // negative byte as unsigned, so -1 prints as ff and 10 as 0a.
            builder = new StringBuilder(hashBytes.length * 2);
            int length = hashBytes.length;
            for (int i = 0; i < length; ++i) {
                byte b = hashBytes[i];
                Locale usLocale = Locale.US;
                Object[] args = new Object[1];
                args[0] = b;
                String hexStr = String.format(usLocale, "%02x", args);
                builder.append(hexStr);
            }

            return builder.toString();
        } catch (Exception e) {
            Logger2.log("SHA-256 计算失败", e);
            return null;
        }
    }

    /**
     * 从 Base64 字符串解析 EC 公钥。
     */
    public static PublicKey parsePublicKey(String encoded) {
        if (encoded == null) {
            return null;
        } else if (encoded.isEmpty()) {
            return null;
        } else {
            try {
                // Expects the basic Base64 alphabet over an X.509 encoded key; bad Base64, a
                // non-EC key or malformed bytes all land in the catch and return null.
                byte[] keyBytes = Base64.getDecoder().decode(encoded);
                KeyFactory keyFactory = KeyFactory.getInstance("EC");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
                return keyFactory.generatePublic(keySpec);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * HKDF-SHA256 密钥派生。
     *
     * @param salt 盐值字符串（UTF-8 编码后作为 HMAC 密钥，为空时使用 32 个零字节）
     * @param inputKey 输入密钥材料
     * @return 派生出的 32 字节密钥
     */
    public static byte[] hkdfDerive(String salt, byte[] inputKey) {
        Charset charset = StandardCharsets.UTF_8;
        byte[] saltBytes = salt.getBytes(charset);
        byte[] info = "hxhsync-v4-session".getBytes(charset);
        if (saltBytes == null || saltBytes.length == 0) {
            saltBytes = new byte[32];
        }

        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec saltSpec = new SecretKeySpec(saltBytes, "HmacSHA256");
            mac.init(saltSpec);
            // Extract step: the salt keys an HMAC over the input key material, giving a 32-byte
            // pseudorandom key.
            byte[] prk = mac.doFinal(inputKey);
            byte[] okm = new byte[32];

            int counter = 1;
            int offset = 0;

            // Expand step: each block is an HMAC over the previous block, the info bytes and a
            // one-byte counter, starting from an empty block. One HMAC-SHA256 block is 32 bytes,
            // so the first pass copies min(32, 32 - 0) = 32 bytes, offset reaches 32 and the loop
            // ends after counter 1.
            for (byte[] block = new byte[0]; offset < 32; ++counter) {
                Mac expandMac = Mac.getInstance("HmacSHA256");
                SecretKeySpec prkSpec = new SecretKeySpec(prk, "HmacSHA256");
                expandMac.init(prkSpec);
                expandMac.update(block);
                if (info != null && info.length > 0) {
                    expandMac.update(info);
                }

                expandMac.update((byte) counter);
                block = expandMac.doFinal();
                int copied = Math.min(block.length, 32 - offset);
                System.arraycopy(block, 0, okm, offset, copied);
                offset += copied;
            }

            return okm;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            Logger2.log("HKDF 派生失败", e);
            return null;
        }
    }

    /**
     * 生成临时 ECDH 密钥对（secp256r1）。
     */
    public static KeyPair generateEphemeralKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            ECGenParameterSpec spec = new ECGenParameterSpec("secp256r1");
            // Each call creates a fresh key pair on the named curve secp256r1.
            generator.initialize(spec, secureRandom);
            return generator.generateKeyPair();
        } catch (Exception e) {
            Logger2.log("生成临时 ECDH 密钥对失败", e);
            return null;
        }
    }

    /**
     * ECDH 共享密钥协商。
     */
    public static byte[] deriveSharedSecret(PrivateKey privateKey, PublicKey publicKey) {
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            // A two-party agreement needs one phase, so the other key is passed with lastPhase
            // true; keys the agreement rejects make the method log and return null.
            agreement.doPhase(publicKey, true);
            return agreement.generateSecret();
        } catch (Exception e) {
            Logger2.log("ECDH 协商失败", e);
            return null;
        }
    }
}

/*
 * Signs outgoing request maps with a device-bound RSA key held in the Android Keystore. The
 * constructor, reached through the synchronized getInstance, settles on a lasting device ID by
 * trying the encrypted store, then legacy plain preferences (migrated on read), then ANDROID_ID,
 * then a random UUID. It also ensures a signing key pair exists under a fixed alias and exports
 * the public key as PEM. signRequest adds timestamp, nonce, device and key fields, serializes
 * every entry except signature with buildQueryString and the deterministic toJson, and signs that
 * text with SHA256withRSA. A verifier must rebuild the identical string from the received fields
 * to check the signature.
 */
package com.example.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.example.hxhapp.security.EncryptionUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class RequestSigner {

    /**
     * Set only by getInstance; attachSignature also reads it directly.
     */
    public static RequestSigner instance;
    /**
     * Base64 of the encoded public key, on one line between PEM markers, and sent with every
     * signed request.
     */
    public final String publicKeyPem; // RSA公钥
    public String deviceId;

    private RequestSigner(Context context) {
        Context appContext = context.getApplicationContext();

        // 1) 先尝试从加密存储中读取deviceId
        deviceId = EncryptionUtils.getSecureData(appContext, "device_id");

        // 2) 兼容迁移：尝试从旧的明文SharedPreferences中读取，然后迁移到加密存储
        if (deviceId == null) {
            // Any exception here resets deviceId to null, so a half-finished migration falls
            // through to generating a new ID.
            try {
                SharedPreferences sp = appContext.getSharedPreferences("request_signer", Context.MODE_PRIVATE);
                String oldDeviceId = sp.getString("device_id", null);
                if (oldDeviceId != null) {
                    deviceId = oldDeviceId;
                    // 迁移到加密存储
                    EncryptionUtils.saveSecureData(appContext, "device_id", deviceId);
                    // 标记已迁移
                    EncryptionUtils.saveSecureData(appContext, "device_id_migrated_to_encrypted", "true");
                    // 删除旧的明文存储
                    sp.edit().remove("device_id").apply();
                }
            } catch (Exception e) {
                Log.e("RequestSigner", "deviceId 迁移失败，将生成新设备ID", e);
                deviceId = null;
            }
        }

        // 3) 最后尝试优先采用 ANDROID_ID（对设备更稳定）；读取失败再降级随机
        if (deviceId == null) {
            String id = null;
            try {
                id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                // Null, empty or values shorter than 5 characters are treated as unavailable.
                if (id == null || id.isEmpty() || id.length() < 5) id = null;
            } catch (Exception e) {
                Log.w("RequestSigner", "读取 ANDROID_ID 失败，退回随机设备ID", e);
            }
            deviceId = (id != null) ? id : null;

            // 如果 ANDROID_ID 不可用，再退回到随机ID
            if (deviceId == null) {
                // Fallback form is "android-" followed by a 36-character random UUID.
                deviceId = "android-" + UUID.randomUUID().toString();
            }

            // 保存到加密存储
            EncryptionUtils.saveSecureData(appContext, "device_id", deviceId);

            if (deviceId != null && deviceId.length() > 12) {
                deviceId.substring(0, 8).concat("...");
            }
        }

        // 2) 生成RSA密钥对（如果不存在）
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // The key is generated only once per alias, and every later instance reuses it. The
            // SHA-256 digest and PKCS#1 padding authorized here must match the SHA256withRSA
            // signature used in signRequest, or the keystore refuses to sign.
            if (!keyStore.containsAlias("request_signing_rsa")) {
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                        "request_signing_rsa",
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY
                )
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setKeySize(3072) // 3072位
                        .build();

                kpg.initialize(spec);
                kpg.generateKeyPair();
            }

        } catch (Exception e) {
            // Any keystore failure aborts construction, so getInstance throws and instance stays
            // null.
            throw new RuntimeException("生成RSA密钥对失败: " + e.getMessage(), e);
        }

        // 3) 导出公钥为PEM格式
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.Entry entry = ks.getEntry("request_signing_rsa", null);
            // Only a private key entry carries the certificate that holds the public key.
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) throw new IllegalStateException("未找到私钥条目");
            RSAPublicKey pub = (RSAPublicKey) ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
            String key = Base64.encodeToString(pub.getEncoded(), Base64.NO_WRAP);
            publicKeyPem = "-----BEGIN PUBLIC KEY-----\n" + key + "\n-----END PUBLIC KEY-----";
        } catch (Exception e) {
            throw new RuntimeException("导出公钥失败: " + e.getMessage(), e);
        }
    }

    // ========== 签名拼接：按键排序后 k=v&k=v（跳过 signature），值做稳定 JSON 化 ==========
    public static String buildQueryString(HashMap<String, Object> params) {
        // Keys are sorted by String order, and signature is excluded so it can be added after
        // signing. For example, {b:1, a:"x", signature:…} becomes a="x"&b=1, with no URL encoding.
        ArrayList<String> keys = new ArrayList<>();
        for (String k : params.keySet()) if (!"signature".equals(k)) keys.add(k);
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : keys) {
            if (!first) sb.append('&'); first = false;
            Object val = params.get(key);
            sb.append(key).append('=').append(toJson(val));
        }
        return sb.toString();
    }

    // ========== 稳定 JSON 化（排序对象键；对象/数组都稳定；不做HTML转义） ==========
    public static String toJson(Object v) {
        if (v == null) return "null";
        if (v instanceof Boolean) return ((Boolean) v) ? "true" : "false";
        if (v instanceof Number) {
            // Java 整型保持原样，避免转 double
            if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
                return String.valueOf(v);
            }
            // Other numbers go through double: NaN and infinities give null, and whole values
            // within 2^53−1 print without a fraction (3.0 gives "3"). Others use Double.toString,
            // so 2.5 gives "2.5" and 1e20 gives "1.0E20".
            double d = ((Number) v).doubleValue();
            if (!Double.isFinite(d)) return "null";
            if (d == Math.rint(d) && Math.abs(d) <= 9007199254740991d) {
                return String.valueOf((long) d);
            }
            return String.valueOf(d);
        }
        if (v instanceof CharSequence) return quoteJson(v.toString());

        // Map -> 稳定对象（键按字典序）
        if (v instanceof Map) {
            // Keys are stringified and sorted at every nesting level, so equal maps always
            // serialize the same way.
            Map<?, ?> m = (Map<?, ?>) v;
            ArrayList<String> keys = new ArrayList<>();
            HashMap<String, Object> byName = new HashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) {
                keys.add(String.valueOf(e.getKey()));
                byName.put(String.valueOf(e.getKey()), e.getValue());
            }
            Collections.sort(keys);
            StringBuilder sb = new StringBuilder("{");
            boolean first = true;
            for (String k : keys) {
                if (!first) sb.append(',');
                first = false;
                sb.append(quoteJson(k)).append(':').append(toJson(byName.get(k)));
            }
            return sb.append('}').toString();
        }

        // Iterable -> 稳定数组（保持现有顺序）
        if (v instanceof Iterable) {
            // Elements keep iteration order, so only ordered collections yield a repeatable
            // string.
            StringBuilder sb = new StringBuilder("[");
            boolean first = true;
            for (Object it : (Iterable<?>) v) {
                if (!first) sb.append(',');
                first = false;
                sb.append(toJson(it));
            }
            return sb.append(']').toString();
        }

        // 数组
        if (v instanceof Object[]) {
            StringBuilder sb = new StringBuilder("[");
            Object[] arr = (Object[]) v;
            for (int i = 0; i < arr.length; i++) {
                if (i > 0) sb.append(',');
                sb.append(toJson(arr[i]));
            }
            return sb.append(']').toString();
        }

        // 其他对象兜底转字符串
        return quoteJson(String.valueOf(v));
    }

    public static String quoteJson(String s) {
        StringBuilder b = new StringBuilder(s.length() + 2);
        b.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\b': b.append("\\b"); break;
                case '\f': b.append("\\f"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        b.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
            }
        }
        b.append('"');
        return b.toString();
    }

    /**
     * The first caller's context builds the instance; if construction throws, instance stays null
     * and the next call tries again.
     */
    public static synchronized RequestSigner getInstance(Context context) {
        if (instance == null) {
            instance = new RequestSigner(context);
        }
        return instance;
    }

    /** 为请求附加时间戳、nonce、设备信息并签名；仅在签名成功时设置 signature */
    public Map<String, Object> signRequest(Map<String, Object> requestBody) {
        if (requestBody == null) requestBody = new HashMap<>();
        // A copy is signed, so the caller's map is not changed here.
        HashMap<String, Object> enriched = new HashMap<>(requestBody);

        long ts = System.currentTimeMillis();
        String nonce = UUID.randomUUID().toString();

        enriched.put("timestamp", String.valueOf(ts));
        enriched.put("nonce", nonce);
        enriched.put("deviceId", deviceId); // 设备绑定
        enriched.put("sigAlgo", "SHA256withRSA");
        // publicKey and sigVersion are added before the string is built, so they are covered by
        // the signature.
        enriched.put("publicKey", publicKeyPem); // 公钥也传

        // 签名版本
        enriched.put("sigVersion", "2");

        String signature = null;
        try {
            // 生成签名
            String queryString = buildQueryString(enriched);
            Signature sig = null;
            sig = Signature.getInstance("SHA256withRSA");

            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            PrivateKey priv = (PrivateKey) ks.getKey("request_signing_rsa", null);
            sig.initSign(priv);
            sig.update(queryString.getBytes(StandardCharsets.UTF_8));
            byte[] signedBytes = sig.sign();
            signature = Base64.encodeToString(signedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("RequestSigner", "签名生成失败: " + e.getMessage(), e);
        }

        // 仅当签名计算成功时才放入 signature
        if (signature != null) {
            enriched.put("signature", signature);
        } else {
            Log.e("RequestSigner", "请求签名生成失败，签名将缺失");
        }

        return enriched;
    }


    public String getDeviceId() { return deviceId; }

    public String getPublicKeyPem() { return publicKeyPem; }

    public String generateDeviceFingerprint() {
        // deviceId, manufacturer, model and SDK level are joined with no separators, then hashed
        // to 64 lowercase hex characters.
        String raw = deviceId + Build.MANUFACTURER + Build.MODEL + Build.VERSION.SDK_INT;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(raw.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x on a Byte prints it unsigned, so -1 gives "ff".
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return deviceId;
        }
    }

    /**
     * Helper method to attach signature to request and handle failures consistently
     * @param context Context to get RequestSigner instance
     * @param request Map containing the request parameters
     */
    public static void attachSignature(Context context, Map<String,Object> request) {
        // 使用进程级单例；未初始化时跳过签名
        if (RequestSigner.instance == null) {
            // Builds the singleton on first use; a keystore failure in the constructor propagates
            // from here as a RuntimeException.
            RequestSigner.getInstance(context);
        }
        RequestSigner signer = RequestSigner.instance;

        if (signer == null) {
            Log.e("RequestSigner", "⚠️ RequestSigner 未初始化，签名跳过！请检查 logcat 中 KeyStore 相关异常");
            // 不阻塞主流程，直接跳过签名
            return;
        }

        // 生成签名并添加到请求中
        Map<String, Object> signedRequest = signer.signRequest(request);
        // The caller's own map object receives the added fields and signature, because signRequest
        // worked on a copy.
        request.clear();
        request.putAll(signedRequest);

        Objects.toString(request.get("nonce"));
    }
}

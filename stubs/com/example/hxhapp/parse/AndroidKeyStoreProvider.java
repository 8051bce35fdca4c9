/*
 * Generators and the store share one static map of entries. Generating an RSA pair or an AES key
 * under a spec's alias files it there, and KeyStore lookups read it back. Unlike the device key
 * store, these are ordinary software keys (RSA from SunRsaSign), whose encoded material can be
 * read.
 */
package com.example.hxhapp.parse;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/*
 * Stand-in for the device's key store (the framework's AndroidKeyStore provider), which Robolectric
 * lacks: a provider under that name keeps the RSA key pairs and AES keys made with a
 * KeyGenParameterSpec in memory, so RequestSigner signs the app's cloud calls and the encrypted
 * preferences (EncryptionUtils, SessionManager) open for real. The start installs it before the
 * Application is created, as the device has it; tests install it where they need it.
 */
public final class AndroidKeyStoreProvider extends Provider {
    static final Map<String, KeyStore.Entry> entries = new ConcurrentHashMap<>();

    private AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreProvider());
    }

    /* Later tests see a machine without a key store again. */
    public static synchronized void uninstall() {
        Security.removeProvider("AndroidKeyStore");
    }

    /* A certificate that only carries the public key, as RequestSigner reads it. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override public byte[] getEncoded() { return key.getEncoded(); }
        /**
         * Both verify methods accept any key without checking. The device key store instead issues
         * a self-signed X.509 certificate whose verify does check the signature.
         */
        @Override public void verify(PublicKey k) { }
        @Override public void verify(PublicKey k, String sigProvider) { }
        @Override public String toString() { return "KeyCertificate"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    /* the key's alias and size, read by reflection: the spec may come from another sandbox's class loader */
    static Object[] aliasAndSize(AlgorithmParameterSpec params) {
        try {
            return new Object[]{params.getClass().getMethod("getKeystoreAlias").invoke(params),
                    params.getClass().getMethod("getKeySize").invoke(params)};
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keysize, SecureRandom random) { size = keysize; }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            Object[] a = aliasAndSize(params);
            alias = (String) a[0];
            if ((Integer) a[1] > 0) size = (Integer) a[1];
        }

        @Override protected SecretKey engineGenerateKey() {
            byte[] key = new byte[size / 8];
            new SecureRandom().nextBytes(key);
            SecretKey secret = new SecretKeySpec(key, "AES");
            entries.put(alias, new KeyStore.SecretKeyEntry(secret));
            return secret;
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int size = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            Object[] a = aliasAndSize(params);
            alias = (String) a[0];
            if ((Integer) a[1] > 0) size = (Integer) a[1];
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(size);
                KeyPair pair = rsa.generateKeyPair();
                entries.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new KeyCertificate(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyStore.Entry e = entries.get(alias);
            if (e instanceof KeyStore.SecretKeyEntry) return ((KeyStore.SecretKeyEntry) e).getSecretKey();
            return e == null ? null : ((KeyStore.PrivateKeyEntry) e).getPrivateKey();
        }
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) { return entries.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.Entry e = entries.get(alias);
            return e instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) e).getCertificateChain() : null;
        }
        @Override public Certificate engineGetCertificate(String alias) {
            KeyStore.Entry e = entries.get(alias);
            return e instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) e).getCertificate() : null;
        }
        /**
         * Always returns the current time, not when the entry was made as the device key store
         * does.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            entries.put(alias, key instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) key)
                    : new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineDeleteEntry(String alias) { entries.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(entries.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return entries.containsKey(alias); }
        @Override public int engineSize() { return entries.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return entries.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
    }
}

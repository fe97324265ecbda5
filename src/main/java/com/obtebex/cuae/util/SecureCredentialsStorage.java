/*
 * Encrypts a Credentials object as JSON with an AES/CBC key held in the Android key store, and
 * keeps the Base64 ciphertext and its IV as two strings in a caller-supplied Store, keyed by
 * alias. Saving builds an encrypt cipher, which picks its own IV, then writes the IV and the
 * ciphertext. Reading fetches both back, builds a decrypt cipher with that IV and parses the JSON.
 * The key is generated on first use under the alias. Ciphers are cached in fields from a getter
 * call until the next save, read or clear drops them, so a later save gets a new cipher and IV.
 */
package com.obtebex.cuae.util;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * A helper class that stores credentials through a {@link Store}, encrypted with a key
 * kept in the Android key store.
 */
public class SecureCredentialsStorage {

    /**
     * Must agree with the block mode and padding the key is generated with below, because a
     * key-store key only allows the modes and paddings fixed at its creation.
     */
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS7Padding";
    private static final String PROVIDER = "AndroidKeyStore";
    private static final String ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
    private static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;
    private static final String PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;

    private static final String TAG = SecureCredentialsStorage.class.getSimpleName();

    /**
     * The alias names both the key-store entry and the two Store keys; mAuthRequired only matters
     * when the key is first generated.
     */
    private final String mAlias;
    private final Store mStore;
    private final boolean mAuthRequired;

    /**
     * Cached so that the instance a caller gets from a public getter is the same one the next save
     * or read uses.
     */
    private Cipher mEncryptCipher;
    private Cipher mDecryptCipher;

    public SecureCredentialsStorage(String secureKeyAlias, Store store, boolean authRequired) {
        mAlias = secureKeyAlias;
        mStore = store;
        mAuthRequired = authRequired;
    }

    public final Cipher getEncryptCipher() {
        // A new cipher, and with it a new IV, is built only after a reset.
        if (mEncryptCipher == null) {
            mEncryptCipher = createEncryptCipher(getSecretKey());
        }
        return mEncryptCipher;
    }

    public final Cipher getDecryptCipher() {
        if (mDecryptCipher == null) {
            // Reads the stored IV; createDecryptCipher then throws if no credentials are stored.
            mDecryptCipher = createDecryptCipher(getSecretKey(), readInitVector());
        }
        return mDecryptCipher;
    }

    /**
     * Serializes the credentials to JSON, encrypts the UTF-8 bytes and Base64-encodes them, then
     * stores the ciphertext with its IV; the ciphers are reset on both failure and success.
     */
    public void saveCredentials(Credentials credentials) {
        final Cipher encryptCipher = getEncryptCipher();

        final String credentialsJson = GsonUtils.getGson().toJson(credentials);

        final String encryptedCredentialsB64;

        try {
            final byte[] encryptedCredentials = encryptCipher.doFinal(credentialsJson.getBytes("UTF-8"));
            encryptedCredentialsB64 = Base64.encodeToString(encryptedCredentials, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            resetCiphers();
            throw new RuntimeException("Saving credentials fail", e);
        }

        // The cipher chose this IV at init, so it must be saved next to the ciphertext or the data
        // cannot be decrypted.
        final String initVectorB64 = Base64.encodeToString(encryptCipher.getIV(), Base64.DEFAULT);

        // The IV is written first, and credentialsStored looks only at the credentials entry.
        mStore.set(getInitVectorStorageKey(mAlias), initVectorB64);
        mStore.set(getCredentialsStorageKey(mAlias), encryptedCredentialsB64);

        resetCiphers();
    }

    public void clearCredentials() {
        // Writes null, while the static variant below writes empty strings; credentialsStored
        // treats both as nothing stored.
        resetCiphers();
        mStore.set(getInitVectorStorageKey(mAlias), null);
        mStore.set(getCredentialsStorageKey(mAlias), null);
    }

    private void resetCiphers() {
        mEncryptCipher = null;
        mDecryptCipher = null;
    }

    public static String getCredentialsStorageKey(String alias) {
        // For alias "main" this gives "scs_main_credentials", and the IV key below gives
        // "scs_main_iv".
        return "scs_" + alias + "_credentials";
    }

    public static String getInitVectorStorageKey(String alias) {
        return "scs_" + alias + "_iv";
    }

    /**
     * Works without an instance or a key store; it only blanks the two entries for the alias.
     */
    public static void clearCredentials(Store store, String alias) {
        store.set(getInitVectorStorageKey(alias), "");
        store.set(getCredentialsStorageKey(alias), "");
    }

    public Credentials readCredentials() {
        // Any decode, decrypt or JSON failure below is rethrown as RuntimeException, and finally
        // drops the ciphers so the next read builds a decrypt cipher from whatever IV is then
        // stored.
        if (!credentialsStored()) {
            throw new IllegalStateException("read when no credentials stored");
        }

        Credentials result;

        try {
            final String encryptedCredentialsB64 = mStore.get(getCredentialsStorageKey(mAlias));
            final Cipher decryptCipher = getDecryptCipher();
            final byte[] decrypted = decryptCipher.doFinal(Base64.decode(encryptedCredentialsB64, Base64.DEFAULT));
            final String decryptedString = new String(decrypted, 0, decrypted.length, "UTF-8");
            result = GsonUtils.getGson().fromJson(decryptedString, Credentials.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to load credentials", e);
        } finally {
            resetCiphers();
        }

        return result;
    }

    public boolean credentialsStored() {
        final String encryptedCredentialsB64 = mStore.get(getCredentialsStorageKey(mAlias));
        // Both a missing (null) and an empty entry count as not stored.
        return encryptedCredentialsB64 != null && !encryptedCredentialsB64.isEmpty();
    }

    private byte[] readInitVector() {
        final String initVectorB64 = mStore.get(getInitVectorStorageKey(mAlias));
        // Decodes the IV that saveCredentials stored as Base64.
        return Base64.decode(initVectorB64, Base64.DEFAULT);
    }

    // region Crypto and Key Management

    private SecretKey getSecretKey() {
        // Loading the key store also generates the key when it is missing, so repeated calls
        // return the key for the same alias.
        return getSecretKey(getKeyStore());
    }

    private KeyStore getKeyStore() {
        final KeyStore keyStore;

        try {
            keyStore = KeyStore.getInstance(PROVIDER);
            // The AndroidKeyStore instance must be loaded before it can be queried; any failure
            // here or in key creation ends up as a RuntimeException.
            keyStore.load(null);

            createKeyIfNotExists(keyStore);
        } catch (Exception e) {
            throw new RuntimeException("Key Store init failed", e);
        }

        return keyStore;
    }

    private void createKeyIfNotExists(KeyStore keyStore) {
        // KeyGenParameterSpec needs API 23, so below that no key is generated here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        try {
            // An existing key is kept, because a new key under the same alias would leave the
            // stored ciphertext undecryptable.
            if (!keyStore.containsAlias(mAlias)) {
                Log.i(TAG, "Creating key for alias: " + mAlias);
                final KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM, PROVIDER);
                keyGenerator.init(new KeyGenParameterSpec.Builder(mAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).
                        setBlockModes(BLOCK_MODE).
                        setUserAuthenticationRequired(mAuthRequired).
                        setEncryptionPaddings(PADDING).
                        build());
                keyGenerator.generateKey();
            }
        } catch (Exception e) {
            throw new RuntimeException("Creating key failed", e);
        }
    }

    private SecretKey getSecretKey(KeyStore keyStore) {
        try {
            // A missing entry or one of another type fails inside the try and is rethrown as
            // RuntimeException.
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(mAlias, null)).getSecretKey();
        } catch (Exception e) {
            throw new RuntimeException("Get secret key failed", e);
        }
    }

    private Cipher createEncryptCipher(Key secretKey) {
        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // No IV is passed, so the cipher generates one, which saveCredentials reads back with
            // getIV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create encrypt cipher", e);
        }
    }

    private Cipher createDecryptCipher(Key secretKey, byte[] initVector) {
        if (!credentialsStored()) {
            throw new IllegalStateException("Trying to create decrypt cipher when no credentials stored");
        }

        try {
            final Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // The IV must be the one saved with the ciphertext; a different one garbles the first
            // decrypted block.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(initVector));
            return cipher;
        } catch (Exception e) {
            throw new RuntimeException("Failed to create decrypt cipher", e);
        }
    }

    // endregion

    public static class Credentials {
        private final String mUsername;
        private final String mPassword;

        public Credentials(String username, String password) {
            mUsername = username;
            mPassword = password;
        }

        @SuppressWarnings("unused")
        public String getUsername() {
            return mUsername;
        }

        @SuppressWarnings("unused")
        public String getPassword() {
            return mPassword;
        }

        @Override
        public boolean equals(Object o) {
            // Two Credentials are equal when both username and password are equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Credentials that = (Credentials) o;

            if (!mUsername.equals(that.mUsername)) return false;
            return mPassword.equals(that.mPassword);

        }

        @Override
        public int hashCode() {
            // Combines the two field hashes as 31 * h(username) + h(password), which matches
            // equals.
            int result = mUsername.hashCode();
            result = 31 * result + mPassword.hashCode();
            return result;
        }
    }

    /**
     * Key-value backing for the IV and ciphertext strings; credentialsStored treats a null or
     * empty get result as absent.
     */
    public interface Store {
        String get(String key);

        void set(String key, String value);
    }
}

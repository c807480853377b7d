package app.fingerprint.res;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Prepares the key store key and the cipher that a fingerprint prompt authenticates. The key needs
 * a fingerprint to be used, so enrolling a new fingerprint invalidates it.
 */
public final class FingerprintInitializer {

    public static final String KEY_NAME = "fingerprint_sign_in_key";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private static Cipher cipher;

    private FingerprintInitializer() {
    }

    /**
     * Returns false when the key was invalidated (fingerprints changed since it was made); throws
     * RuntimeException when the key store or cipher can't be used at all.
     */
    public static boolean initFingerPrint() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            }
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            cipher = null;
            return false;
        } catch (Exception e) {
            cipher = null;
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    public static FingerprintManager.CryptoObject getCryptoObject() {
        return cipher == null ? null : new FingerprintManager.CryptoObject(cipher);
    }

    /**
     * Deletes the fingerprint key, so the next initFingerPrint makes a new one.
     */
    public static void deleteKey() {
        cipher = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            keyStore.deleteEntry(KEY_NAME);
        } catch (Exception ignored) {
            // no key store: nothing to delete
        }
    }
}

/*
 * Wraps one private SharedPreferences file. Each put encrypts the value with a fresh random
 * 12-byte IV and stores the IV plus ciphertext as Base64; each get reverses that and falls back to
 * the default when decryption fails. The AES key is the SHA-256 digest of the secret, so the same
 * secret always reopens the same data. With hashKeys on, names are stored as URL-safe Base64 of
 * their SHA-256, so lookups work but the original names are never written.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A preference file whose values are kept encrypted (AES-GCM, with a key made from the secret
 * that the caller hands in) and, when asked, whose key names are kept hashed. A value that
 * cannot be read back with the secret counts as absent.
 */
public class SecurePreferenceStore {

    /**
     * 12 bytes is the GCM nonce length; decrypt reads exactly this many bytes back off the front.
     */
    private static final int IV_LENGTH = 12;

    private final String preferenceName;
    private final SharedPreferences preferences;
    private final SecretKeySpec key;
    private final boolean hashKeys;

    public SecurePreferenceStore(Context context, String preferenceName, String secret, boolean hashKeys) {
        this.preferenceName = preferenceName;
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // SHA-256 always gives 32 bytes, so a secret of any length becomes an AES-256 key.
        this.key = new SecretKeySpec(sha256(secret == null ? "" : secret), "AES");
        this.hashKeys = hashKeys;
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public String getString(String name, String defValue) {
        // A missing value, a corrupted one or one written under another secret all decrypt to
        // null, so each returns defValue.
        String value = decrypt(preferences.getString(storedName(name), null));
        return value == null ? defValue : value;
    }

    public Set<String> getStringSet(String name, Set<String> defValues) {
        // Only a missing set returns defValues; a stored set whose items all fail to decrypt comes
        // back empty.
        Set<String> stored = preferences.getStringSet(storedName(name), null);
        if (stored == null) {
            return defValues;
        }
        Set<String> values = new LinkedHashSet<>();
        for (String item : stored) {
            String value = decrypt(item);
            // Items that fail to decrypt are left out of the result.
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    public void putString(String name, String value) {
        // apply() writes to disk in the background; a null value encrypts to null, and putString
        // with null removes the entry.
        preferences.edit().putString(storedName(name), encrypt(value)).apply();
    }

    public void putStringSet(String name, Set<String> values) {
        Set<String> stored = new LinkedHashSet<>();
        // The set itself must be non-null. Each item gets its own IV, so equal plaintexts still
        // become different stored strings.
        for (String value : values) {
            stored.add(encrypt(value));
        }
        preferences.edit().putStringSet(storedName(name), stored).apply();
    }

    public void removeValue(String name) {
        preferences.edit().remove(storedName(name)).apply();
    }

    private String storedName(String name) {
        // The name "token" is stored under the Base64 of its 32-byte digest: 44 characters,
        // padding included.
        return hashKeys ? Base64.encodeToString(sha256(name), Base64.NO_WRAP | Base64.URL_SAFE) : name;
    }

    private String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // GCM needs a fresh IV for every message under one key, so each call draws new random
            // bytes.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag adds 16 bytes, and any change to the stored text makes decryption
            // fail.
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Layout is the IV followed by ciphertext and tag: a 5-byte value becomes 12 + 5 + 16
            // = 33 bytes, or 44 Base64 characters.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A crypto provider failure reaches callers as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            // Anything no longer than the IV cannot hold ciphertext and counts as absent.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] sha256(String text) {
        try {
            // SHA-256 is an algorithm every Java platform must provide, so this catch is not
            // expected to run.
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

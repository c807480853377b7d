/*
 * Builds ciphers over Android Keystore keys and keeps one encrypted string in a single file in the
 * app's private files directory. generateKeyPair creates an RSA pair under a caller alias, and
 * generateKey creates an AES key under a fixed alias. cipherInit turns a key into a ready Cipher,
 * and writeCipher and readCipher push text through that Cipher into or out of the file. All reads
 * and writes use the path built from the static fileName, so a later write replaces earlier
 * content. Failures are mostly logged and become null or false instead of being thrown.
 */
package app.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import android.util.Log;

public final class CipherHelper
{
    /**
     * Public and non-final, so changing it moves both readCipher and writeCipher to another file
     * under getFilesDir().
     */
    public static String fileName = "APPSecurity";

    // mode 0 initialises for encryption, mode 1 for decryption
    @TargetApi(Build.VERSION_CODES.M)
    public static Cipher cipherInit(Key key, String algorithm, int mode) throws KeyPermanentlyInvalidatedException
    {
        Cipher                  cipher = null;
        // The OAEP parameters use SHA-256 as the main digest and SHA-1 for MGF1, and they are
        // passed to both RSA init calls so that encryption and decryption agree on padding
        // parameters.
        OAEPParameterSpec oaepSpec     = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);

        try
        {
            // Algorithm names match regardless of case, so "aes" works as well as "AES"; any other
            // name leaves cipher null, and null is returned.
            if(algorithm.equalsIgnoreCase("AES"))
            {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");

                // Only modes 0 and 1 are recognised; any other mode value returns a Cipher
                // instance that has not been initialised.
                if(mode == 0)
                {
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                }
                else if(mode == 1)
                {
                    cipher.init(Cipher.DECRYPT_MODE, key);
                }
            }
            else if(algorithm.equalsIgnoreCase("RSA"))
            {
                cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");

                if(mode == 0)
                {
                    cipher.init(Cipher.ENCRYPT_MODE, key, oaepSpec);
                }
                else if(mode == 1)
                {
                    cipher.init(Cipher.DECRYPT_MODE, key, oaepSpec);
                }
            }
        }
        catch(KeyPermanentlyInvalidatedException kpiEx)
        {
            Log.i("Crypto", "Key Permanent Invalid Exception thrown:" + Log.getStackTraceString(kpiEx));
            throw new KeyPermanentlyInvalidatedException("KeyPermanentlyInvalidatedException");
        }
        catch(Exception ex)
        {
            Log.i("Crypto", "Unable to write Cipher:" + Log.getStackTraceString(ex));
        }

        return cipher;
    }

    /**
     * Creates an AES key in the Android Keystore under the fixed alias "KPSecurityKey" for GCM
     * with no padding. The key requires user authentication, so ciphers built from it only work
     * after the user authenticates. Randomized encryption is off, so callers may supply their own
     * IV.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void generateKey()
    {
        KeyGenerator keyGenerator = null;

        try
        {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        }
        catch(NoSuchAlgorithmException | NoSuchProviderException ex)
        {
            Log.i("Crypto", "Failed to get KeyGenerator instance" + Log.getStackTraceString(ex));
        }

        try
        {
            keyGenerator.init(new KeyGenParameterSpec.Builder("KPSecurityKey", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM).setUserAuthenticationRequired(true)
                                                     .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).setRandomizedEncryptionRequired(false).build());

            // The key is stored in the keystore itself and nothing is returned; callers fetch it
            // later by its alias.
            keyGenerator.generateKey();
        }
        catch(InvalidAlgorithmParameterException e)
        {
            Log.i("Crypto", "Unable to generate Key:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Creates an RSA key pair in the Android Keystore under alias. The private key is limited to
     * decryption with OAEP padding and SHA-256 or SHA-512 digests. The public key stays reachable
     * through the entry's certificate, which KeyStoreManager.encryptString uses.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void generateKeyPair(String alias)
    {
        KeyPairGenerator generator;

        PrivateKey     privateKey;
        KeyPair        keyPair;

        try
        {
            generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512).
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP).
                    build());

            keyPair    = generator.generateKeyPair();
            privateKey = keyPair.getPrivate();

            // Initialising a decrypt cipher with the new private key tries it at once with the
            // OAEP settings of cipherInit. The returned cipher is discarded, and any error ends up
            // in the log through the catch below.
            cipherInit(privateKey, "RSA", 1);
        }
        catch(Exception e)
        {
            Log.i("Crypto", "Unable to generate Key Pair:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Decrypts the whole file and decodes it as UTF-8. Any failure, a missing file included,
     * returns null instead of throwing.
     */
    public static String readCipher(Cipher cipher, Context context) throws IOException
    {
        String          textCredentials;
        FileInputStream inputStream = null;

        try
        {
            // Opens the same path that writeCipher writes: the app's files directory joined with
            // fileName.
            inputStream = new FileInputStream(context.getFilesDir().getAbsolutePath() + File.separator + fileName);
            CipherInputStream  cipherInputStream = new CipherInputStream(inputStream, cipher);
            List<Byte>         values            = new ArrayList<>();
            int                nextByte;

            // CipherInputStream decrypts while reading. Bytes are collected one at a time into a
            // list because the plaintext length is not known in advance.
            while((nextByte = cipherInputStream.read()) != -1)
            {
                values.add((byte)nextByte);
            }

            // The boxed list is copied into a plain array for decoding; for example, 5 collected
            // ASCII bytes give a 5-byte array and a 5-character string.
            byte[] bytes = new byte[values.size()];

            for(int i = 0; i < bytes.length; i++)
            {
                bytes[i] = values.get(i);
            }

            textCredentials = new String(bytes, 0, bytes.length, "UTF-8");

            // The stream is closed again in finally, so it is also closed when decryption fails.
            inputStream.close();
        }
        catch(Exception ex)
        {
            Log.i("Crypto", "Unable to read Cipher:" + Log.getStackTraceString(ex));
            textCredentials = null;
        }
        finally
        {
            if(inputStream != null)
            {
                inputStream.close();
            }
        }

        return textCredentials;
    }

    /**
     * Encrypts text as UTF-8 into the shared file, replacing its content. Returns true only when
     * the write and both closes succeed. Other exceptions are logged and give false, but an
     * IOException from the close in finally is thrown to the caller.
     */
    public static boolean writeCipher(Cipher cipher, String text, Context context) throws IOException
    {
        FileOutputStream      outputStream = null;
        CipherOutputStream    cipherOutputStream;
        boolean               saved        = false;

        try
        {
            outputStream       = new FileOutputStream(context.getFilesDir().getAbsolutePath() + File.separator + fileName);
            cipherOutputStream = new CipherOutputStream(outputStream, cipher);

            cipherOutputStream.write(text.getBytes("UTF-8"));
            // Closing the CipherOutputStream finishes the cipher and writes its final output. With
            // RSA the ciphertext is only produced at this step, so the file would stay incomplete
            // without it.
            cipherOutputStream.close();
            outputStream.close();

            saved = true;
        }
        catch(Exception e)
        {
            Log.i("Crypto", "Unable to write Cipher:" + Log.getStackTraceString(e));
        }
        finally
        {
            if(outputStream != null)
            {
                outputStream.close();
            }
        }

        return saved;
    }
}

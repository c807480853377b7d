/*
 * Stores and retrieves one secret string using an RSA key pair in the Android Keystore, and hands
 * cipher setup and file I/O to CipherHelper. All methods share the static keyStore: initKeyStore,
 * deleteAllKey, isCredentialsSaved and listKeys reload it, while encryptString and decryptString
 * expect one of them to have run first. initKeyStore creates the key pair when the alias is new,
 * then encrypts the password with its public key, and decryptString later reads it back with the
 * private key. The static saved flag carries the last encryption result back to initKeyStore.
 */
package app.crypto;

import android.content.Context;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.crypto.Cipher;

import android.util.Log;

public class KeyStoreManager
{
    /**
     * Null until one of the loading methods runs; before that, encryptString and decryptString
     * throw inside their try blocks, and the error is only logged.
     */
    public static KeyStore keyStore;
    /**
     * Changes only when a write finishes or initKeyStore takes its empty-input branch, so a failed
     * encryptString leaves the previous value in place.
     */
    public static boolean  saved;

    public static void encryptString(String alias, String password, Context context)
    {
        PublicKey pubKey;
        Cipher    cipher;

        try
        {
            // The public key is read from the entry's certificate because the generated private
            // key is limited to decryption.
            pubKey = keyStore.getCertificate(alias).getPublicKey();
            cipher = CipherHelper.cipherInit(pubKey, "RSA", 0);

            saved = CipherHelper.writeCipher(cipher, password, context);
        }
        catch(Exception e)
        {
            Log.i("KeyStoreManager", "Exception while encryption: " + Log.getStackTraceString(e));
        }
    }

    /**
     * As with readCipher, a failure returns null.
     */
    public static String decryptString(String alias, Context context)
    {
        String        passwordStr = "";
        Cipher        cipher;
        PrivateKey    privateKey;

        try
        {
            // Android Keystore entries take no password, so null is passed.
            privateKey  = (PrivateKey) keyStore.getKey(alias, null);
            cipher      = CipherHelper.cipherInit(privateKey, "RSA", 1);
            passwordStr = CipherHelper.readCipher(cipher, context);
        }
        catch(Exception e)
        {
            Log.i("KeyStoreManager", "Exception while decryption: " + Log.getStackTraceString(e));
            // The success path can return null as well, because readCipher returns null on its own
            // failures.
            passwordStr = null;
        }

        return passwordStr;
    }

    /**
     * Deletes every entry in the app's Android Keystore, including the AES key under
     * "KPSecurityKey". Returns true once any entry is deleted, even if a later step fails. An
     * empty keystore, or an exception before the first deletion, gives false.
     */
    public static boolean deleteAllKey()
    {
        boolean deleted = false;

        try
        {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore takes no input stream, so load(null) only prepares it for use.
            keyStore.load(null);

            Enumeration<String> aliases = keyStore.aliases();

            if(aliases.hasMoreElements())
            {
                while(aliases.hasMoreElements())
                {
                    String alias = aliases.nextElement();

                    keyStore.deleteEntry(alias);

                    deleted = true;
                }
            }
        }
        catch(Exception e)
        {
            Log.i("KeyStoreManager", "Unable to delete key:" + Log.getStackTraceString(e));
        }

        return deleted;
    }

    public static boolean initKeyStore(String alias, String password, Context context)
    {
        try
        {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // An existing entry is reused, so calling again with the same alias keeps the key and
            // re-encrypts the new password. A new alias gets a fresh pair.
            if(keyStore.getEntry(alias, null) == null)
            {
                CipherHelper.generateKeyPair(alias);
            }

            // An empty alias or password skips encryption and reports false. A null password
            // throws, which is logged, and then the earlier saved value is returned.
            if(!alias.isEmpty() && !password.isEmpty())
            {
                encryptString(alias, password, context);
            }
            else
            {
                saved = false;
            }
        }
        catch(Exception e)
        {
            Log.i("KeyStoreManager", "No key found under alias: " + Log.getStackTraceString(e));
        }

        return saved;
    }

    // Credentials count as saved when there is an alias other than the "KPSecurityKey" one
    public static boolean isCredentialsSaved()
    {
        List<String> aliases    = new ArrayList<>();
        boolean      retVal     = false;
        Enumeration  enumerator;
        String       nextItem;

        try
        {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            enumerator = keyStore.aliases();

            while(enumerator.hasMoreElements())
            {
                nextItem = (String)enumerator.nextElement();
                aliases.add(nextItem);
            }

            // For example, aliases {"KPSecurityKey"} give false, {"KPSecurityKey", "user"} and
            // {"user"} give true, and an empty keystore gives false.
            if(aliases.contains("KPSecurityKey"))
            {
                if(aliases.size() > 1)
                {
                    retVal = true;
                }
            }
            else if(!aliases.isEmpty())
            {
                retVal = true;
            }
        }
        catch(Exception e)
        {
            Log.i("KeyStoreManager", "Unable to list keys:" + Log.getStackTraceString(e));
        }

        return retVal;
    }

    /**
     * Returns a raw List of alias strings. On failure it returns the aliases collected so far,
     * which may be none.
     */
    public static List listKeys()
    {
        List<String> aliases = new ArrayList<>();
        Enumeration  enumerator;
        String       nextItem;

        try
        {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            enumerator = keyStore.aliases();

            while(enumerator.hasMoreElements())
            {
                nextItem = (String)enumerator.nextElement();
                aliases.add(nextItem);
            }
        }
        catch(Exception e)
        {
            Log.i("KeyStoreManager", "Unable to list keys:" + Log.getStackTraceString(e));
        }

        return aliases;
    }
}

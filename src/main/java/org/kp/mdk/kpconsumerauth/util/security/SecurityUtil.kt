/*
 * Supplies the TLS socket factory and trust manager for this package, and keeps a process-wide
 * code verifier and challenge pair in its companion object. getKPSSLSocketFactory picks either the
 * injected KpTrustManager, first built against the Android CA store, or the injected
 * KpFullTrustManager, and wraps it in a CustomSSLSocketFactory. The pair lives in shared mutable
 * fields: getCodeChallenge creates it when the challenge is empty, and getCodeVerifier hands the
 * verifier out once and clears both, so the challenge must be fetched before the verifier.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Base64
import javax.net.ssl.TrustManager
import org.kp.mdk.kpconsumerauth.util.MDKCodeVerifierEmptyException

class SecurityUtil (private val keyStoreFactory: KeyStoreFactory,
                    private val trustManager: KpTrustManager,
                    private val fullTrustManager: KpFullTrustManager) : Security {

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    override fun getCertCheckingTrustManager(): TrustManager {
        val localKeyStore: KeyStore = keyStoreFactory.getKeyStore("AndroidCAStore")
        // Tell the keystore to use built in certificates ie. localKeystore is empty but built in cert are loaded from OS.
        localKeyStore.load(null, null)
        trustManager.build(localKeyStore)
        // Returns the same injected instance each time, rebuilt against a freshly loaded store on
        // every call.
        return trustManager
    }

    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    override fun getKPSSLSocketFactory (allowFullTrust: Boolean): CustomSSLSocketFactory {
        val trustStore = when (allowFullTrust) {
            false -> {
                // Called for its side effect: it builds the shared trustManager that is passed
                // below, so that instance has a delegate before the factory's SSLContext uses it.
                getCertCheckingTrustManager()
                null
            }
            true -> {
                val localKeyStore: KeyStore = keyStoreFactory.getKeyStore("BKS")
                localKeyStore.load(null, null)
                localKeyStore
            }
        }
        return CustomSSLSocketFactory(trustStore, when (allowFullTrust) {false -> trustManager; true -> fullTrustManager})
    }

    companion object {
        private const val DEFAULT_CODE_VERIFIER_ENTROPY = 64
        private var codeChallenge = ""
        var codeVerifier: String = ""
        internal fun getCodeVerifier(): String {
                // After a successful call codeVerifier is blank, so another call throws until
                // getCodeChallenge makes a new pair; clearing codeChallenge too is what makes that
                // next call regenerate.
                return when (codeVerifier.length) {
                0 -> throw MDKCodeVerifierEmptyException()
                else -> codeVerifier.also{
                    codeChallenge = ""
                    codeVerifier = ""}
            }
        }

        internal fun getCodeChallenge():String {
            return when (codeChallenge.length){
                0 -> {
                    generateRandomCodeVerifierAndChallenge()
                    codeChallenge
                }
                else -> codeChallenge
            }
        }

        internal fun generateRandomCodeVerifierAndChallenge() {
            try {
                val sr = SecureRandom()
                // 64 / 2 gives 32 random bytes, which URL-safe Base64 without padding turns into
                // 43 characters.
                val code = ByteArray(DEFAULT_CODE_VERIFIER_ENTROPY / 2)
                sr.nextBytes(code)
                codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(code)
            } catch (e: Exception) {
                codeVerifier = "SwW7q8.zGSgWFQ9i5HgxfSTotnzLyRy.P7rMFqx~zPe9GzwRR10-" +
                        "Wh16S.ErRGDpV.aEJfOjPiIy1-fP8kibgL5InnUO53zl_ctuXnJirqiHaWfMbNttHB" +
                        "Myt5lUlT65"
            }

            try {
                // The challenge is the SHA-256 digest of the verifier's ASCII bytes, encoded the
                // same way, so the 32-byte digest also becomes 43 characters.
                val bytesArray = codeVerifier.toByteArray(charset("US-ASCII"))
                val md = MessageDigest.getInstance("SHA-256")
                md.update(bytesArray, 0, bytesArray.size)
                val digest = md.digest()
                codeChallenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
            } catch (ex: Exception) {
                codeChallenge = "fWp09fjVlkQeFa_gvAJTp7eQxk-kAI0t4rqT-6KXTn4"
            }


        }
    }
}

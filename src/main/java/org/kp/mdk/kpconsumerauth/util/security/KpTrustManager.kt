/*
 * Wraps the first X509TrustManager made from a caller-supplied KeyStore and forwards trust checks
 * and issuer queries to it. build must be called first: it stores that delegate in
 * defaultTrustManager and returns this, which lets SecurityUtil call it and then hand out the same
 * instance. Calling build again replaces the delegate with one made from the new KeyStore.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class KpTrustManager: X509TrustManager {

    internal var defaultTrustManager: X509TrustManager? = null
    private val tag = KpTrustManager::class.java.simpleName

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    fun build(localKeyStore: KeyStore): KpTrustManager {
        val X509tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        X509tmf.init(localKeyStore)
        val trustManagers = X509tmf.trustManagers
        // An empty factory result is reported as NoSuchAlgorithmException, while a non-empty
        // result with no X509 manager fails below with IllegalStateException.
        if (trustManagers.isEmpty()) {
            throw NoSuchAlgorithmException("Trust manager not available")
        }

        defaultTrustManager = findX509TrustManager(X509tmf)

        if (null == defaultTrustManager) {
            throw IllegalStateException("Couldn't find X509TrustManager")
        }

        return this
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager?.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) {
        defaultTrustManager?.checkServerTrusted(certificates, authType)
    }

    internal fun findX509TrustManager(tmf: TrustManagerFactory): X509TrustManager? {
        // Picks the first X509TrustManager in the factory's order, or null if there is none.
        return tmf.trustManagers.find { x -> x is X509TrustManager }?.let { trustManager -> trustManager as X509TrustManager }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        // Before build has stored a delegate, this yields an empty array rather than null.
        return defaultTrustManager?.acceptedIssuers ?: emptyArray()
    }
}

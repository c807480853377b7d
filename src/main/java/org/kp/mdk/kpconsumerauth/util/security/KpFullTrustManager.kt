/*
 * Sends every X509 trust check and issuer query to the platform's default trust manager, got by
 * initializing the default-algorithm TrustManagerFactory with a null KeyStore, which loads the
 * system's default trust store.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class KpFullTrustManager : X509TrustManager {
    /**
     * Built lazily on the first check or issuer query; first() throws NoSuchElementException if
     * the factory yields no X509TrustManager.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate>? {
        return platformTrustManager.acceptedIssuers
    }
}

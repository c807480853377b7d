/*
 * Contract for getting a TLS socket factory and a certificate-checking TrustManager, where the
 * Boolean argument picks which trust manager the factory wraps.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.net.ssl.TrustManager

interface Security {
    @Throws(
        IOException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * In SecurityUtil, true wraps KpFullTrustManager and false wraps the KpTrustManager built from
     * the Android CA store.
     */
    fun getKPSSLSocketFactory (allowFullTrust: Boolean): CustomSSLSocketFactory
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun getCertCheckingTrustManager(): TrustManager
}

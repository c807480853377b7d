/*
 * Builds TLS sockets from a TLSv1.2 SSLContext that is initialized with the one TrustManager
 * passed in, so certificate checks on every socket go to that manager. Each createSocket overload
 * passes its arguments unchanged to the context's own factory, then sends the result through
 * enableAllSupportedProtocols to narrow the enabled protocol list. Cipher suite queries are
 * answered by the same inner factory, so callers see exactly what the context offers.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class CustomSSLSocketFactory @Throws(
    NoSuchAlgorithmException::class,
    KeyManagementException::class,
    KeyStoreException::class,
    UnrecoverableKeyException::class
) constructor(truststore: KeyStore?, tm: TrustManager) : SSLSocketFactory() {
    private val tag = CustomSSLSocketFactory::class.java.simpleName

    /**
     * Declared before the init block so it already holds an SSLContext when init runs, since
     * Kotlin runs property initializers and init blocks in source order.
     */
    internal var sslContext: SSLContext = SSLContext.getInstance(TLS)
    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        return enableAllSupportedProtocols(sslContext.socketFactory.createSocket(socket, host, port, autoClose))
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket? {
        return enableAllSupportedProtocols(sslContext.socketFactory.createSocket())
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        return enableAllSupportedProtocols(sslContext.socketFactory.createSocket(host, port))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        return enableAllSupportedProtocols(sslContext.socketFactory.createSocket(host, port, localHost, localPort))
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return enableAllSupportedProtocols(sslContext.socketFactory.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? {
        return enableAllSupportedProtocols(sslContext.socketFactory.createSocket(address, port, localAddress, localPort))
    }

    /**
     * This sets the enabled protocols to the supported versions from TLSv1.2 upward, so a handshake
     * never uses a version older than the TLSv1.2 the context requested.
     */
    private fun enableAllSupportedProtocols(socket: Socket?): Socket? {
        // Plain sockets and null pass through untouched. For an SSLSocket supporting TLSv1,
        // TLSv1.1, TLSv1.2 and TLSv1.3, the filter leaves TLSv1.2 and TLSv1.3 enabled; if neither
        // name is supported, the enabled list becomes empty.
        if (socket != null && socket is SSLSocket) {
            socket.enabledProtocols = socket.supportedProtocols
                .filter { it == TLS || it == "TLSv1.3" }
                .toTypedArray()
        }
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return sslContext.socketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return sslContext.socketFactory.supportedCipherSuites
    }

    companion object {
        private const val TLS = "TLSv1.2"
    }

    init {
        // Null key managers mean no client certificate is offered, and a null SecureRandom lets
        // the provider use its default source.
        sslContext.init(null, arrayOf(tm), null)
    }
}

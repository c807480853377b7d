package sso.session.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * TLS socket factory that trusts the certificates of the given store (the Android CA store). It
 * keeps the sockets it made, so releaseSocket can close them when the session ends.
 */
public class AndroidCaSocketFactory extends SSLSocketFactory {

	private final List<Socket> sockets = new ArrayList<>();

	public AndroidCaSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);
	}

	@Override
	public Socket createSocket() throws IOException {
		return keep(super.createSocket());
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return keep(super.createSocket(socket, host, port, autoClose));
	}

	private synchronized Socket keep(Socket socket) {
		sockets.add(socket);
		return socket;
	}

	/**
	 * Closes every socket this factory made and forgets them; one that fails to close is skipped.
	 */
	public synchronized void releaseSocket() {
		for (Socket socket : sockets) {
			try {
				socket.close();
			} catch (IOException e) {
				AppLogger.info("socket close failed: " + e.getMessage());
			}
		}
		sockets.clear();
	}
}

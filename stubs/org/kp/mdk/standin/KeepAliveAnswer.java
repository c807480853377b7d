// Part of the stand-in server (SignInServer): the session keep-alive that the app profile's
// "keepalive" address names, on a port of its own (127.0.0.1, a free one) with its reply written by
// hand. A GET that carries the session cookie (ObSSOCookie) of a signed-on session gets 200 and the
// cookie renewed in a Set-Cookie header; anything else gets 401. The JDK's HttpServer writes header
// names as "Set-cookie", and the app looks the renewed cookie up under "Set-Cookie" in the header map
// of its connection, which on the test JVM is case-sensitive (on Android it is not).
package org.kp.mdk.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class KeepAliveAnswer {

    private final SignInServer server;
    private final ServerSocket socket;

    KeepAliveAnswer(SignInServer server) throws IOException {
        this.server = server;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve, "stand-in keep-alive");
        thread.setDaemon(true);
        thread.start();
    }

    /** The keep-alive's address; the app adds the time to it. */
    String address() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/mobile/keepalive?";
    }

    void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                boolean get = in.readLine().startsWith("GET ");
                String session = null;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    for (String part : line.regionMatches(true, 0, "Cookie:", 0, 7) ? line.substring(7).split(";") : new String[0]) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals("ObSSOCookie")) {
                            session = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                        }
                    }
                }
                OutputStream out = client.getOutputStream();
                out.write((get && server.ssoSignedOn(session)
                        ? "HTTP/1.1 200 OK\r\nSet-Cookie: ObSSOCookie=" + session + "; Path=/\r\n"
                        : "HTTP/1.1 401 Unauthorized\r\n")
                        .concat("Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } catch (IOException | RuntimeException e) {
                // the socket closed (stop), or a request this answer can't read
            }
        }
    }
}

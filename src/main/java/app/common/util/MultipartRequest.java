/*
 * Streams a multipart/form-data POST body over one HttpURLConnection. The constructor configures
 * the connection and opens its output stream. The add methods then write parts in call order: text
 * goes through the PrintWriter and file bytes go straight to the stream. finish writes the closing
 * boundary, closes the body and reads the reply, so it must come last and run only once.
 */
package app.common.util;

import android.webkit.URLUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import sso.session.AppConfig;

public class MultipartRequest {
    public final String boundary;
    public OutputStream outputStream;
    public PrintWriter writer;
    public HttpURLConnection connection;
    public String charset;

    public MultipartRequest(final String requestURL, final String charset, final String boundary)
            throws IOException {
        this.charset = charset;

        // The caller's token gets a prefix, so abc becomes Boundary-abc; this exact value appears
        // in the header and in every delimiter line.
        this.boundary = "Boundary-".concat(boundary);

        URL url = new URL(requestURL);
        // Firebase Performance Monitoring wraps the connection to measure it; the 45 s limits
        // apply to connecting and to each read.
        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setConnectTimeout(45 * 1000);
        connection.setReadTimeout(45 * 1000);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);

        if (connection instanceof HttpsURLConnection || URLUtil.isHttpsUrl(requestURL)) {
            SSLSocketFactory sslSocketFactory = AppConfig.getInstance().getSslSocketFactory();
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);

        }

        // Opening the output stream commits the request line and headers, so every connection
        // setting must come before this line.
        outputStream = connection.getOutputStream();
        // autoFlush acts only on println and format, not on append, which is why each part is
        // flushed explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream,
                charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"")
                .append("\r\n");
        writer.append("Content-Type: text/plain; charset=").append(charset)
                .append("\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();
    }

    public void addHeaderField(String name, String value) {
        // Writes a raw name: value line into the body at the current position; it does not set a
        // request property on the connection.
        writer.append(name).append(": ").append(value).append("\r\n");
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--").append(boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append("\r\n");

        // The type is guessed from the file name, so photo.png gives image/png; an unknown
        // extension yields null and falls back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        writer.append("Content-Type: ")
                .append(contentType != null ? contentType : "application/octet-stream").append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        // The text headers must reach the stream before the raw bytes below, or they would land
        // after the file content.
        writer.flush();

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(uploadFile);
            byte[] buffer = new byte[4096];
            int bytesRead = -1;
            // Copies in 4096-byte chunks, so a 10000-byte file is read as 4096, 4096 and 1808
            // bytes.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            // A read failure is logged and rethrown, so the part is not closed as complete.
            Logger.exception(e.getMessage());
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        outputStream.flush();


        // Ends the file content's line so the next delimiter starts on a fresh line.
        writer.append("\r\n");
        writer.flush();
    }

    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<String>();

        // The last part already ends its line. Then --boundary-- marks the end of the body.
        writer.flush();
        writer.append("--").append(boundary).append("--").append("\r\n");
        // Closing the writer also closes the connection's output stream, which completes the body
        // before the response is requested.
        writer.close();

        // checks server's status code first
        int status = connection.getResponseCode();
        // Only 200 counts as success; any other code, including 201, throws with the status in the
        // message.
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            try {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            } finally {
                try {
                    reader.close();
                } finally {
                    // The nested finally runs disconnect even if closing the reader throws.
                    connection.disconnect();
                }
            }
        } else {
            throw new IOException("Server returned non-OK status: " + status);
        }

        return response;
    }

}

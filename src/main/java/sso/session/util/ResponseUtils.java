package sso.session.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a response stream into text.
 */
public class ResponseUtils {

	/**
	 * Reads the stream to its end as UTF-8 and closes it; a null stream gives "".
	 */
	public static String convertResponseTOString(InputStream stream) throws IOException {
		if (stream == null) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			char[] buffer = new char[4096];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				text.append(buffer, 0, read);
			}
		}
		return text.toString();
	}
}

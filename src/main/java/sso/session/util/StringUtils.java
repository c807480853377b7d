package sso.session.util;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

/**
 * String and JSON node checks of the session SDK.
 */
public class StringUtils {

	/**
	 * null, "" and the text "null" (any case) all read as "".
	 */
	public static String handleStrNull(String s) {
		if (s == null || s.isEmpty() || "null".equalsIgnoreCase(s)) {
			return "";
		}
		return s;
	}

	public static boolean isJsonArray(JsonNode node) {
		return node != null && node.isArray();
	}

	public static boolean isJsonObject(JsonNode node) {
		return node != null && node.isObject();
	}

	/**
	 * True when one of the names holds the given part.
	 */
	public static boolean checkforPartofName(List<String> names, String part) {
		if (names == null || part == null || part.isEmpty()) {
			return false;
		}
		for (String name : names) {
			if (name != null && name.contains(part)) {
				return true;
			}
		}
		return false;
	}
}

package app.fdb.image;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppLogger;
import app.resources.PharmacySession;

import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

/**
 * The parts of a drug-image request: the address from the app profile, the body naming the NDC
 * code, and the headers carrying the pharmacy session's token.
 */
public final class FdbImageRequests {

	private FdbImageRequests() {
	}

	public static String getFdbImageNDCCodeDownloadUrl(Context context) {
		return Utils.getKeyValueFromConFigMapAppProfile("fdbImageNdcUrl");
	}

	public static JSONObject prepareFdbImageRequestBody(String ndcCode) {
		JSONObject body = new JSONObject();
		try {
			body.put("ndcCode", ndcCode);
		} catch (JSONException e) {
			AppLogger.exception(e.getMessage());
		}
		return body;
	}

	public static Map<String, String> getFdbHeader(Context context) {
		Map<String, String> headers = new HashMap<>();
		PharmacySession session = PharmacySession.getInstance();
		headers.put("Content-Type", "application/json");
		headers.put("Authorization", session.getTokenType() + " " + session.getAccessToken());
		return headers;
	}
}

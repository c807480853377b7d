// Part of the stand-in server (SignInServer): the sign-on interrupts of the member, which it keeps
// for the run. The member has accepted the current terms and conditions (TERMS, the version the
// app's acceptance names) unless a test sets otherwise (setAcceptedTerms: none, or an older one),
// and may owe one other interrupt (setPending: EMAIL MISMATCH, SECRET QUESTIONS or TEMP PWD). The
// sign-on of a member who owes an interrupt lists it in its "interruptList" (the other one first,
// then the terms': TNC NOT ACCEPTED, or TNC MUST ACCEPT NEW VERSION after an older version). The
// profile's kpHardInterruptUrl (/mobile/interrupt) answers that sign-on's GET with the interrupt and
// a session token (the SessionToken header, with the sign-on's ssosession and the member's guid),
// and a PUT that carries the token takes the member's answer: the terms' acceptance records the
// version of its requestMetaData ("fname":"tnc"), another interrupt is done with. An interrupt
// answered is not listed at the next sign-on.
package org.kp.mdk.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterruptAnswers {

    /** The version of the current terms and conditions. */
    static final String TERMS = "1.8";

    private final SignInServer server;
    /** the version of the terms that the member has accepted (null: none) */
    private volatile String acceptedTerms = TERMS;
    /** the other interrupt that the member owes, or null */
    private volatile String pending;
    /** the sso session of the last sign-on that listed an interrupt, and the token its GET handed out */
    private volatile String session;
    private volatile String token;

    InterruptAnswers(SignInServer server) {
        this.server = server;
    }

    /** The version of the terms that the member has accepted (null: none). */
    public void setAcceptedTerms(String version) {
        acceptedTerms = version;
    }

    /** An interrupt other than the terms' that the member owes (null: none). */
    public void setPending(String interrupt) {
        pending = interrupt;
    }

    /** The interrupt that the member owes, or null. */
    private String owed() {
        if (pending != null || TERMS.equals(acceptedTerms)) {
            return pending;
        }
        return acceptedTerms == null ? "TNC NOT ACCEPTED" : "TNC MUST ACCEPT NEW VERSION";
    }

    /** The sign-on's answer for the given sso session, with the interrupt the member owes. */
    JSONObject signOn(JSONObject answer, String ssoSession) throws JSONException {
        String owed = owed();
        if (owed != null) {
            session = ssoSession;
            token = null;
            answer.put("interruptList", new JSONArray().put(owed));
        }
        return answer;
    }

    boolean answer(HttpExchange ex, String path, String method, String body) throws IOException, JSONException {
        if (!path.equals("/mobile/interrupt")) {
            return false;
        }
        String owed = owed();
        if (owed == null || !server.ssoSignedOn(session)) {
            SignInServer.send(ex, 401, "");
            return true;
        }
        if (method.equals("GET")) {
            token = UUID.randomUUID().toString();
        } else if (!method.equals("PUT") || token == null || !token.equals(ex.getRequestHeaders().getFirst("SessionToken"))) {
            SignInServer.send(ex, 401, "");
            return true;
        } else if (owed.startsWith("TNC")) {
            String version = null;
            JSONArray metaData = new JSONObject(body).optJSONArray("requestMetaData");
            for (int i = 0; metaData != null && i < metaData.length(); i++) {
                if ("tnc".equals(metaData.getJSONObject(i).optString("fname"))) {
                    version = metaData.getJSONObject(i).optString("tnc", null);
                }
            }
            if (version == null) {
                SignInServer.send(ex, 400, "");
                return true;
            }
            acceptedTerms = version;
        } else {
            pending = null;
        }
        ex.getResponseHeaders().add("SessionToken", token);
        ex.getResponseHeaders().add("ssosession", session);
        ex.getResponseHeaders().add("guid", server.guid());
        JSONArray list = new JSONArray();
        if (owed() != null) {
            list.put(owed());
        }
        SignInServer.send(ex, 200, new JSONObject().put("interruptList", list).toString());
        return true;
    }
}

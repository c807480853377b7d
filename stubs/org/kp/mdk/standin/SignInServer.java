// Stand-in for the sign-in (OAuth) server that the sign-in library talks to: a small HTTP server on
// this machine (by default at the address of res/raw/kpca_kpenvironments.json, 127.0.0.1:8765, once
// no other run holds it; tests that don't go through the app's addresses take a free port) with the flows
// API, the authorization and token endpoints and token revocation. It knows one member (user ID
// and password given at start) and answers a wrong password with the error body the library reads.
// It also answers the app's own (older) sign-on under /mobile/: the app profile (whose config list
// points the app's sign-on calls and web pages at this server, whose COOKIE module gives the
// cookies of those pages, and whose AEMCFG module lets the refill's links open its page), the
// system status check (in its older and newer form), the sign-on (Basic authorization), the
// session start and keep-alives for a signed-on session, and the sign-off;
// the web pages that the app profile names, as plain pages (page); the member's messages
// (MessageAnswers) and an inbox message's attachment; the member's pharmacy (PharmacyAnswers:
// prescriptions, trial claims, addresses, card, orders); the app's API manager (its token and
// revocation calls) and, for a signed-on session, the member's data that it holds and changes as
// the calls say (entitlements, an open referral, the pregnancy newsletter subscription and its due
// date, the tip read or deleted, and the rest of the landing download: see memberData; sharing the
// tip or the reminder by email; the video visit's audit calls; the test results, testResults).
// The interrupts that a sign-on lists, and their calls: InterruptAnswers; the session keep-alive:
// KeepAliveAnswer.
package org.kp.mdk.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInServer {

    public static final int PORT = 8765;

    private final String userId;
    private final String password;
    private final HttpServer server;
    /** flow id -> state of that flow */
    private final Map<String, String> flows = new ConcurrentHashMap<>();
    /** authorization code -> flow id */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();
    /** sso sessions of the app's own sign-on that are signed on */
    private final Map<String, Boolean> ssoSessions = new ConcurrentHashMap<>();
    /**
     * the API manager's client secret that the app profile hands the app: one for every server
     * started in this process, since the app may still hold the profile of a server started before
     */
    private static final String CLIENT_SECRET = UUID.randomUUID().toString();
    /** session tokens that the app's session start and keep-alives handed out */
    final Map<String, Boolean> sessionTokens = new ConcurrentHashMap<>();
    /** access tokens of the API manager that are in force */
    private final Map<String, Boolean> accessTokens = new ConcurrentHashMap<>();
    /** the answers for booking and get care */
    private final CareAnswers care = new CareAnswers(this);
    /** the member's messages */
    private final MessageAnswers messages;
    /** the member's sign-on interrupts: the terms accepted, another interrupt owed */
    public final InterruptAnswers interrupts = new InterruptAnswers(this);
    /** the session keep-alive, on a port of its own */
    private final KeepAliveAnswer keepAlive;
    /** the member's pharmacy: prescriptions, addresses, orders */
    private final PharmacyAnswers pharmacy;
    /** the member's tip: read, deleted (updateTips) */
    private volatile boolean tipRead;
    private volatile boolean tipDeleted;
    /** the pregnancy newsletter: the due date it holds, and whether the member is subscribed */
    private volatile java.time.LocalDate dueDate = java.time.LocalDate.now().plusWeeks(16);
    private volatile boolean subscribed = true;

    private SignInServer(String userId, String password, int port) throws IOException {
        this.userId = userId;
        this.password = password;
        messages = new MessageAnswers(this, userId, userId + " Member", PCP_ID, "Ana Rivera, MD");
        pharmacy = new PharmacyAnswers(this, userId, "Member");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        keepAlive = new KeepAliveAnswer(this);
        server.createContext("/oauth/", this::handle);
        server.createContext("/mobile/", this::handleMobile);
        server.createContext("/token", this::handleApiManager);
        server.createContext("/revoke", this::handleApiManager);
        server.createContext("/pages/", this::page);
        server.createContext("/aem/", this::page);
    }

    /**
     * The web pages that the app profile and the member's data name (kpRegisterUserUrl, the
     * questionnaire and the others): a plain page whose title is the last part of its address.
     */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/', path.length() - 2) + 1).replace("/", "");
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        send(ex, 200, ("<!DOCTYPE html><html><head><title>" + name + "</title></head><body><h1>" + name
                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the given sso session of the app's own sign-on is signed on. */
    boolean ssoSignedOn(String session) {
        return session != null && ssoSessions.containsKey(session);
    }

    /**
     * Starts a server on PORT that knows the one member userId / password. While another run on
     * this machine holds PORT, it waits for it (up to five minutes).
     */
    public static SignInServer start(String userId, String password) throws IOException {
        for (int waited = 0; ; waited++) {
            try {
                return start(userId, password, PORT);
            } catch (BindException e) {
                if (waited == 600) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    /** Starts a server on the given port (0: any free port). */
    public static SignInServer start(String userId, String password, int port) throws IOException {
        SignInServer s = new SignInServer(userId, password, port);
        s.server.start();
        return s;
    }

    /** The server's address, e.g. http://127.0.0.1:8765 */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            keepAlive.stop();
        } catch (IOException e) {
            // already closed
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/oauth".length());
        Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = ex.getRequestMethod();
        try {
            if (path.equals("/as/authorization.oauth2") && method.equals("GET")) {
                authorize(ex, query);
            } else if (path.startsWith("/pf-ws/authn/flows/")) {
                flow(ex, path.substring("/pf-ws/authn/flows/".length()), method, body);
            } else if (path.startsWith("/as/") && path.endsWith("/resume/as/authorization.ping")) {
                String flowId = path.substring("/as/".length(), path.length() - "/resume/as/authorization.ping".length());
                resume(ex, flowId, query.get("redirect_uri"));
            } else if (path.equals("/as/token.oauth2") && method.equals("POST")) {
                token(ex, parse(body));
            } else if (path.equals("/as/revoke_token.oauth2")) {
                send(ex, 200, "{}");
            } else {
                send(ex, 404, "{\"code\":\"NOT_FOUND\"}");
            }
        } catch (RuntimeException | JSONException e) {
            send(ex, 500, "{\"code\":\"SERVER_ERROR\"}");
        }
    }

    /** A sign-in (prompt=login) opens a flow; otherwise a signed-in flow (cookie) gets a code. */
    private void authorize(HttpExchange ex, Map<String, String> query) throws IOException {
        if (!"login".equals(query.get("prompt"))) {
            String flowId = cookie(ex, "PF");
            if (flowId != null && "RESUME".equals(flows.get(flowId))) {
                redirect(ex, query.get("redirect_uri") + "?code=" + newCode(flowId));
            } else {
                redirect(ex, query.get("redirect_uri") + "?error=login_required");
            }
            return;
        }
        String flowId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        flows.put(flowId, "USERNAME_PASSWORD_REQUIRED");
        redirect(ex, getAddress() + "/oauth/pf-ws/authn/flows?flowId=" + flowId);
    }

    private void flow(HttpExchange ex, String flowId, String method, String body) throws IOException, JSONException {
        String state = flows.get(flowId);
        if (state == null) {
            send(ex, 404, "{\"code\":\"RESOURCE_NOT_FOUND\",\"message\":\"The flow was not found.\"}");
            return;
        }
        if (method.equals("GET")) {
            send(ex, 200, status(state));
            return;
        }
        JSONObject json = new JSONObject(body.isEmpty() ? "{}" : body);
        if (json.has("username")) {
            if (userId.equalsIgnoreCase(json.optString("username")) && password.equals(json.optString("password"))) {
                flows.put(flowId, "DEVICE_PROFILE_REQUIRED");
                ex.getResponseHeaders().add("Set-Cookie", "PF=" + flowId + "; Path=/");
                send(ex, 200, status("DEVICE_PROFILE_REQUIRED"));
            } else {
                send(ex, 400, "{\"code\":\"VALIDATION_ERROR\",\"message\":\"One or more validation errors occurred.\","
                        + "\"details\":[{\"code\":\"CREDENTIAL_VALIDATION_FAILED\",\"message\":\"Invalid username or password.\","
                        + "\"userMessage\":\"The user ID or password you entered is incorrect.\"}]}");
            }
        } else if ("DEVICE_PROFILE_REQUIRED".equals(state)) {
            flows.put(flowId, "RESUME");
            send(ex, 200, status("RESUME"));
        } else {
            send(ex, 400, "{\"code\":\"INVALID_REQUEST\",\"message\":\"The request is not valid in this state.\"}");
        }
    }

    private void resume(HttpExchange ex, String flowId, String redirectUri) throws IOException {
        if ("RESUME".equals(flows.get(flowId))) {
            redirect(ex, redirectUri + "?code=" + newCode(flowId));
        } else {
            redirect(ex, redirectUri + "?error=access_denied");
        }
    }

    private void token(HttpExchange ex, Map<String, String> form) throws IOException, JSONException {
        String grant = form.get("grant_type");
        boolean ok;
        if ("authorization_code".equals(grant)) {
            ok = form.get("code") != null && codes.remove(form.get("code")) != null;
        } else if ("refresh_token".equals(grant)) {
            ok = form.get("refresh_token") != null && refreshTokens.containsKey(form.get("refresh_token"));
        } else {
            ok = false;
        }
        if (!ok) {
            send(ex, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"unknown, invalid, or expired refresh token\"}");
            return;
        }
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, true);
        JSONObject tokens = new JSONObject();
        tokens.put("access_token", UUID.randomUUID().toString());
        tokens.put("refresh_token", refresh);
        tokens.put("id_token", idToken());
        tokens.put("token_type", "Bearer");
        tokens.put("expires_in", 1800);
        send(ex, 200, tokens.toString());
    }

    /** An unsigned JWT whose claims describe the member. */
    private String idToken() throws JSONException {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        JSONObject claims = new JSONObject();
        claims.put("sub", userId);
        claims.put("kpGUID", "guid-" + userId);
        claims.put("firstName", "Member");
        claims.put("lastName", userId);
        claims.put("preferredLanguage", "en");
        return enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /**
     * The app's API manager: its token call (an sso token grant for a signed-on session, or a
     * refresh grant) and the revocation, both authorized by the client id and secret of the app
     * profile.
     */
    private void handleApiManager(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        String client = "Basic " + Base64.getEncoder().encodeToString(
                ("app-client:" + CLIENT_SECRET).getBytes(StandardCharsets.UTF_8));
        try {
            if (!ex.getRequestMethod().equals("POST") || !client.equals(authorization)) {
                send(ex, 401, "{\"error\":\"invalid_client\"}");
            } else if (path.equals("/revoke")) {
                refreshTokens.remove(form.getOrDefault("token", ""));
                send(ex, 200, "");
            } else if (path.equals("/token") && ("ssotoken".equals(form.get("grant_type"))
                    ? ssoSessions.containsKey(form.getOrDefault("ssosession", ""))
                    : "refresh_token".equals(form.get("grant_type"))
                    && refreshTokens.remove(form.getOrDefault("refresh_token", "")) != null)) {
                String access = UUID.randomUUID().toString();
                String refresh = UUID.randomUUID().toString();
                accessTokens.put(access, true);
                refreshTokens.put(refresh, true);
                send(ex, 200, new JSONObject().put("access_token", access).put("refresh_token", refresh)
                        .put("token_type", "Bearer").put("expires_in", "1800").toString());
            } else {
                send(ex, 400, "{\"error\":\"invalid_grant\"}");
            }
        } catch (JSONException e) {
            send(ex, 500, "");
        }
    }

    /** Whether a form call carries the session token of a signed-on session and the member's number. */
    boolean signedOn(Map<String, String> form) {
        return sessionTokens.containsKey(form.getOrDefault("token", "")) && mrn().equals(form.get("mrn"));
    }

    /** Whether the request carries an access token of the API manager that is in force. */
    boolean apiManagerAuthorized(HttpExchange ex) {
        String authorization = ex.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ")
                && accessTokens.containsKey(authorization.substring("Bearer ".length()));
    }

    /** The app's own sign-on calls (see the top comment). */
    private void handleMobile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // A PUT's body is JSON or a multipart form, not form fields.
        Map<String, String> form = method.equals("PUT") ? Map.of() : parse(body);
        try {
            if (path.equals("/mobile/appProfile") && method.equals("POST")) {
                // One answer in both forms the app reads: "response"/"configList" (the app/ side's
                // AppProfileTask) and "appProfileConfig"/"url" (the alpha side's AppProfileViewModel).
                send(ex, 200, new JSONObject().put("response", new JSONObject()
                        .put("statusCode", "0").put("message", "")
                        .put("interrupts", new org.json.JSONArray())
                        .put("configList", appProfileConfig()))
                        .put("responseStatus", new JSONObject().put("success", true))
                        .put("appProfileConfig", new JSONObject().put("url", appProfileConfig()))
                        .put("preSignInConfig", preSignInConfig()).toString());
            } else if (path.equals("/mobile/systemstatus") && method.equals("POST")) {
                send(ex, 200, new JSONObject().put("response",
                        new JSONObject().put("statusCode", "0").put("message", "available")).toString());
            } else if (path.equals("/mobile/systemStatus") && method.equals("GET")) {
                // The newer form of the status check (the link splash's): open, in both languages.
                send(ex, 200, new JSONObject().put("systemStatus",
                        new JSONObject().put("statusCode", 0).put("message", "available"))
                        .put("supportedLocales", new org.json.JSONArray().put("en-US").put("es-US")).toString());
            } else if (path.equals("/mobile/signon") && method.equals("GET")) {
                String authorization = ex.getRequestHeaders().getFirst("Authorization");
                String credentials = authorization != null && authorization.startsWith("Basic ")
                        ? new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8)
                        : "";
                if (credentials.equals(userId + ":" + password)) {
                    String session = UUID.randomUUID().toString();
                    ssoSessions.put(session, true);
                    ex.getResponseHeaders().add("ssosession", session);
                    send(ex, 200, interrupts.signOn(new JSONObject().put("user", new JSONObject()
                            .put("ssoSession", session)
                            .put("guid", guid())
                            .put("email", userId + "@example.org")
                            .put("firstName", userId)
                            .put("lastName", "Member")), session).toString());
                } else {
                    send(ex, 401, new JSONObject().put("authenticationfailed",
                            new JSONObject().put("message", "The user ID or password is incorrect.")).toString());
                }
            } else if ((path.equals("/mobile/initSession") || path.equals("/mobile/keepSessionAlive"))
                    && method.equals("POST")) {
                String session = form.get("ssoSession");
                JSONObject response = new JSONObject();
                if (session != null && ssoSessions.containsKey(session)) {
                    String mrn = mrn();
                    String token = UUID.randomUUID().toString();
                    sessionTokens.put(token, true);
                    response.put("statusCode", "0").put("message", "").put("mrn", mrn)
                            .put("token", token)
                            .put("members", new org.json.JSONArray().put(new JSONObject()
                                    .put("memberId", "1").put("memberType", "SELF").put("mrn", mrn)
                                    .put("firstName", userId).put("lastName", "Member")
                                    .put("displayName", userId + " Member").put("vvProxyAccessEnabled", "Y")));
                } else {
                    response.put("statusCode", "20").put("message", "No signed-on session.");
                }
                send(ex, 200, new JSONObject().put("response", response).toString());
            } else if (path.equals("/mobile/entitlements") && method.equals("POST")) {
                if (!signedOn(form)) {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", 125)
                            .put("message", "The session has ended.")).toString());
                } else {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", 0)
                            .put("message", "").put("entitlementList", entitlements())).toString());
                }
            } else if (path.equals("/mobile/apptReferral") && method.equals("POST")) {
                if (!signedOn(form)) {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", "125")
                            .put("message", "The session has ended.")).toString());
                } else {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", "0")
                            .put("message", "").put("memberReferrals", referrals())
                            .put("eConsultJSessionIds", new JSONObject().put(mrn(), "ec-" + mrn()))).toString());
                }
            } else if (path.equals("/mobile/subscriptionPutDate/sub-" + mrn() + "-20")
                    && (method.equals("PUT") || method.equals("DELETE"))) {
                // The newsletter's due date changes (PUT, its property in the JSON body), or the
                // member unsubscribes (DELETE); the answer is the subscriptions as they now are.
                if (!apiManagerAuthorized(ex)) {
                    send(ex, 401, "");
                    return;
                } else if (method.equals("DELETE")) {
                    subscribed = false;
                } else {
                    org.json.JSONArray properties = new JSONObject(body).optJSONArray("subscriptionProperties");
                    for (int i = 0; properties != null && i < properties.length(); i++) {
                        if ("dueDate".equals(properties.getJSONObject(i).optString("name"))) {
                            dueDate = java.time.LocalDate.parse(properties.getJSONObject(i).getString("value"));
                        }
                    }
                }
                send(ex, 200, new JSONObject().put("response", subscriptions()).toString());
            } else if (path.equals("/mobile/emailShareContent") && method.equals("POST")) {
                // The text of an email that shares the member's tip (its article) or reminder: the
                // page itself, not JSON (the app takes an answer it can read as JSON for an error).
                String mrn = mrn();
                boolean tip = "tip".equals(form.get("itemType")) && String.valueOf(TIP_ID).equals(form.get("articleId"));
                boolean reminder = "php".equals(form.get("itemType")) && ("PHP-" + mrn + "-1").equals(form.get("itemId"));
                if (!signedOn(form)) {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", "125")
                            .put("message", "The session has ended.")).toString());
                } else if (tip || reminder) {
                    ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
                    send(ex, 200, (tip ? "<h1>" + TIP_TITLE + "</h1><p>" + TIP_SUMMARY + "</p>"
                            : "<h1>Flu shot</h1><p>A yearly flu shot protects you and your baby.</p>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", "10")
                            .put("message", "Nothing to share.")).toString());
                }
            } else if (method.equals("POST") && path.matches("/mobile/audit(Join|Leave|GuestLeave)VideoVisit(Secure)?")) {
                // A video visit's join or leave is recorded for the member's video visit (its
                // meeting id); another meeting is unknown (10).
                boolean known = ("VV-" + mrn() + "-2").equals(form.get("meetingId"));
                send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", known ? 0 : 10)
                        .put("message", known ? "" : "No such video visit.")).toString());
            } else if (path.equals("/mobile/subsciption") && method.equals("GET")) {
                if (!apiManagerAuthorized(ex)) {
                    send(ex, 401, "");
                } else {
                    send(ex, 200, new JSONObject().put("response", subscriptions()).toString());
                }
            } else if (method.equals("POST") && MEMBER_DATA.contains(path.substring("/mobile/".length()))) {
                // The landing download's calls: the session token and the member's number in the form.
                if (!signedOn(form)) {
                    send(ex, 200, new JSONObject().put("response", new JSONObject().put("statusCode", "125")
                            .put("message", "The session has ended.")).toString());
                } else {
                    send(ex, 200, new JSONObject().put("response", memberData(path.substring("/mobile/".length()),
                            new JSONObject().put("statusCode", "0").put("message", ""), form)).toString());
                }
            } else if (method.equals("GET") && MEMBER_DATA_API.contains(path.substring("/mobile/".length()))) {
                // The same for the calls that carry the session in headers: the API manager's
                // Bearer token, or (the inbox, and the URL patterns before a token is stored) the
                // session token.
                String token = ex.getRequestHeaders().getFirst("X-token");
                if (!apiManagerAuthorized(ex) && (token == null || !sessionTokens.containsKey(token)
                        || path.equals("/mobile/iFYD") || path.equals("/mobile/surgeryList"))) {
                    send(ex, 401, "");
                } else {
                    send(ex, 200, new JSONObject().put("response", memberData(path.substring("/mobile/".length()),
                            new JSONObject().put("statusCode", "0").put("message", ""), form)).toString());
                }
            } else if ((path.equals("/mobile/testresults") || path.equals("/mobile/testresultdetails"))
                    && method.equals("GET")) {
                // The test results' calls: the signed-on session in the ssosession header, the
                // member by relationship id (relid) in the query; a result's detail by its id.
                Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
                String session = ex.getRequestHeaders().getFirst("ssosession");
                if (session == null || !ssoSessions.containsKey(session)) {
                    send(ex, 403, "");
                } else if (path.equals("/mobile/testresults")) {
                    send(ex, 200, new JSONObject().put("TestResults", testResults(query.get("relid"))).toString());
                } else if (("TR-" + mrn() + "-1").equals(query.get("id"))) {
                    send(ex, 200, new JSONObject().put("TestResultDetails", testResult()).toString());
                } else {
                    send(ex, 404, "");
                }
            } else if (path.startsWith("/mobile/photos/") && path.endsWith(".jpg") && method.equals("GET")) {
                ex.getResponseHeaders().add("Content-Type", "image/jpeg");
                send(ex, 200, photo());
            } else if (path.equals("/mobile/signoff") && method.equals("DELETE")) {
                String session = ex.getRequestHeaders().getFirst("ssosession");
                if (session != null) {
                    ssoSessions.remove(session);
                }
                send(ex, 200, "");
            } else if (path.equals("/mobile/bff/attachment") && method.equals("GET")) {
                // A message's attachment (BFF): the inbox message's one photo; another message has none.
                if (("M-" + mrn() + "-1").equals(ex.getRequestHeaders().getFirst("x-messageid"))) {
                    ex.getResponseHeaders().add("Content-Type", "image/jpeg");
                    send(ex, 200, photo());
                } else {
                    send(ex, 404, "");
                }
            } else if (!messages.answer(ex, path, method, body) && !care.answer(ex, path, method, form)
                    && !pharmacy.answer(ex, path, method, body) && !interrupts.answer(ex, path, method, body)) {
                send(ex, 404, "");
            }
        } catch (JSONException | RuntimeException e) {
            // A request this server can't read (its JSON, a date).
            send(ex, 500, "");
        }
    }

    /** The landing download's form calls (POST, session token and member number in the form). */
    private static final java.util.Set<String> MEMBER_DATA = java.util.Set.of("messageCount", "preventionItems",
            "appointments", "tips", "memberPreferences", "versionChangeCheck", "featureStatus", "messageRecipient",
            "memberAndProxyPCP", "newBaby", "tipsArticle", "favoriteFacilities", "updateTips");
    /** Its header calls (GET), and the inbox's. */
    private static final java.util.Set<String> MEMBER_DATA_API = java.util.Set.of("urlPatterns", "iFYD", "surgeryList",
            "inboxNew", "messageInboxSentList");
    /** The member's doctor (resource id). */
    private static final String PCP_ID = "R4471";
    /** The member's tip (its id is also its article's). */
    private static final int TIP_ID = 501;
    private static final String TIP_TITLE = "Walking in pregnancy";
    private static final String TIP_SUMMARY = "A short daily walk helps you sleep and keeps you strong.";

    /**
     * The member's data that this server holds, in the answer of the given call: two upcoming
     * appointments with the member's doctor (an office visit and a video visit), a health reminder, a tip, an inbox message from the
     * doctor, the doctor as the member's PCP and message recipient, and the member's settings;
     * the tip's article (asked for by its id in the form) and the member's sent message. The
     * appointments are CareAnswers' visits, which start with these two.
     */
    private JSONObject memberData(String call, JSONObject response, Map<String, String> form) throws JSONException {
        String mrn = mrn();
        java.time.LocalDate today = java.time.LocalDate.now();
        JSONObject doctor = new JSONObject().put("firstName", "Ana").put("lastName", "Rivera").put("title", "MD")
                .put("displayName", "Ana Rivera, MD").put("resourceId", PCP_ID).put("nuid", "N" + PCP_ID)
                .put("linkageType", "MedMD")
                .put("specialty", "Family Medicine").put("specialtyName", "Family Medicine")
                .put("imageUrl", getAddress() + "/mobile/photos/" + PCP_ID + ".jpg")
                .put("homePageUrl", getAddress() + "/aem/doctors/" + PCP_ID);
        JSONObject department = new JSONObject().put("departmentId", "FM-110").put("departmentName", "Family Medicine")
                .put("facilityId", "110").put("facilityName", "Main Street Medical Offices")
                .put("apptPhone", "8665550100").put("canPhone", "8665550100");
        JSONObject address = new JSONObject().put("addressLine1", "100 Main Street").put("city", "Oakland")
                .put("state", "CA").put("zip", "94612");
        switch (call) {
            case "messageCount":
                String unread = String.valueOf(messages.unread());
                return response.put("messageCountList", new org.json.JSONArray().put(new JSONObject().put("category", "EMAIL")
                        .put("count", unread).put("epicCount", unread).put("mrn", mrn).put("relId", "1")));
            case "preventionItems":
                return response.put("memberPhpItems", new org.json.JSONArray().put(new JSONObject().put("mrn", mrn)
                        .put("phpItems", new org.json.JSONArray().put(new JSONObject().put("phpItemId", "PHP-" + mrn + "-1")
                                .put("carepathCode", "FLU").put("carepathName", "Flu shot").put("group", "1").put("groupOrder", "1")
                                .put("dueDate", today.plusDays(20).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
                                .put("dueDateString", "Due in 3 weeks").put("statusId", "1").put("status", "DUE")
                                .put("statusShort", "Due").put("statusLong", "Due soon")
                                .put("shortDescription", "Flu shot").put("longDescription", "A yearly flu shot protects you and your baby.")))));
            case "appointments":
                JSONObject visit = new JSONObject().put("appointmentId", "A-" + mrn + "-1")
                        .put("appointmentDate", today.plusDays(7).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                        .put("appointmentTime", "0930").put("appointmentBeginTime", "0930").put("apptType", "P")
                        .put("canCancel", "Y").put("canReschedule", "Y").put("sortId", 1)
                        .put("cancelPhoneNumber", "8665550100").put("reschedulePhoneNumber", "8665550100")
                        .put("department", new JSONObject(department.toString()).put("address", address))
                        .put("provider", new JSONObject(doctor.toString()).put("department", department));
                // And a video visit with the doctor a week later (type V, its meeting's id).
                JSONObject videoVisit = new JSONObject(visit.toString()).put("appointmentId", "A-" + mrn + "-2")
                        .put("appointmentDate", today.plusDays(14).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                        .put("apptType", "V").put("vvMeetingId", "VV-" + mrn + "-2").put("sortId", 2);
                return response.put("interrupts", new org.json.JSONArray()).put("memberAppointments", new org.json.JSONArray()
                        .put(new JSONObject().put("mrn", mrn).put("appointments", care.visits(visit, videoVisit))));
            case "updateTips":
                // The member read or deleted tips ({"tips":{"tip":[{tipId, isRead, isDelete}]}});
                // another tip id is unknown (10).
                org.json.JSONArray updates = new JSONObject(form.getOrDefault("dataInput", "{}"))
                        .getJSONObject("tips").getJSONArray("tip");
                for (int i = 0; i < updates.length(); i++) {
                    if (updates.getJSONObject(i).optInt("tipId") != TIP_ID) {
                        return response.put("statusCode", "10").put("message", "No such tip.");
                    }
                    tipRead |= updates.getJSONObject(i).optBoolean("isRead");
                    tipDeleted |= updates.getJSONObject(i).optBoolean("isDelete");
                }
                return response;
            case "tips":
                if (tipDeleted) {
                    return response.put("tips", new org.json.JSONArray());
                }
                long published = today.minusDays(2).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
                return response.put("tips", new org.json.JSONArray().put(new JSONObject().put("tipId", TIP_ID).put("mrn", mrn)
                        .put("title", TIP_TITLE).put("summary", TIP_SUMMARY)
                        .put("contentUrl", getAddress() + "/aem/tips/501").put("publishDate", published).put("sentDate", published)
                        .put("sortId", 1).put("isRead", tipRead).put("isDeletable", true)));
            case "memberPreferences":
                return response.put("preferences", care.preferences(new org.json.JSONArray().put(new JSONObject().put("mrn", mrn)
                        .put("preferenceId", 1).put("name", "EMAIL_NOTIFICATIONS").put("preferenceType", "NOTIFICATION")
                        .put("value", "true"))));
            case "versionChangeCheck":
                return response.put("update", "false").put("availVersion", "").put("appStoreURL", "");
            case "featureStatus":
                return response.put("videoVisit", "On").put("email", "On");
            case "messageRecipient":
                return response.put("userRecipientList", new org.json.JSONArray().put(new JSONObject().put("mrn", mrn)
                        .put("relId", "1").put("RecipientList", new org.json.JSONArray().put(new JSONObject()
                                .put("name", "Ana Rivera, MD").put("recipientId", PCP_ID).put("isPCP", "true")
                                .put("provider", "true")))));
            case "memberAndProxyPCP":
                return response.put("memberInfo", new org.json.JSONArray().put(new JSONObject().put("mrn", mrn).put("relId", "1")
                        .put("memberPcpInfo", new org.json.JSONArray().put(new JSONObject().put("displayOrder", 1)
                                .put("pcpProvider", doctor).put("department", new JSONObject(department.toString())
                                        .put("apptAddress", address))))));
            case "newBaby":
                // The member is pregnant: no new-baby newsletter yet.
                return response.put("mrn", mrn).put("isSubscribed", "No").put("newBabySubscriptionList", new org.json.JSONArray());
            case "urlPatterns":
                // Addresses under /getcare open the app's get care tab, under COVID-19 care the
                // care-management screen, and under prescription refills the refill.
                return response.put("patternList", new org.json.JSONArray().put(new JSONObject().put("pattern", "/getcare")
                        .put("pattern_type", "TAB").put("pattern_value", "gcare").put("priority", 1))
                        .put(new JSONObject().put("pattern", CareAnswers.COVID_CARE)
                        .put("pattern_type", "TAB").put("pattern_value", "covid").put("priority", 1))
                        .put(new JSONObject().put("pattern", CareAnswers.REFILL)
                        .put("pattern_type", "TAB").put("pattern_value", "refill").put("priority", 1)));
            case "iFYD":
                return response.put("primaryMrn", mrn).put("hasHistory", "false").put("title", "")
                        .put("lastReceivedDatetime", "").put("ifyds", new org.json.JSONArray());
            case "surgeryList":
                return response.put("packageList", new org.json.JSONArray());
            case "favoriteFacilities":
                // The member's favourite: the doctor's facility and department, until the member saves others.
                return response.put("favoriteFacs", care.favourites(new org.json.JSONArray().put(new JSONObject()
                        .put("facilityId", department.getString("facilityId"))
                        .put("departmentId", department.getString("departmentId")))));
            case "tipsArticle":
                // The tip's article, for the tip's id; another id gets no article (the app then
                // shows what its list holds).
                if (!String.valueOf(TIP_ID).equals(form.get("articleId"))) {
                    return response.put("statusCode", "10").put("message", "No such article.");
                }
                return response.put("Article", new JSONObject().put("Title", TIP_TITLE).put("Abstract", TIP_SUMMARY)
                        .put("Category", "Pregnancy").put("PublishDate", today.minusDays(2).toString())
                        .put("Segments", new JSONObject().put("Segment", new JSONObject()
                                .put("Body", "<p>" + TIP_SUMMARY + "</p>"))));
            case "messageInboxSentList":
                return messages.headers(response, "SENT");
            default: // inboxNew
                return messages.headers(response, "INBOX");
        }
    }

    /** A doctor's photo: a plain square. */
    private static byte[] photo() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x3C, 0x78, 0xB4));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The app profile's config list: the app's sign-on calls go to this server. */
    private org.json.JSONArray appProfileConfig() throws JSONException {
        String base = getAddress() + "/mobile/";
        String[][] entries = {
                {"wsBaseURL", getAddress() + "/mobile"},
                {"wsSecureBaseUrl", getAddress() + "/mobile"},
                {"signon", base + "signon"},
                {"systemstatus", base + "systemstatus"},
                {"signoff", base + "signoff"},
                {"keepalive", keepAlive.address()},
                {"keepAliveCookieName", "ObSSOCookie"},
                {"keepAliveCookieDomain", "127.0.0.1"},
                {"keepAliveCookiePath", "/"},
                {"keepAliveCookieIsSecure", "false"},
                {"kpHardInterruptUrl", base + "interrupt"},
                {"kpQuestionnaireUrl", getAddress() + "/aem/questionnaire"},
                {"kpPastVisitSummaryUrl", getAddress() + "/aem/pastvisits"},
                {"kpEVisitAEMUrl", getAddress() + "/aem/evisit"},
                {"kpTestResultsSummaryUrl", base + "testresults"},
                {"kpTestResultsDetailsUrl", base + "testresultdetails"},
                // A COVID-19 test's result: its name, and the comment the detail shows when the
                // result has none ("name|text").
                {"kpTestResultCovid", "COVID-19|If you have questions about this result, message your doctor."},
                {"kpActForProxyUrl", getAddress() + "/aem/actforproxy"},
                {"kpInboxAttchmtDownloadBaseUrl", base + "bff/attachment"},
                {"refillNativeFl", "true"},
                // Messages go out here (the compose screen sends only when the profile has a base address).
                {"kpBaseUrl", getAddress() + "/mobile"},
                // The web pages that the app opens (in the browser or its web screens): plain pages
                // of this server (see page); search's address ends with its query (the app adds the words),
                // check-in's with "/" (the app adds the step),
                // the tips' base is what an article's "/ncal..." link is appended to.
                {"kpRegisterUserUrl", getAddress() + "/pages/register"},
                {"kpForgotUserIdUrl", getAddress() + "/pages/forgot-user-id"},
                {"kpForgotPasswordUrl", getAddress() + "/pages/forgot-password"},
                {"kpSearchUrl", getAddress() + "/pages/search?q="},
                {"videoLiteAuthLoginUrl", getAddress() + "/pages/video-visit-sign-in"},
                {"videoLiteAuthLogoutUrl", getAddress() + "/pages/video-visit-sign-out"},
                {"kpCheckInUrl", getAddress() + "/pages/check-in/"},
                {"kpLettersAEMUrl", getAddress() + "/pages/letters"},
                {"messageCenterSupportUrl", getAddress() + "/pages/message-center-support"},
                {"memberPreferenceEditUrl", getAddress() + "/pages/member-preferences"},
                {"kpTimelyTipsBaseURL", getAddress() + "/pages"},
                {"kpAEMRefillPrescriptionUrl", getAddress() + "/pages/refill-prescriptions"},
                {"X-ibm-client-id", "app-client"},
                {"X-ibm-client-secret", CLIENT_SECRET}};
        org.json.JSONArray list = new org.json.JSONArray();
        for (String[] entry : entries) {
            list.put(new JSONObject().put("name", entry[0]).put("value", entry[1]));
        }
        pharmacy.profile(list);
        return list;
    }

    /** The profile's modules: the cookies that the app's web pages carry go to this server. */
    private org.json.JSONArray preSignInConfig() throws JSONException {
        String[][] cookie = {
                {"keepAliveCookieDomain", "127.0.0.1"},
                {"usableNetCookieDomain", "127.0.0.1"},
                {"usableNetCookiePath", "/"},
                {"usableNetCookieIsSecure", "false"}};
        org.json.JSONArray configuration = new org.json.JSONArray();
        for (String[] entry : cookie) {
            configuration.put(new JSONObject().put("name", entry[0]).put("value", entry[1]));
        }
        // The EMAIL module: the BFF message details and attachments come from this server.
        org.json.JSONArray email = new org.json.JSONArray().put(new JSONObject()
                .put("name", "kpInboxAttachmentBaseurl").put("value", getAddress() + "/mobile/bff/message"))
                .put(new JSONObject().put("name", "kpInboxAttchmtDownloadBaseUrl").put("value", getAddress() + "/mobile/bff/attachment"));
        // The AEMCFG module: switch 3 opens the refill's web page (kpAEMRefillPrescriptionUrl), which
        // links to refill take while the RFLRX module names no refillNativeFl (the app folds the
        // modules' keys into the config list, where refillNativeFl keeps the drawer's refill native).
        org.json.JSONArray aem = new org.json.JSONArray().put(new JSONObject().put("name", "usablenetAEMSwitch").put("value", "3"));
        return new org.json.JSONArray().put(new JSONObject().put("moduleCode", "COOKIE").put("configuration", configuration))
                .put(new JSONObject().put("moduleCode", "EMAIL").put("configuration", email))
                .put(new JSONObject().put("moduleCode", "AEMCFG").put("configuration", aem));
    }

    /**
     * The member's newsletter subscriptions that this server holds: the member is pregnant and
     * subscribed to the pregnancy newsletter (campaign 20), whose weekly page is on this server.
     */
    private JSONObject subscriptions() throws JSONException {
        String email = userId + "@example.org";
        return new JSONObject().put("statusCode", "0").put("message", "")
                .put("clinicalData", new JSONObject().put("dueDate", dueDate.toString()))
                .put("pregnancySubscription", new JSONObject().put("mrn", mrn()).put("emailAddress", email)
                        .put("isSubscribed", subscribed ? "Yes" : "No").put("weekNumber", "24")
                        .put("pageUrl", getAddress() + "/aem/maternity/week24"))
                .put("subscriptions", !subscribed ? new org.json.JSONArray() : new org.json.JSONArray().put(new JSONObject()
                        .put("subscriptionId", "sub-" + mrn() + "-20").put("campaignId", "20")
                        .put("campaignName", "pregnancy").put("campaignTitle", "Pregnancy newsletter")
                        .put("emailAddress", email)
                        .put("subscriptionProperties", new org.json.JSONArray().put(new JSONObject()
                                .put("groupId", "1").put("name", "dueDate").put("readonly", false)
                                .put("value", dueDate.toString())))));
    }

    /**
     * What the member may do in the app: book visits online (decision 314), read the messages
     * with the doctor (607) and send them (608), and see their test results (212). A decision is P (permit) or D (deny), as the app's entitlement queries read it.
     */
    private org.json.JSONArray entitlements() throws JSONException {
        org.json.JSONArray decisions = new org.json.JSONArray();
        for (String id : new String[] {"314", "607", "608", "212"}) {
            decisions.put(new JSONObject().put("mrn", mrn()).put("relId", "1")
                    .put("Id", id).put("Decision", "P").put("Status", "Status: Active"));
        }
        return new org.json.JSONArray().put(new JSONObject().put("mrn", mrn()).put("relId", "1")
                .put("AuthDecisions", decisions));
    }

    /** The date and time of the member's test result: three days ago, in the morning. */
    private static String resultTime() {
        return java.time.LocalDate.now().minusDays(3).atTime(8, 30).toString() + ":00";
    }

    /**
     * The member's test results (relationship id 1, the member; another member's list is empty):
     * one pregnancy ultrasound, final, ordered by the member's doctor; no further page.
     */
    private JSONObject testResults(String relId) throws JSONException {
        org.json.JSONArray summary = new org.json.JSONArray();
        if (relId == null || relId.equals("1")) {
            summary.put(new JSONObject().put("ID", "TR-" + mrn() + "-1").put("ContactID", "C-" + mrn() + "-1")
                    .put("Name", "Pregnancy ultrasound").put("OrderedBy", "Ana Rivera, MD")
                    .put("ResultDateTime", resultTime()).put("IsTimeNullInResultDateTime", false)
                    .put("IsAbnormal", false).put("Read", false).put("Status", "Final"));
        }
        return new JSONObject().put("ShowTestResultStatus", true).put("StartOrderID", "").put("Summary", summary);
    }

    /** The detail of the member's test result: the radiologist's impression (an image, no measured components). */
    private JSONObject testResult() throws JSONException {
        return new JSONObject().put("ID", "TR-" + mrn() + "-1").put("ContactID", "C-" + mrn() + "-1")
                .put("Name", "Pregnancy ultrasound").put("OrderedBy", "Ana Rivera, MD").put("Status", "Final")
                .put("ResultDateTime", resultTime()).put("IsAbnormal", false).put("IsECG", false)
                .put("HasScans", false).put("ShowFlag", true).put("Read", true)
                .put("Components", new org.json.JSONArray())
                .put("Impression", "Normal growth for 24 weeks. Due date unchanged.");
    }

    /** The member's open referral that this server holds: to dermatology, from the member's doctor. */
    private org.json.JSONArray referrals() throws JSONException {
        String mrn = mrn();
        String since = java.time.LocalDate.now().minusDays(10).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        JSONObject referral = new JSONObject().put("mrn", mrn)
                .put("referralInitiationDt", since).put("referralResponseDate", since)
                .put("referralProblemCd", "L30.9").put("referralProblemDesc", "Dermatitis, unspecified")
                .put("referralProblemShortDesc", "Dermatitis")
                .put("referralSpecialityAreaName", "Dermatology").put("referralSpecialtyCd", "DERM")
                .put("providerSpecialtyAreaName", "Dermatology").put("providerSpecialtyAreaCd", "DERM")
                .put("providerName", "Dr. Rivera").put("providerPhoneAreaCode", "866").put("providerPhoneNumber", "5550100")
                .put("providerFacilityFullName", "Main Street Medical Offices").put("providerFacilityOrgFacId", "110")
                .put("referralFacilityFullName", "Main Street Medical Offices").put("referralFacilityOrgFacId", "110")
                .put("referralFacilityDesFacCd", "110")
                .put("requestStatusCd", "A").put("requestStatusDescription", "Approved")
                .put("rebookPhoneNbr", "8665550100").put("cancelPhoneNbr", "8665550100")
                .put("spcialityRequestId", "SR-" + mrn + "-1")
                .put("note", new org.json.JSONArray().put(new JSONObject().put("note", "Please book within 30 days.")
                        .put("noteType", "PATIENT")));
        return new org.json.JSONArray().put(new JSONObject().put("mrn", mrn)
                .put("referralList", new org.json.JSONArray().put(referral))
                .put("stateHolder", new JSONObject().put("mrn", mrn).put("client", "mobile")
                        .put("contextId", "ctx-" + mrn).put("sessionId", UUID.randomUUID().toString())));
    }

    String guid() {
        return UUID.nameUUIDFromBytes(userId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The member's record number (the ids of its messages carry it). */
    public String mrn() {
        return String.valueOf(1000000 + Math.abs(userId.hashCode() % 9000000));
    }

    private String newCode(String flowId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, flowId);
        return code;
    }

    private static String status(String state) {
        return "{\"status\":\"" + state + "\"}";
    }

    private static String cookie(HttpExchange ex, String name) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return null;
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().add("Location", location);
        send(ex, 302, "");
    }

    static void send(HttpExchange ex, int status, String body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", "application/json");
        send(ex, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}

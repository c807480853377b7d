// Part of the stand-in server (SignInServer): the member's messages with the doctor, which it keeps
// for the run and changes as the calls say. It starts with one message from the doctor in the inbox
// (yesterday, unread, which the member may reply to) and one that the member sent (two days ago).
// It answers the inbox and sent lists (their headers), a message's details (messageDetail/<id> and
// the BFF form), the sending of a message or a reply (PUT sendMessage: the message is listed under
// the sent ones from then on) and the deleting of a message; reading a message's details marks it
// read. A header's dates are local times of the form yyyy-MM-ddTHH:mm:ss, which the app turns into
// the row's date.
package org.kp.mdk.standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessageAnswers {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** One message: its header's fields and its body. */
    private static final class Message {
        String id;
        String folder;
        String subject;
        String body;
        String from;
        String to;
        String doctorName;
        String recipientName;
        String parentId = "";
        LocalDateTime created;
        LocalDateTime read;
        boolean canBeReplied;
    }

    private final SignInServer server;
    private final String member;
    private final String memberName;
    private final String doctorId;
    private final String doctorName;
    /** the member's messages, inbox and sent, in the order they came; a deleted one is removed */
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    /** the number of messages the member has sent (the last sent one's id ends with it) */
    private final AtomicInteger sentCount = new AtomicInteger(1);

    MessageAnswers(SignInServer server, String member, String memberName, String doctorId, String doctorName) {
        this.server = server;
        this.member = member;
        this.memberName = memberName;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        LocalDateTime now = LocalDateTime.now().withNano(0);
        add("M-" + server.mrn() + "-1", "INBOX", "Your test results", "Your test results are normal.",
                doctorId, member, now.toLocalDate().minusDays(1).atTime(15, 20)).canBeReplied = true;
        add("S-" + server.mrn() + "-1", "SENT", "Question about my walks", "How long should my daily walks be?",
                member, doctorId, now.toLocalDate().minusDays(2).atTime(9, 5)).read = now;
    }

    private Message add(String id, String folder, String subject, String body, String from, String to,
            LocalDateTime created) {
        Message m = new Message();
        m.id = id;
        m.folder = folder;
        m.subject = subject;
        m.body = body;
        m.from = from;
        m.to = to;
        m.doctorName = doctorName;
        m.recipientName = folder.equals("INBOX") ? memberName : doctorName;
        m.created = created;
        messages.add(m);
        return m;
    }

    private Message find(String id) {
        for (Message m : messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** The unread messages of the inbox (the message count). */
    int unread() {
        int count = 0;
        for (Message m : messages) {
            count += m.folder.equals("INBOX") && m.read == null ? 1 : 0;
        }
        return count;
    }

    /** The inbox's or the sent list's answer (folder INBOX or SENT), newest first. */
    JSONObject headers(JSONObject response, String folder) throws JSONException {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.folder.equals(folder)) {
                list.add(0, m);
            }
        }
        JSONArray rows = new JSONArray();
        for (Message m : list) {
            rows.put(header(m).put("doctorName", m.doctorName).put("recipientName", m.recipientName)
                    .put("canBeReplied", String.valueOf(m.canBeReplied)));
        }
        // No last message id: no older page to fetch.
        return response.put("userMessageHeaderList", new JSONArray().put(new JSONObject().put("mrn", server.mrn())
                .put("relId", "1").put("lastEPICMessageId", "").put("messageHeaderList", rows)));
    }

    private static JSONObject header(Message m) throws JSONException {
        return new JSONObject().put("messageID", m.id).put("subject", m.subject).put("folder", m.folder)
                .put("fromAddress", m.from).put("toAddress", m.to).put("messageType", "EMAIL")
                .put("created", TIME.format(m.created)).put("firstRead", m.read == null ? "0" : TIME.format(m.read))
                .put("parentMessageId", m.parentId).put("numberOfAttachments", "0");
    }

    /** Answers the request if it is one of the message calls; false leaves it to the caller. */
    boolean answer(HttpExchange ex, String path, String method, String body) throws IOException, JSONException {
        String call = path.substring("/mobile/".length());
        if (call.startsWith("messageDetail/") && method.equals("GET")) {
            String token = ex.getRequestHeaders().getFirst("X-token");
            if (token == null || !server.sessionTokens.containsKey(token)) {
                SignInServer.send(ex, 200, new JSONObject().put("response", status(125, "The session has ended.")).toString());
            } else {
                SignInServer.send(ex, 200, new JSONObject().put("response", detail(call.substring("messageDetail/".length()))).toString());
            }
        } else if (call.equals("bff/message") && method.equals("GET")) {
            // The BFF form: the inbox message as "message", a sent one in the detail form.
            Message m = find(SignInServer.parse(ex.getRequestURI().getRawQuery()).getOrDefault("messageId", ""));
            if (m != null && m.folder.equals("INBOX")) {
                m.read = m.read == null ? LocalDateTime.now().withNano(0) : m.read;
                SignInServer.send(ex, 200, new JSONObject().put("message", new JSONObject().put("messageID", m.id)
                        .put("doctorName", m.doctorName).put("recepient", member).put("canReply", m.canBeReplied)
                        .put("body", m.body)).toString());
            } else {
                SignInServer.send(ex, 200, new JSONObject().put("response", detail(m == null ? "" : m.id)).toString());
            }
        } else if (call.equals("deleteMessage") && method.equals("DELETE")) {
            // "true" for the member's own message, which is then gone from the lists and details.
            Message m = find(SignInServer.parse(ex.getRequestURI().getRawQuery()).getOrDefault("messageId", ""));
            SignInServer.send(ex, 200, new JSONObject().put("response", String.valueOf(m != null && messages.remove(m))).toString());
        } else if (call.equals("sendMessage") && method.equals("PUT")) {
            String session = ex.getRequestHeaders().getFirst("ssoSession");
            String status = server.ssoSignedOn(session) ? send(ex.getRequestHeaders().getFirst("Content-Type"), body) : null;
            SignInServer.send(ex, status == null ? 401 : 200, status == null ? "" : new JSONObject()
                    .put("SendMessageResponse", new JSONObject().put("status", status.startsWith("S-") ? "true" : "false")
                            .put("messageID", status.startsWith("S-") ? status : "")).toString());
        } else {
            return false;
        }
        return true;
    }

    /** A message's details (status 0), or status 20 for an id the member has no message under; the parsers read it under "response". */
    private JSONObject detail(String id) throws JSONException {
        Message m = find(id);
        if (m == null) {
            return status(20, "No such message.");
        }
        m.read = m.read == null ? LocalDateTime.now().withNano(0) : m.read;
        JSONArray attributes = new JSONArray()
                .put(new JSONObject().put("key", "CAN_BE_REPLIED").put("value", String.valueOf(m.canBeReplied)))
                .put(new JSONObject().put("key", "DOCTOR_NAME").put("value", m.doctorName))
                .put(new JSONObject().put("key", "RECIPIENT_NAME").put("value", m.recipientName));
        return status(0, "").put("messageDetail", new JSONObject().put("header", header(m).put("attributes", attributes))
                .put("body", m.body).put("attachments", new JSONArray()));
    }

    private static JSONObject status(int code, String message) throws JSONException {
        return new JSONObject().put("statusCode", code).put("message", message);
    }

    /**
     * Sends the message that the request's body holds ({"message": {...}}, as JSON or as the
     * "body" part of a multipart form with the attachments): to the member's doctor, as a new
     * message (empty messageID) or a reply to a message the member may reply to. Returns the sent
     * message's id, or "false" when it can't be sent.
     */
    private String send(String contentType, String body) throws JSONException {
        if (contentType != null && contentType.contains("boundary=")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                if (part.contains("name=\"body\"")) {
                    body = part.substring(part.indexOf("\r\n\r\n") + 4).trim();
                }
            }
        }
        JSONObject message = new JSONObject(body).getJSONObject("message");
        String replyTo = message.optString("messageID");
        Message original = replyTo.isEmpty() ? null : find(replyTo);
        if (!server.mrn().equals(message.optString("mrn")) || !doctorId.equals(message.optString("toAddress"))
                || message.optString("subjectLine").isBlank() || (!replyTo.isEmpty() && (original == null || !original.canBeReplied))) {
            return "false";
        }
        Message sent = add("S-" + server.mrn() + "-" + sentCount.incrementAndGet(), "SENT", message.getString("subjectLine"),
                message.optString("messageBody"), member, doctorId, LocalDateTime.now().withNano(0));
        sent.read = sent.created;
        sent.parentId = replyTo;
        return sent.id;
    }
}

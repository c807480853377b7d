/*
 * Wraps one native entry point that takes and returns protobuf-encoded bytes, and builds on it
 * methods that send actions of the "zr-service" service. A method packs its arguments into a JSON
 * string with Gson, puts that string with a service id and an action id into a
 * ServiceHubActionInput, sends it through executeServiceHubAction, and reads fields from the JSON
 * carried in the result's event. Queries fall back to a preset default (false, an empty string, or
 * the caller's own object) when no result or no event comes back. The class is a lazily created
 * singleton with no other state, so calls need no set order.
 */
package com.belrozo.videobox.ptapp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belrozo.videobox.view.PairedZRConfView;
import com.belrozo.videobox.view.ScheduledMeetingItem;
import com.belrozo.videobox.zr.ZRService;
import com.belrozo.videobox.zr.model.ZRMeetingItem;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.StringUtils2;

public class ZMServiceHubHelper {
    private static final String TAG = "ZMServiceHubHelper";
    /**
     * Set lazily by getInstance under the class lock and never reset. The private constructor
     * leaves getInstance as the only place an object is created.
     */
    private static ZMServiceHubHelper instance = null;

    private ZMServiceHubHelper() {
    }

    /**
     * Takes a serialized ServiceHubActionInput and returns bytes that executeServiceHubAction
     * parses as a ServiceHubActionResult. A null or empty return is treated there as no result.
     */
    private native byte[] executeServiceHubActionImpl(byte[] protoData);

    /**
     * synchronized makes the null check and the creation one atomic step, so concurrent first
     * calls still create a single object.
     */
    public static synchronized ZMServiceHubHelper getInstance() {
        if (instance == null) {
            instance = new ZMServiceHubHelper();
        }
        return instance;
    }

    /**
     * actionInput must be non-null, because its length is read before the try block and a null
     * array would throw instead of returning null.
     */
    public PTAppProtos.ServiceHubActionResult executeServiceHubAction(byte[] actionInput) {
        Logger2.e(TAG, "onServiceHubEvent, actionInput length:" + actionInput.length);
        try {
            byte[] bytes = executeServiceHubActionImpl(actionInput);
            if (bytes != null && bytes.length > 0) {
                // parseFrom throws on malformed bytes. The catch below also takes in Errors raised
                // by the native call, and turns every such failure into a logged null return.
                return PTAppProtos.ServiceHubActionResult.parseFrom(bytes);
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e, "executeServiceHubAction ZMServiceHubHelper failed");
        }

        return null;
    }

    /**
     * Builds JSON in which a null or empty argument leaves its key out, while isHost and
     * fromJoinButton (always true) are always present. For example, meetingNumber "123", an empty
     * password, a null vanityId and isHost true give only the keys meetingNumber, isHost and
     * fromJoinButton. The outcome is only logged and nothing is returned.
     */
    public void joinMeetingOnZROnly(String meetingNumber, String password, String vanityId, boolean isHost) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils2.isEmptyOrNull(meetingNumber)) {
            map.put("meetingNumber", meetingNumber);
        }
        if (!StringUtils2.isEmptyOrNull(password)) {
            map.put("meetingPassword", password);
        }
        if (!StringUtils2.isEmptyOrNull(vanityId)) {
            map.put("vanityMeetingID", vanityId);
        }
        map.put("isHost", isHost);
        map.put("fromJoinButton", Boolean.TRUE);
        // The JSON field order follows HashMap iteration, not insertion order.
        String json = new Gson().toJson(map);
        // The JSON may contain the meeting password, so only its keys are logged.
        Logger2.e(TAG, " json data keys: " + map.keySet());
        byte[] bytes = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("join-meeting-from-zr-only")
                .setJsonParam(json)
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(bytes);
        // A missing result or event skips the check. Otherwise the event's JSON must be an object
        // with a boolean success field, or the Gson calls throw, and nothing here catches that.
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, " joinMeetingOnZROnly success:" + success);
        }
    }

    /**
     * Reads the meeting fields from the scheduled item. Unlike joinMeetingOnZROnly, it adds
     * joinMeetingDomain, eventDirectMeetingJoinUrl and isEventDirectMeeting and sends no
     * fromJoinButton. String fields that are null or empty are left out, and both booleans are
     * always sent.
     */
    public void joinMeetingFromZRAndAsCompanion(ScheduledMeetingItem scheduledMeetingItem) {
        Map<String, Object> map = new HashMap<>();
        String meetingNumber = String.valueOf(scheduledMeetingItem.getMeetingNo());
        if (!StringUtils2.isEmptyOrNull(meetingNumber)) {
            map.put("meetingNumber", meetingNumber);
        }
        String password = scheduledMeetingItem.getPassword();
        if (!StringUtils2.isEmptyOrNull(password)) {
            map.put("meetingPassword", password);
        }
        String vanityId = scheduledMeetingItem.getPersonalLink();
        if (!StringUtils2.isEmptyOrNull(vanityId)) {
            map.put("vanityMeetingID", vanityId);
        }
        String joinUrlDomain = scheduledMeetingItem.getmJoinUrlDomain();
        if (!StringUtils2.isEmptyOrNull(joinUrlDomain)) {
            map.put("joinMeetingDomain", joinUrlDomain);
        }
        String eventDirectMeetingJoinUrl = scheduledMeetingItem.getJoinMeetingUrl();
        if (!StringUtils2.isEmptyOrNull(eventDirectMeetingJoinUrl)) {
            map.put("eventDirectMeetingJoinUrl", eventDirectMeetingJoinUrl);
        }
        map.put("isEventDirectMeeting", scheduledMeetingItem.ismIsEventDirectMeeting());
        map.put("isHost", scheduledMeetingItem.isHostByLabel());
        String json = new Gson().toJson(map);
        // The JSON may contain the meeting password, so only its keys are logged.
        Logger2.e(TAG, " json data keys: " + map.keySet());
        byte[] bytes = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("join-meeting-from-zr-and-as-companion")
                .setJsonParam(json)
                .build()
                .toByteArray();
        // Same success handling as joinMeetingOnZROnly: the flag is only logged.
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(bytes);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, " joinMeetingOnZROnly success:" + success);
        }
    }

    /**
     * Map.of throws NullPointerException on a null value, and the number goes through
     * StringUtils2.safeString before it enters this single-key map.
     */
    public void joinMeetingOnZMCAndAsCompanion(String meetingNumber) {
        Map<String, Object> map = Map.of("meetingNumber", StringUtils2.safeString(meetingNumber));
        String s = new Gson().toJson(map);
        // Unlike the join methods above, this logs the full JSON, which holds only the meeting
        // number.
        Logger2.e(TAG, " json data:" + s);
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("connect-as-companion")
                .setJsonParam(s)
                .build()
                .toByteArray();

        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, " joinMeetingFromZRAndAsCompanion success:" + success);
        }
    }

    /**
     * Sends the same single meetingNumber payload as joinMeetingOnZMCAndAsCompanion, with the
     * "switch-meeting-to-my-device" action instead.
     */
    public void switchMeetingZR2C(String meetingNumber) {
        Map<String, Object> map = Map.of("meetingNumber", StringUtils2.safeString(meetingNumber));
        String s = new Gson().toJson(map);
        Logger2.e(TAG, " json data:" + s);
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("switch-meeting-to-my-device")
                .setJsonParam(s)
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, " switchMeetingZR2C success:" + success);
        }
    }

    /**
     * Mirrors switchMeetingZR2C with the "switch-meeting-to-zr" action. Success is logged, not
     * returned.
     */
    public void switchMeetingC2ZR(String meetingNumber) {
        Map<String, Object> map = Map.of("meetingNumber", StringUtils2.safeString(meetingNumber));
        String s = new Gson().toJson(map);
        Logger2.e(TAG, " json data:" + s);
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("switch-meeting-to-zr")
                .setJsonParam(s)
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, " switchMeetingC2ZR success:" + success);
        }
    }

    /**
     * Returns the success flag from the result, or false when there is no result or event. Map.of
     * rejects nulls, so url is replaced by an empty string, while appID and appName must be
     * non-null. fromConf becomes a boolean by equality with 1: 1 gives true, and 0 or 2 give
     * false.
     */
    public boolean openZoomAppOnZR(String appID, String appName, int fromConf, String url, boolean isOpenNewToConf) {
        boolean success = false;
        Map<String, Object> map = Map.of(
                "appId", appID,
                "appName", appName,
                "targetUrl", url == null ? "" : url,
                "fromConf", Boolean.valueOf(fromConf == 1),
                "isTransfer", Boolean.valueOf(isOpenNewToConf));
        String s = new Gson().toJson(map);
        Logger2.e(TAG, " json data:" + s);
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("open-apps-on-zr")
                .setJsonParam(s)
                .build()
                .toByteArray();
        // getInstance() returns this same singleton, since the private constructor is called only
        // from there.
        PTAppProtos.ServiceHubActionResult result = getInstance().executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, "openZoomAppOnZR success:" + success);
        }
        return success;
    }

    /**
     * docId must be non-null for Map.of. The reminder to ZRService is sent whenever an event comes
     * back, whatever the success value. With no result or no event it is skipped.
     */
    public void openWhiteboardOnZR(String docId) {
        Map<String, Object> map = Map.of("docId", docId);
        String json = new Gson().toJson(map);
        Logger2.e(TAG, " json data:" + json);
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("open-wb-on-zr")
                .setJsonParam(json)
                .build()
                .toByteArray();

        PTAppProtos.ServiceHubActionResult result = getInstance().executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            boolean success = jsonObject.get("success").getAsBoolean();
            Logger2.e(TAG, "openWhiteboardOnZR success:" + success);
            ZRService.getInstance().remindViewWhiteboardOnZRDoc(docId, null, true);
        }
    }

    public void saveWbOnZrAction(String docID, boolean auto) {
        // The auto argument travels under the key save.
        Map<String, Object> map = Map.of("docId", docID, "save", Boolean.valueOf(auto));
        String json = new Gson().toJson(map);
        Logger2.e(TAG, " json data:" + json);
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("save-wb-on-zr")
                .setJsonParam(json)
                .build()
                .toByteArray();

        // The result is discarded, so the caller learns nothing about the outcome.
        getInstance().executeServiceHubAction(input);
    }

    /**
     * Sends the action with an empty JSON parameter and returns nothing to the caller.
     */
    public void skipPromptPairedZR() {
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("skip-prompt-paired-zr")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
        }
    }

    /**
     * Reads the boolean enable field. It stays false when no result or event arrives.
     */
    public boolean isPairEnabledOnWeb() {
        boolean isEnabled = false;
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("is-pair-enabled-on-web")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            isEnabled = jsonObject.get("enable").getAsBoolean();
        }
        return isEnabled;
    }

    /**
     * isPZR, getSharingKey, getRoomDeviceId and getRoomName each send their own
     * "get-paired-zr-info" round trip and read one field of that reply. Reading several of these
     * fields therefore costs one native call per field.
     */
    public boolean isPZR() {
        boolean isPZR = false;
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-info")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            isPZR = jsonObject.get("isPZR").getAsBoolean();
        }
        return isPZR;
    }

    public String getSharingKey() {
        String sharingKey = "";
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-info")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            // Read as a string. The method returns an empty string when no result or event
            // arrives.
            sharingKey = jsonObject.get("sharingKey").getAsString();
        }
        return sharingKey;
    }

    public boolean isPaired() {
        boolean isPaired = false;
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("is-paired")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            isPaired = jsonObject.get("isPaired").getAsBoolean();
        }
        return isPaired;
    }

    /**
     * Updates and returns the object passed in rather than a new one. A null or empty JSON string
     * returns it untouched. Each of the three flags is set only when its key is present, so absent
     * keys keep the caller's values: for example, {"isSupportSwitchComputer":true} sets that flag
     * alone.
     */
    public PairedZRConfView.ConfAction getPairedZRConfAction(PairedZRConfView.ConfAction pairedZRConfAction) {
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-conf")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            String jsonData = result.getEvent().getJsonData();
            if (StringUtils2.isEmptyOrNull(jsonData)) {
                return pairedZRConfAction;
            }
            JsonElement root = JsonParser.parseString(jsonData);
            JsonObject jsonObject = root.getAsJsonObject();
            // The key is matched exactly as written, with the capital W.
            if (jsonObject.has("isSupportSWitchComputerOnly")) {
                pairedZRConfAction.setSupportSwitchComputerOnly(jsonObject.get("isSupportSWitchComputerOnly").getAsBoolean());
            }
            if (jsonObject.has("isSupportConnectCompanionMode")) {
                pairedZRConfAction.setSupportConnectCompanionMode(jsonObject.get("isSupportConnectCompanionMode").getAsBoolean());
            }
            if (jsonObject.has("isSupportSwitchComputer")) {
                pairedZRConfAction.setSupportSwitchComputer(jsonObject.get("isSupportSwitchComputer").getAsBoolean());
            }
        }
        return pairedZRConfAction;
    }

    /**
     * Shares the "get-paired-zr-conf" action with getPairedZRConfAction. Like that method, it
     * returns its default value for an empty JSON string.
     */
    public boolean isZrInMeeting() {
        boolean isInMeeting = false;
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-conf")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            String jsonData = result.getEvent().getJsonData();
            if (StringUtils2.isEmptyOrNull(jsonData)) {
                return isInMeeting;
            }
            JsonElement root = JsonParser.parseString(jsonData);
            JsonObject jsonObject = root.getAsJsonObject();
            // Once the JSON is non-empty, inMeeting must be present as a boolean for this read to
            // succeed.
            isInMeeting = jsonObject.get("inMeeting").getAsBoolean();
        }
        return isInMeeting;
    }

    /**
     * Returns the deviceID field, or an empty string without a result or event.
     */
    public String getRoomDeviceId() {
        String deviceId = "";
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-info")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            deviceId = jsonObject.get("deviceID").getAsString();
        }
        return deviceId;
    }

    /**
     * Returns the name field, or an empty string without a result or event.
     */
    public String getRoomName() {
        String name = "";
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-info")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            name = jsonObject.get("name").getAsString();
        }
        return name;
    }

    /**
     * Fills the passed item in two round trips and returns it. The "get-paired-zr-conf" request is
     * sent only after "get-paired-zr-info" returned an event, so without that event the item comes
     * back unchanged. If only the second call yields nothing, deviceId, name and resource are set,
     * but title and meetingNumber keep their old values.
     */
    public ZRMeetingItem getTransferZRMeetingItem(ZRMeetingItem zrMeetingItem) {
        byte[] input = PTAppProtos.ServiceHubActionInput.newBuilder()
                .setServiceId("zr-service")
                .setActionId("get-paired-zr-info")
                .setJsonParam("")
                .build()
                .toByteArray();
        PTAppProtos.ServiceHubActionResult result = executeServiceHubAction(input);
        if (result != null && result.getEvent() != null) {
            JsonElement root = JsonParser.parseString(result.getEvent().getJsonData());
            JsonObject jsonObject = root.getAsJsonObject();
            // deviceID, name and resource must all be present as strings in the info reply. The
            // setters run in this order, so a missing later field throws after the earlier ones
            // were already applied.
            zrMeetingItem.setDeviceId(jsonObject.get("deviceID").getAsString());
            zrMeetingItem.setName(jsonObject.get("name").getAsString());
            zrMeetingItem.setResource(jsonObject.get("resource").getAsString());

            byte[] actionInput = PTAppProtos.ServiceHubActionInput.newBuilder()
                    .setServiceId("zr-service")
                    .setActionId("get-paired-zr-conf")
                    .setJsonParam("")
                    .build()
                    .toByteArray();
            PTAppProtos.ServiceHubActionResult actionResult = executeServiceHubAction(actionInput);
            if (actionResult != null && actionResult.getEvent() != null) {
                JsonElement conference = JsonParser.parseString(actionResult.getEvent().getJsonData());
                JsonObject jsonObject1 = conference.getAsJsonObject();
                // title and meetingNumber come from the conference reply, not the info reply read
                // above.
                zrMeetingItem.setTitle(jsonObject1.get("title").getAsString());
                zrMeetingItem.setMeetingNumber(jsonObject1.get("meetingNumber").getAsString());
            }
        }
        return zrMeetingItem;
    }
}

package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.todo.models.NotificationSetting;
import com.brivitra.patientengagement.todo.utilities.TaskUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the notification settings call. The class has no explicit constructor, so keys
 * missing from the JSON keep the defaults below.
 */
public class GetNotificationSettingsServiceResponse {


    @SerializedName("ReceiveTaskReminders")
    private boolean _receiveTaskReminders = false;

    @SerializedName("UseDailyDigest")
    private boolean _useDailyDigest = false;

    /**
     * Kept as text and passed through unchanged. It is empty when the key is absent.
     */
    @SerializedName("DailyDigestTimeUTC")
    private String _dailyDigestTimeUTC = "";


    //The NotificationSetting object that the user can configure themselves.
    @SerializedName("Setting")
    private NotificationSetting _setting = new NotificationSetting();


    /**
     * Returns the user's configured NotificationSetting, or a setting built from the
     * legacy fields of this response when notifications aren't enabled for the context.
     *
     * @param notificationCompliantContext
     */
    public NotificationSetting getSettingsFor(PatientContext notificationCompliantContext){
        NotificationSetting setting;
        //Without notifications enabled, fall back to the legacy fields
        if (!TaskUtils.isNotificationEnabled(notificationCompliantContext)){
            // buildSettings makes a new object on each call, so changes to the returned setting
            // are not reflected in this response.
            setting = buildSettings();
        }else{
            //Otherwise use the configured setting
            setting = _setting;
        }
        return setting;
    }

    /**
     * Build a NotificationSetting object from this response's legacy fields.
     */
    public final NotificationSetting buildSettings(){
        //The single task reminder flag switches every reminder type
        NotificationSetting setting = new NotificationSetting(true);
        setting.setUseDailyDigest(_useDailyDigest);
        setting.setDailyDigestTimeUtc(_dailyDigestTimeUTC);
        setting.setTaskRemindersEnabled(_receiveTaskReminders);
        setting.setEmailReminders(_receiveTaskReminders);
        setting.setTextReminders(_receiveTaskReminders);
        setting.setPushReminders(_receiveTaskReminders);
        setting.setPhoneReminders(_receiveTaskReminders);
        return setting;
    }

}

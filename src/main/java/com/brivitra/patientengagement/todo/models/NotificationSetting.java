package com.brivitra.patientengagement.todo.models;

import com.google.gson.annotations.SerializedName;

/**
 * How the patient is reminded of their tasks: a daily digest at a time, and reminders by email,
 * text, push and phone. Built from the server's one reminder switch where the organization keeps
 * no settings per kind of task (fromSingleSwitch).
 */
public class NotificationSetting {

    private final transient boolean _fromSingleSwitch;

    @SerializedName("UseDailyDigest")
    private boolean _useDailyDigest;

    @SerializedName("DailyDigestTimeUTC")
    private String _dailyDigestTimeUtc;

    @SerializedName("TaskRemindersEnabled")
    private boolean _taskRemindersEnabled;

    @SerializedName("EmailReminders")
    private boolean _emailReminders;

    @SerializedName("TextReminders")
    private boolean _textReminders;

    @SerializedName("PushReminders")
    private boolean _pushReminders;

    @SerializedName("PhoneReminders")
    private boolean _phoneReminders;

    public NotificationSetting() {
        this(false);
    }

    public NotificationSetting(boolean fromSingleSwitch) {
        _fromSingleSwitch = fromSingleSwitch;
    }

    public void setUseDailyDigest(boolean useDailyDigest) {
        _useDailyDigest = useDailyDigest;
    }

    public void setDailyDigestTimeUtc(String dailyDigestTimeUtc) {
        _dailyDigestTimeUtc = dailyDigestTimeUtc;
    }

    public void setTaskRemindersEnabled(boolean taskRemindersEnabled) {
        _taskRemindersEnabled = taskRemindersEnabled;
    }

    public void setEmailReminders(boolean emailReminders) {
        _emailReminders = emailReminders;
    }

    public void setTextReminders(boolean textReminders) {
        _textReminders = textReminders;
    }

    public void setPushReminders(boolean pushReminders) {
        _pushReminders = pushReminders;
    }

    public void setPhoneReminders(boolean phoneReminders) {
        _phoneReminders = phoneReminders;
    }
}

package com.brivitra.patientengagement.todo.models;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.todo.utilities.TaskUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the different time zone preferences related to notifications.
 */
public class TimeZoneSetting {

    @SerializedName("NotificationTimeZoneTitle")
    private String _notificationTimeZoneTitle;

    @SerializedName("ServerTimeZoneTitle")
    private String _serverTimeZoneTitle;

    @SerializedName("AlertWhenTimeZoneDiffers")
    private boolean _alertWhenTimeZoneDiffers = false;

    @SerializedName("AvailableTimeZones")
    private List<String> _availableTimeZoneTitles = new ArrayList<>();

    /**
     * Both arguments must be non-null. Only their titles are stored, so the alert flag stays false
     * and the available list stays empty.
     */
    public TimeZoneSetting (TimeZoneInfo notificationTimeZone, TimeZoneInfo serverTimeZone) {
        _notificationTimeZoneTitle = notificationTimeZone.getTitle();
        _serverTimeZoneTitle = serverTimeZone.getTitle();
    }

    public TimeZoneSetting (String notificationTimeZoneTitle, String serverTimeZoneTitle, boolean alertWhenTimeZoneDiffers) {
        _notificationTimeZoneTitle = notificationTimeZoneTitle;
        _serverTimeZoneTitle = serverTimeZoneTitle;
        _alertWhenTimeZoneDiffers = alertWhenTimeZoneDiffers;
    }

    /**
     * Gson uses this no-argument constructor when deserializing, so any title key missing from the
     * JSON keeps the default title.
     */
    public TimeZoneSetting () {
        //Both titles start from the default time zone
        _notificationTimeZoneTitle = TaskUtils.getDefaultTimeZone().getTitle();
        _serverTimeZoneTitle = TaskUtils.getDefaultTimeZone().getTitle();
    }

    /**
     * The time zone used for notifications, or the default time zone if no title is set.
     */
    public TimeZoneInfo getNotificationTimeZone(){
        //If we don't have one we return the default
        return  StringUtils2.isNullOrWhiteSpace(_notificationTimeZoneTitle) ? TaskUtils.getDefaultTimeZone() : new TimeZoneInfo(_notificationTimeZoneTitle);
    }

    /**
     * The title of the notification time zone. A blank title is replaced with the
     * default time zone's title.
     */
    public String getNotificationTimeZoneTitle(){
        // The default title is written back to the field. Later reads and serialization then see
        // the default instead of the blank value.
        if (StringUtils2.isNullOrWhiteSpace(this._notificationTimeZoneTitle)){
            this._notificationTimeZoneTitle = TaskUtils.getDefaultTimeZone().getTitle();
        }
        return _notificationTimeZoneTitle;
    }


    /**
     * Unlike getNotificationTimeZoneTitle, this never stores the default. A blank server title
     * stays blank in the field.
     */
    public TimeZoneInfo getServerTimeZone(){
        return  StringUtils2.isNullOrWhiteSpace(_serverTimeZoneTitle) ? TaskUtils.getDefaultTimeZone() : new TimeZoneInfo(_serverTimeZoneTitle);
    }

    public boolean isAlertWhenTimeZoneDiffers(){
        return _alertWhenTimeZoneDiffers;
    }

    public void setNotificationTimeZone(TimeZoneInfo timeZone){
        _notificationTimeZoneTitle = timeZone.getTitle();
    }

    public void setNotificationTimeZoneTitle(String title){
        _notificationTimeZoneTitle = title;
    }

    public void setAlertWhenTimeZoneDiffers(boolean alertWhenTimeZoneDiffers){
        _alertWhenTimeZoneDiffers = alertWhenTimeZoneDiffers;
    }

    /**
     * Returns the field itself, so anything a caller adds or removes changes this setting.
     */
    public List getAvailableTimeZoneTitles(){
        return _availableTimeZoneTitles;
    }
}

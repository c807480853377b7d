/*
 * Carries the patient's tasks, health advisories and appointments plus notification and time zone
 * settings from one to-do fetch, filled from JSON through the serialized names. The private
 * constructor starts every list empty, so keys missing from the JSON leave empty lists rather than
 * null.
 */
package com.brivitra.patientengagement.todo.models.service;

import com.brivitra.patientengagement.todo.models.Appointment;
import com.brivitra.patientengagement.todo.models.HealthAdvisory;
import com.brivitra.patientengagement.todo.models.Task;
import com.brivitra.patientengagement.todo.models.TimeZoneInfo;
import com.brivitra.patientengagement.todo.models.TimeZoneSetting;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates the data received when fetching the patient's ToDo lists.
 */


public class GetToDoServiceResponse {

    /**
     * Defaults to true when the response has no IsNotifOn key.
     */
    @SerializedName("IsNotifOn")
    private boolean _isNotifOn = true;

    @SerializedName("Tasks")
    private List<Task> _tasks;

    @SerializedName("HealthAdvisories")
    private List<HealthAdvisory> _healthAdvisories;

    @SerializedName("Appointments")
    private List<Appointment> _appointments;

    /**
     * Starts from a TimeZoneSetting built on the default time zone for both titles.
     */
    @SerializedName("AdditionalTimeZoneSettings")
    private TimeZoneSetting _timeZoneSetting = new TimeZoneSetting();

    /**
     * Starts empty; nothing in this class adds to it.
     */
    public List extras;

    private GetToDoServiceResponse() {
        this._tasks = new ArrayList<>();
        this._healthAdvisories = new ArrayList<>();
        this._appointments = new ArrayList<>();
        this.extras = new ArrayList<>();
    }

    public List getAppointments() {
        return _appointments;
    }

    public List getHealthAdvisories() {
        return _healthAdvisories;
    }

    public List getTasks() {
        return _tasks;
    }

    public List getExtras() {
        return this.extras;
    }

    public boolean isNotifOn(){
        return this._isNotifOn;
    }

    public TimeZoneSetting getTimeZoneSetting(){
        // A fallback setting returned here is not stored, so changes made to it do not reach this
        // response.
        return _timeZoneSetting != null ? _timeZoneSetting : new TimeZoneSetting();
    }

    public void updateTimeZone(TimeZoneInfo timeZone){
        // Writes into the stored setting, the same object getTimeZoneSetting returns when it is
        // present.
        this._timeZoneSetting.setNotificationTimeZone(timeZone);
    }
}

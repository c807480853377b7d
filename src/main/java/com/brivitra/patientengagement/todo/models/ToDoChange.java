/*
 * Holds one change to a patient's to-do items, read from JSON through the serialized names and
 * passed between Android components as a Parcelable. After JSON parsing, buildActions turns the
 * raw ChangeActions entries into action objects; the Parcel constructor rebuilds the same list
 * directly. writeToParcel and the Parcel constructor must keep the same field order, since a
 * Parcel carries no field names.
 */
package com.brivitra.patientengagement.todo.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents changes made to a task.
 */

public class ToDoChange implements Parcelable {

    //region Parcelable
    public static final Parcelable.Creator<ToDoChange> CREATOR = new Parcelable.Creator<ToDoChange>() {

        @Override
        public ToDoChange createFromParcel(Parcel parcel) {
            return new ToDoChange(parcel);
        }

        @Override
        public ToDoChange[] newArray(int i) {
            return new ToDoChange[i];
        }
    };
    //endregion

    @SerializedName("ChangeID")
    private String _changeId;

    @SerializedName("ChangeDAT")
    private String _changeDAT;

    @SerializedName("ViewedByUser")
    private boolean _viewedByUser;

    @SerializedName("ChangeInstant")
    private Date _changeInstant;

    @SerializedName("ChangeReason")
    private List<String> _changeReason;

    /**
     * Raw entries from the ChangeActions key; they become action objects only when buildActions
     * converts them.
     */
    @SerializedName("ChangeActions")
    private List<ToDoChangeActionDummy> _dummyActions;

    /**
     * The getters never fill this list; buildActions or the Parcel constructor must populate it
     * before getActions or getItemsOfType is used.
     */
    public List actions;

    public ToDoChange() {
    }

    public ToDoChange(Parcel in) {
        this._changeId = in.readString();
        this._changeDAT = in.readString();
        // The flag travels as a one-element boolean array, matching what writeToParcel writes.
        boolean[] boolArr = new boolean[1];
        in.readBooleanArray(boolArr);
        this._viewedByUser = boolArr[0];
        this._changeInstant = new Date(in.readLong());
        this._changeReason = new ArrayList<>();
        in.readStringList(this._changeReason);
        List<TaskChangeAction> taskActions = new ArrayList<>();
        List<AppointmentChangeAction> appointmentActions = new ArrayList<>();
        // Task actions are read before appointment actions, as they were written, so the merged
        // list puts every task action ahead of every appointment action.
        in.readTypedList(taskActions, TaskChangeAction.CREATOR);
        in.readTypedList(appointmentActions, AppointmentChangeAction.CREATOR);
        this.actions = new ArrayList<>();
        this.actions.addAll(taskActions);
        this.actions.addAll(appointmentActions);
    }

    public List getActions() {
        return this.actions;
    }

    public String getChangeDat() {
        return _changeDAT;
    }

    public String getChangeId() {
        return _changeId;
    }

    public Date getChangeInstant() {
        return _changeInstant;
    }

    /**
     * Puts a newline between reason lines: ["Moved", "New room"] gives "Moved" and "New room" on
     * two lines, and an empty list gives an empty string.
     */
    public String getChangeReasonText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String part : _changeReason) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(part);
        }

        return stringBuilder.toString();
    }

    public boolean isViewedByUser(){
        return _viewedByUser;
    }

    /**
     * Replaces actions with one converted object per ChangeActions entry, in the same order.
     */
    public void buildActions(){
        this.actions = new ArrayList<>();
        for(int i = 0; i < _dummyActions.size(); i++){
            this.actions.add(_dummyActions.get(i).toAction());
        }
    }

    /**
     * Keeps the actions that are instances of itemClass, subclasses included, in list order.
     */
    public List getItemsOfType(Class itemClass) {
        List<ToDoChangeAction> actionsOfType = new ArrayList<>();
        for (int i = 0; i < this.actions.size(); i++) {
            if (itemClass.isInstance(this.actions.get(i))) {
                actionsOfType.add((ToDoChangeAction)this.actions.get(i));
            }
        }
        return actionsOfType;
    }

    public void setViewedByUser(boolean viewedByUser){
        this._viewedByUser = viewedByUser;
    }


    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this._changeId);
        parcel.writeString(this._changeDAT);
        parcel.writeBooleanArray(new boolean[]{this._viewedByUser});
        parcel.writeLong(this._changeInstant.getTime());
        parcel.writeStringList(this._changeReason);
        // Only task and appointment actions are written, each as its own typed list; actions of
        // any other class are left out of the Parcel.
        List<TaskChangeAction> taskActions = this.getItemsOfType(TaskChangeAction.class);
        List<AppointmentChangeAction> appointmentActions = this.getItemsOfType(AppointmentChangeAction.class);
        parcel.writeTypedList(taskActions);
        parcel.writeTypedList(appointmentActions);
    }
    //endregion

}

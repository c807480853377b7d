/*
 * Links one appointment and member to a calendar entry ID and records two flags: whether the entry
 * was added to a calendar and whether it was synced to a server. Unlike its neighbours it does not
 * implement Serializable, so Java serialization rejects it.
 */
package org.kp.tpmg.preventivecare.alpha.model;

public class ApptCalendarInfo {

	
	public String appointmentDate ;
	public String appointmentId;
	public String calendarId;
	public String mrn;
	/**
	 * Both flags start false and change only through their setters or direct field writes; nothing
	 * ties one to the other, so a synced entry need not be marked as added.
	 */
	public boolean isApptAddedToCalendar;
	public boolean isApptSyncToServer;

	public String getAppointmentDate() {
		return appointmentDate;
	}
	public String getAppointmentId() {
		return appointmentId;
	}
	public String getCalendarId() {
		return calendarId;
	}
	public String getMrn() {
		return mrn;
	}
	public boolean isApptAddedToCalendar() {
		return isApptAddedToCalendar;
	}
	public boolean isApptSyncToServer() {
		return isApptSyncToServer;
	}


	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}

	public void setCalendarId(String calendarId) {
		this.calendarId = calendarId;
	}

	public void setIsApptAddedToCalendar(boolean isApptAddedToCalendar) {
		this.isApptAddedToCalendar = isApptAddedToCalendar;
	}
	public void setIsApptSyncToServer(boolean isApptSyncToServer) {
		this.isApptSyncToServer = isApptSyncToServer;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}


}

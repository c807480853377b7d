/*
 * Collects the fields describing one questionnaire item: identifiers for the member, asset,
 * resource and appointment, display text, several status values and an attached alert banner.
 * Every field is public and is also reached through a getter and setter that store or return it as
 * is, with no validation, so a null stays null.
 */
package org.kp.tpmg.preventivecare.alpha.model;

import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;

public class QuestionnaireData {

	public String mrn;
	public String assetID;
	public String ifydResourceId;
	public String appointmentID;
	public String ifydMrn;
	public String assetTitle;
	public String type;
	public String name;
	/**
	 * status, statusCode and kpStatus are kept separately; setting one leaves the others
	 * untouched, so each must be filled on its own.
	 */
	public String status;
	public String iDs;
	public String statusCode;
	
	
	
	public String getMrn() {
		return mrn;
	}
	
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	
	public String getAssetID() {
		return assetID;
	}
	
	public void setAssetID(String assetID) {
		this.assetID = assetID;
	}
	
	public String getIfydResourceId() {
		return ifydResourceId;
	}
	
	public void setIfydResourceId(String ifydResourceId) {
		this.ifydResourceId = ifydResourceId;
	}
	
	public String getAppointmentID() {
		return appointmentID;
	}
	
	public void setAppointmentID(String appointmentID) {
		this.appointmentID = appointmentID;
	}
	
	public String getIfydMrn() {
		return ifydMrn;
	}
	
	public void setIfydMrn(String ifydMrn) {
		this.ifydMrn = ifydMrn;
	}
	
	public String getAssetTitle() {
		return assetTitle;
	}
	
	public void setAssetTitle(String assetTitle) {
		this.assetTitle = assetTitle;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Accessor names keep the field's lowercase i, giving getiDs and setiDs rather than getIDs.
	 */
	public String getiDs() {
		return iDs;
	}
	
	public void setiDs(String iDs) {
		this.iDs = iDs;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	
	
	public String appointmentDate;

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	/**
	 * Kept as a single string beside iDs; nothing here links the two.
	 */
	public String identifiers;

	public String getIdentifiers() {
		return identifiers;
	}

	public void setIdentifiers(String identifiers) {
		this.identifiers = identifiers;
	}
	public String kpStatus;

	public String getKpStatus() {
		return kpStatus;
	}

	public void setKpStatus(String kpStatus) {
		this.kpStatus = kpStatus;
	}
	public AppAlertsBanner interruptListInfo;

	public AppAlertsBanner getInterruptListInfo() {
		return interruptListInfo;
	}

	/**
	 * Stores the banner reference passed in, so later changes to that object show through this
	 * one.
	 */
	public void setInterruptListInfo(AppAlertsBanner interruptListInfo) {
		this.interruptListInfo = interruptListInfo;
	}
}

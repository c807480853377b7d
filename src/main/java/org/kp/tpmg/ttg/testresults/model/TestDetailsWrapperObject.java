/*
 * Holds the detail view of one test result as eighteen strings. These include flags such as
 * hasScans, isECG, isAbnormal, showFlag and isTimeNullInResultDateTime. They also include
 * components, scans and transcriptions, each flattened into a single text value. Values pass
 * through the plain getters and setters unchanged. Nothing parses the flags into booleans or
 * splits the lists into items.
 */
package org.kp.tpmg.ttg.testresults.model;

public class TestDetailsWrapperObject {

	public String recipients;
	public String comments;
	public String impression;
	public String narrative;
	public String addenda;
	/**
	 * The flags are strings, not booleans. An unset flag reads as null, and any truth test is a
	 * string comparison done by the caller.
	 */
	public String hasScans;
	public String isECG;
	/**
	 * Unlike the other fields, this one is the upper-case ID. Its setter's parameter iD differs
	 * only in case, which is why that assignment needs no this qualifier.
	 */
	public String ID;
	public String isAbnormal;
	/**
	 * resultDateTime and resultDateTimeInDetail are two independent strings. The class keeps no
	 * link between them or with isTimeNullInResultDateTime.
	 */
	public String resultDateTime;
	public String name;
	public String resultDateTimeInDetail;
	public String isTimeNullInResultDateTime;
	public String orderedBy;
	/**
	 * components, scans and transcriptions each hold one string, so whatever list they carry stays
	 * packed in a single value.
	 */
	public String components;
	public String scans;
	public String showFlag;
	public String transcriptions;
	

	public String getAddenda() {
		return addenda;
	}

	public String getComments() {
		return comments;
	}

	public String getComponents() {
		return components;
	}

	public String getHasScans() {
		return hasScans;
	}

	public String getID() {
		return ID;
	}

	public String getImpression() {
		return impression;
	}

	public String getIsAbnormal() {
		return isAbnormal;
	}

	public String getIsECG() {
		return isECG;
	}

	public String getIsTimeNullInResultDateTime() {
		return isTimeNullInResultDateTime;
	}

	public String getName() {
		return name;
	}

	public String getNarrative() {
		return narrative;
	}

	public String getOrderedBy() {
		return orderedBy;
	}

	public String getRecipients() {
		return recipients;
	}

	public String getResultDateTime() {
		return resultDateTime;
	}

	public String getResultDateTimeInDetail() {
		return resultDateTimeInDetail;
	}

	public String getScans() {
		return scans;
	}

	public String getShowFlag() {
		return showFlag;
	}

	public String getTranscriptions() {
		return transcriptions;
	}

	public void setAddenda(String addenda) {
		this.addenda = addenda;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setComponents(String components) {
		this.components = components;
	}

	public void setHasScans(String hasScans) {
		this.hasScans = hasScans;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setImpression(String impression) {
		this.impression = impression;
	}

	public void setIsAbnormal(String isAbnormal) {
		this.isAbnormal = isAbnormal;
	}

	public void setIsECG(String isECG) {
		this.isECG = isECG;
	}

	public void setIsTimeNullInResultDateTime(String isTimeNullInResultDateTime) {
		this.isTimeNullInResultDateTime = isTimeNullInResultDateTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNarrative(String narrative) {
		this.narrative = narrative;
	}

	public void setOrderedBy(String orderedBy) {
		this.orderedBy = orderedBy;
	}

	public void setRecipients(String recipients) {
		this.recipients = recipients;
	}

	public void setResultDateTime(String resultDateTime) {
		this.resultDateTime = resultDateTime;
	}

	public void setResultDateTimeInDetail(String resultDateTimeInDetail) {
		this.resultDateTimeInDetail = resultDateTimeInDetail;
	}

	public void setScans(String scans) {
		this.scans = scans;
	}

	public void setShowFlag(String showFlag) {
		this.showFlag = showFlag;
	}

	public void setTranscriptions(String transcriptions) {
		this.transcriptions = transcriptions;
	}
	
}

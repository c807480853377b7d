/*
 * Holds the full detail of one test result as Gson maps it from JSON. It has scalar facts such as
 * name, status, dates and flags, plus lists of nested Addenda, Comments, Components, Recipients,
 * Scans and Transcription entries. Every flag is a boxed Boolean, so a missing key reads as null,
 * not false. Three flags have two accessor pairs that read and write the same field, for example
 * getAbnormal and getIsAbnormal, so either name gives the same value. Each list starts null and
 * stays null when its key is absent.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestResultDetails {
    /**
     * Each list field below stays null until Gson finds its key, while an empty JSON array gives
     * an empty list. Null therefore means the key was absent, and empty means it was sent with no
     * entries.
     */
    @SerializedName("Addenda")
    @Expose
    public List<Addenda> addenda = null;
    @SerializedName("Comments")
    @Expose
    public List<Comments> comments = null;
    @SerializedName("Components")
    @Expose
    public List<Components> components = null;
    @SerializedName("ContactID")
    @Expose
    public String contactID;
    /**
     * HasScans is sent separately from the Scans list, and nothing here keeps the two consistent,
     * so a true flag can come with a null list.
     */
    @SerializedName("HasScans")
    @Expose
    public Boolean hasScans;
    @SerializedName("ID")
    @Expose
    public String iD;
    @SerializedName("Impression")
    @Expose
    public String impression;
    @SerializedName("IsAbnormal")
    @Expose
    public Boolean isAbnormal;
    @SerializedName("IsECG")
    @Expose
    public Boolean isECG;
    /**
     * This flag is read by both getIsTimeNullInResultDateTime and getTimeNullInResultDateTime, and
     * written by both matching setters. ResultDateTime itself stays unparsed text.
     */
    @SerializedName("IsTimeNullInResultDateTime")
    @Expose
    public Boolean isTimeNullInResultDateTime;
    @SerializedName("Name")
    @Expose
    public String name;
    /**
     * Typed as String, so Gson accepts a JSON string, number or boolean here as text. A JSON
     * object under this key makes parsing throw a JsonSyntaxException.
     */
    @SerializedName("Narrative")
    @Expose
    public String narrative;
    /**
     * OrderedBy is plain text here, unlike the nested OrderedByProvider object used in
     * HistoricalValue.
     */
    @SerializedName("OrderedBy")
    @Expose
    public String orderedBy;
    @SerializedName("Read")
    @Expose
    public Boolean read;
    @SerializedName("Recipients")
    @Expose
    public List<Recipients> recipients = null;
    @SerializedName("ResultDateTime")
    @Expose
    public String resultDateTime;
    @SerializedName("ResultNote")
    @Expose
    public String resultNote;
    @SerializedName("Scans")
    @Expose
    public List<Scans> scans = null;
    @SerializedName("ShowFlag")
    @Expose
    public Boolean showFlag;
    @SerializedName("Status")
    @Expose
    public String status;
    /**
     * Its elements are Transcription objects, each built by Gson from one item of the JSON array.
     */
    @SerializedName("Transcriptions")
    @Expose
    public List<Transcription> transcriptions = null;

    /**
     * Returns the same field as getIsAbnormal, so the two always agree.
     */
    public Boolean getAbnormal() {
        return this.isAbnormal;
    }

    public List<Addenda> getAddenda() {
        return this.addenda;
    }

    public List<Comments> getComments() {
        return this.comments;
    }

    public List<Components> getComponents() {
        return this.components;
    }

    public String getContactID() {
        return this.contactID;
    }

    /**
     * Returns the same isECG field as getIsECG.
     */
    public Boolean getECG() {
        return this.isECG;
    }

    public Boolean getHasScans() {
        return this.hasScans;
    }

    public String getID() {
        return this.iD;
    }

    public String getImpression() {
        return this.impression;
    }

    public Boolean getIsAbnormal() {
        return this.isAbnormal;
    }

    public Boolean getIsECG() {
        return this.isECG;
    }

    public Boolean getIsTimeNullInResultDateTime() {
        return this.isTimeNullInResultDateTime;
    }

    public String getName() {
        return this.name;
    }

    public String getNarrative() {
        return this.narrative;
    }

    public String getOrderedBy() {
        return this.orderedBy;
    }

    public Boolean getRead() {
        return this.read;
    }

    public List<Recipients> getRecipients() {
        return this.recipients;
    }

    public String getResultDateTime() {
        return this.resultDateTime;
    }

    public String getResultNote() {
        return this.resultNote;
    }

    public List<Scans> getScans() {
        return this.scans;
    }

    public Boolean getShowFlag() {
        return this.showFlag;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Returns the same field as getIsTimeNullInResultDateTime.
     */
    public Boolean getTimeNullInResultDateTime() {
        return this.isTimeNullInResultDateTime;
    }

    public List<Transcription> getTranscriptions() {
        return this.transcriptions;
    }

    /**
     * Writes the same field as setIsAbnormal, so whichever setter runs last wins.
     */
    public void setAbnormal(Boolean isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setAddenda(List<Addenda> addenda) {
        this.addenda = addenda;
    }

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public void setComponents(List<Components> components) {
        this.components = components;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    /**
     * Writes isECG, exactly as setIsECG does.
     */
    public void setECG(Boolean isECG) {
        this.isECG = isECG;
    }

    public void setHasScans(Boolean hasScans) {
        this.hasScans = hasScans;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setIsAbnormal(Boolean isAbnormal) {
        this.isAbnormal = isAbnormal;
    }

    public void setIsECG(Boolean isECG) {
        this.isECG = isECG;
    }

    public void setIsTimeNullInResultDateTime(Boolean isTimeNullInResultDateTime) {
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

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setRecipients(List<Recipients> recipients) {
        this.recipients = recipients;
    }

    public void setResultDateTime(String resultDateTime) {
        this.resultDateTime = resultDateTime;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    public void setScans(List<Scans> scans) {
        this.scans = scans;
    }

    public void setShowFlag(Boolean showFlag) {
        this.showFlag = showFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the same field as setIsTimeNullInResultDateTime.
     */
    public void setTimeNullInResultDateTime(Boolean isTimeNullInResultDateTime) {
        this.isTimeNullInResultDateTime = isTimeNullInResultDateTime;
    }

    public void setTranscriptions(List<Transcription> transcriptions) {
        this.transcriptions = transcriptions;
    }
}

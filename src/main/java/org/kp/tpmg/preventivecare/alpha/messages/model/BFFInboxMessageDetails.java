/*
 * Holds one inbox message's details as Gson maps them from JSON: body text, doctor and recipient
 * names, timestamps, identifiers, an attachment count, and nested lists of attachments, tasks and
 * viewers. Every field has @Expose and @SerializedName with a key equal to its field name,
 * including the spelling recepient. A Gson instance set to honour only exposed fields therefore
 * still reads all of them. Timestamps and the attachment count stay as raw strings, and nothing
 * here parses or checks them.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;

public class BFFInboxMessageDetails {

    /**
     * Gson leaves this null, not empty, when the JSON has no attachments key, so check it before
     * iterating.
     */
    @Expose
    @SerializedName("attachments")
    private List<MessageDetailAttchements> attachments;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * This is a primitive boolean, so a payload without canReply leaves it false.
     */
    @Expose
    @SerializedName("canReply")
    private boolean canReply;
    /**
     * The date text is stored exactly as received; no format is parsed or enforced here.
     */
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("doctorName")
    private String doctorName;
    @Expose
    @SerializedName("firstRead")
    private String firstRead;
    @Expose
    @SerializedName("messageID")
    private String messageID;
    @Expose
    @SerializedName("messageType")
    private String messageType;
    /**
     * Kept as a String, not a number, and never compared here with the size of the attachments
     * list.
     */
    @Expose
    @SerializedName("numberOfAttachments")
    private String numberOfAttachments;
    @Expose
    @SerializedName("recepient")
    private String recepient;
    /**
     * Like the other lists, this stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("tasks")
    private List<BFFInboxTasks> tasks;
    @Expose
    @SerializedName("transactionType")
    private String transactionType;
    @Expose
    @SerializedName("viewers")
    private List<BFFInboxViewers> viewers;

    public List<MessageDetailAttchements> getAttachments() {
        return attachments;
    }

    public String getBody() {
        return body;
    }

    public String getCreated() {
        return created;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getFirstRead() {
        return firstRead;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getNumberOfAttachments() {
        return numberOfAttachments;
    }

    public String getRecepient() {
        return recepient;
    }

    public List<BFFInboxTasks> getTasks() {
        return tasks;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public List<BFFInboxViewers> getViewers() {
        return viewers;
    }

    /**
     * Gson reads and writes the field itself, so this getter plays no part in parsing.
     */
    public boolean isCanReply() {
        return canReply;
    }

    public void setAttachments(List<MessageDetailAttchements> attachments) {
        this.attachments = attachments;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFirstRead(String firstRead) {
        this.firstRead = firstRead;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNumberOfAttachments(String numberOfAttachments) {
        this.numberOfAttachments = numberOfAttachments;
    }

    public void setTasks(List<BFFInboxTasks> tasks) {
        this.tasks = tasks;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }



}

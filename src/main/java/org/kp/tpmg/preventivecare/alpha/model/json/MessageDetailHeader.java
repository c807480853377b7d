package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are ignored. Every scalar value stays as a received string, and nothing here parses
 * dates or numbers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageDetailHeader implements Serializable {
    /**
     * Java serialization of this object also needs every element type in attributes and viewers to
     * be Serializable, or it throws NotSerializableException.
     */
    public static final long serialVersionUID = 1L;

    /**
     * @param system
     *            the system to set
     */
    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * @return the attributes
     */
    public List<MessageDetailHeaderAttributes> getAttributes() {
        return attributes;
    }

    /**
     * @return the created
     */
    public String getCreated() {
        return created;
    }

    /**
     * @return the firstRead
     */
    public String getFirstRead() {
        return firstRead;
    }

    /**
     * @return the folder
     */
    public String getFolder() {
        return folder;
    }

    /**
     * @return the fromAddress
     */
    public String getFromAddress() {
        return fromAddress;
    }

    /**
     * @return the messageID
     */
    public String getMessageID() {
        return messageID;
    }

    /**
     * @return the messageType
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * @return the numberOfAttachments
     */
    public String getNumberOfAttachments() {
        return numberOfAttachments;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @return the system
     */
    public String getSystem() {
        return system;
    }

    /**
     * @return the toAddress
     */
    public String getToAddress() {
        return toAddress;
    }

    /**
     * @return the transactionType
     */
    public String getTransactionType() {
        return transactionType;
    }

    /**
     * @return the viewers
     */
    public List<MessageDetailHeaderViewers> getViewers() {
        return viewers;
    }

    /**
     * @param attributes
     *            the attributes to set
     */
    public void setAttributes(List<MessageDetailHeaderAttributes> attributes) {
        this.attributes = attributes;
    }

    /**
     * @param created
     *            the created to set
     */
    public void setCreated(String created) {
        this.created = created;
    }

    /**
     * @param firstRead
     *            the firstRead to set
     */
    public void setFirstRead(String firstRead) {
        this.firstRead = firstRead;
    }

    /**
     * @param folder
     *            the folder to set
     */
    public void setFolder(String folder) {
        this.folder = folder;
    }

    /**
     * @param fromAddress
     *            the fromAddress to set
     */
    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    /**
     * @param messageID
     *            the messageID to set
     */
    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    /**
     * @param messageType
     *            the messageType to set
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * @param numberOfAttachments
     *            the numberOfAttachments to set
     */
    public void setNumberOfAttachments(String numberOfAttachments) {
        this.numberOfAttachments = numberOfAttachments;
    }

    /**
     * @param subject
     *            the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @param toAddress
     *            the toAddress to set
     */
    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    /**
     * @param transactionType
     *            the transactionType to set
     */
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * @param viewers
     *            the viewers to set
     */
    public void setViewers(List<MessageDetailHeaderViewers> viewers) {
        this.viewers = viewers;
    }

    /**
     * Key names match field names exactly, and renaming a field keeps its key while the annotation
     * is unchanged. attributes and viewers have no default and stay null when their keys are
     * missing; the getters hand back the live list.
     */
    @JsonProperty("attributes")
    public List<MessageDetailHeaderAttributes> attributes;
    /**
     * created and firstRead keep whatever format the service sends; parse them before comparing
     * them as dates.
     */
    @JsonProperty("created")
    public String created;
    @JsonProperty("firstRead")
    public String firstRead;
    @JsonProperty("folder")
    public String folder;
    @JsonProperty("fromAddress")
    public String fromAddress;
    @JsonProperty("messageID")
    public String messageID;
    @JsonProperty("messageType")
    public String messageType;
    /**
     * Kept as text, so parse it before comparing, and expect null when the key is absent.
     */
    @JsonProperty("numberOfAttachments")
    public String numberOfAttachments;
    @JsonProperty("subject")
    public String subject;
    @JsonProperty("system")
    public String system;
    @JsonProperty("toAddress")
    public String toAddress;

    @JsonProperty("transactionType")
    public String transactionType;

    @JsonProperty("viewers")
    public List<MessageDetailHeaderViewers> viewers;

}

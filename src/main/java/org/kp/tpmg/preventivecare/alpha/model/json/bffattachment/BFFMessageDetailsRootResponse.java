/*
 * Mirrors the JSON body of a message-details response. Gson fills each field from the key named in
 * its @SerializedName, nesting From and To objects, a list of Tasks and a list of attachment
 * entries typed by MessageDetailAttchements. Nothing here validates or converts values: dates and
 * times stay the strings sent, and every flag and code uses a wrapper type, so an absent key reads
 * as null. The getters hand back the stored references, so a caller that mutates a returned list
 * changes this object.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.bffattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailAttchements;

public class BFFMessageDetailsRootResponse {

	/**
	 * This field is null until Gson sees the "attachments" key. With no key the list stays null
	 * rather than empty, so callers must check before iterating.
	 */
	@SerializedName("attachments")
	@Expose
	private List<MessageDetailAttchements> attachments = null;
	@SerializedName("body")
	@Expose
	private String body;
	@SerializedName("bodyPreview")
	@Expose
	private String bodyPreview;
	@SerializedName("canCurrentUserView")
	@Expose
	private Boolean canCurrentUserView;
	@SerializedName("canReply")
	@Expose
	private Boolean canReply;
	@SerializedName("canUpload")
	@Expose
	private Boolean canUpload;
	/**
	 * Kept as the raw Integer code, with no mapping to the text in cannotReplyLabel here. A
	 * fractional JSON number in this key makes Gson fail with JsonSyntaxException.
	 */
	@SerializedName("cannotReplyEnum")
	@Expose
	private Integer cannotReplyEnum;
	@SerializedName("cannotReplyLabel")
	@Expose
	private String cannotReplyLabel;
	@SerializedName("communityId")
	@Expose
	private String communityId;
	@SerializedName("direction")
	@Expose
	private Integer direction;
	@SerializedName("formattedInstant")
	@Expose
	private String formattedInstant;
	@SerializedName("from")
	@Expose
	private From from;
	@SerializedName("hasAttachments")
	@Expose
	private Boolean hasAttachments;
	@SerializedName("hasIncompleteTask")
	@Expose
	private Boolean hasIncompleteTask;
	@SerializedName("hasIndeterminateLinks")
	@Expose
	private Boolean hasIndeterminateLinks;
	@SerializedName("htmlBody")
	@Expose
	private String htmlBody;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("inTransit")
	@Expose
	private Boolean inTransit;
	@SerializedName("includesDetails")
	@Expose
	private Boolean includesDetails;
	/**
	 * This field and formattedInstant, primaryDate and receivedDate are stored as the sent strings
	 * with no parsing, so any format check falls to whoever reads them.
	 */
	@SerializedName("instantUtc")
	@Expose
	private String instantUtc;
	@SerializedName("isLocal")
	@Expose
	private Boolean isLocal;
	/**
	 * Typed as Object, so Gson builds generic values: a JSON object becomes a map, an array
	 * becomes a list, and any number becomes a Double.
	 */
	@SerializedName("previewBodiesInMessageChain")
	@Expose
	private Object previewBodiesInMessageChain;
	@SerializedName("primaryDate")
	@Expose
	private String primaryDate;
	@SerializedName("receivedDate")
	@Expose
	private String receivedDate;
	@SerializedName("rtfBody")
	@Expose
	private String rtfBody;
	/**
	 * Elements are generic Gson values, as for previewBodiesInMessageChain, and the list is null
	 * when the key is absent.
	 */
	@SerializedName("smartTextAttachments")
	@Expose
	private List<Object> smartTextAttachments = null;
	@SerializedName("subject")
	@Expose
	private String subject;
	/**
	 * Each element is parsed into Tasks; the list is null if the key is missing and empty if the
	 * key is sent as [].
	 */
	@SerializedName("tasks")
	@Expose
	private List<Tasks> tasks = null;
	@SerializedName("to")
	@Expose
	private To to;
	@SerializedName("type")
	@Expose
	private Integer type;
	/**
	 * Declared as Object, like previewBodiesInMessageChain, so its shape is only known at run time
	 * and any cast must match what Gson built.
	 */
	@SerializedName("viewers")
	@Expose
	private Object viewers;
	@SerializedName("wasRead")
	@Expose
	private Boolean wasRead;

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public List<MessageDetailAttchements> getAttachments() {
		return attachments;
	}

	public String getBody() {
		return body;
	}
	
	public String getBodyPreview() {
		return bodyPreview;
	}

	/**
	 * Getters on Boolean fields like this one return null when the key was absent, so
	 * Boolean.TRUE.equals(...) avoids the NullPointerException that unboxing would throw.
	 */
	public Boolean getCanCurrentUserView() {
		return canCurrentUserView;
	}

	public Boolean getCanReply() {
		return canReply;
	}

	public Boolean getCanUpload() {
		return canUpload;
	}

	public Integer getCannotReplyEnum() {
		return cannotReplyEnum;
	}

	public String getCannotReplyLabel() {
		return cannotReplyLabel;
	}

	public String getCommunityId() {
		return communityId;
	}

	public Integer getDirection() {
		return direction;
	}

	public String getFormattedInstant() {
		return formattedInstant;
	}

	public From getFrom() {
		return from;
	}

	public Boolean getHasAttachments() {
		return hasAttachments;
	}

	public Boolean getHasIncompleteTask() {
		return hasIncompleteTask;
	}

	public Boolean getHasIndeterminateLinks() {
		return hasIndeterminateLinks;
	}

	public String getHtmlBody() {
		return htmlBody;
	}

	public String getId() {
		return id;
	}

	public Boolean getInTransit() {
		return inTransit;
	}

	public Boolean getIncludesDetails() {
		return includesDetails;
	}

	public String getInstantUtc() {
		return instantUtc;
	}

	public Boolean getIsLocal() {
		return isLocal;
	}

	public Object getPreviewBodiesInMessageChain() {
		return previewBodiesInMessageChain;
	}

	public String getPrimaryDate() {
		return primaryDate;
	}

	public String getReceivedDate() {
		return receivedDate;
	}

	public String getRtfBody() {
		return rtfBody;
	}

	public List<Object> getSmartTextAttachments() {
		return smartTextAttachments;
	}

	public String getSubject() {
		return subject;
	}

	public List<Tasks> getTasks() {
		return tasks;
	}

	public To getTo() {
		return to;
	}

	public Integer getType() {
		return type;
	}

	public Object getViewers() {
		return viewers;
	}

	public Boolean getWasRead() {
		return wasRead;
	}

	/**
	 * Stores the reference as given and accepts null. A null field is left out of the output when
	 * Gson serializes with its default of skipping nulls.
	 */
	public void setAttachments(List<MessageDetailAttchements> attachments) {
		this.attachments = attachments;
	}

	public void setBody(String body) {
		this.body = body;
	}
	
	public void setBodyPreview(String bodyPreview) {
		this.bodyPreview = bodyPreview;
	}

	public void setCanCurrentUserView(Boolean canCurrentUserView) {
		this.canCurrentUserView = canCurrentUserView;
	}

	public void setCanReply(Boolean canReply) {
		this.canReply = canReply;
	}

	public void setCanUpload(Boolean canUpload) {
		this.canUpload = canUpload;
	}

	public void setCannotReplyEnum(Integer cannotReplyEnum) {
		this.cannotReplyEnum = cannotReplyEnum;
	}

	public void setCannotReplyLabel(String cannotReplyLabel) {
		this.cannotReplyLabel = cannotReplyLabel;
	}

	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public void setFormattedInstant(String formattedInstant) {
		this.formattedInstant = formattedInstant;
	}

	public void setFrom(From from) {
		this.from = from;
	}

	public void setHasAttachments(Boolean hasAttachments) {
		this.hasAttachments = hasAttachments;
	}

	public void setHasIncompleteTask(Boolean hasIncompleteTask) {
		this.hasIncompleteTask = hasIncompleteTask;
	}

	public void setHasIndeterminateLinks(Boolean hasIndeterminateLinks) {
		this.hasIndeterminateLinks = hasIndeterminateLinks;
	}

	public void setHtmlBody(String htmlBody) {
		this.htmlBody = htmlBody;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInTransit(Boolean inTransit) {
		this.inTransit = inTransit;
	}

	public void setIncludesDetails(Boolean includesDetails) {
		this.includesDetails = includesDetails;
	}

	public void setInstantUtc(String instantUtc) {
		this.instantUtc = instantUtc;
	}

	public void setIsLocal(Boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setPreviewBodiesInMessageChain(Object previewBodiesInMessageChain) {
		this.previewBodiesInMessageChain = previewBodiesInMessageChain;
	}

	public void setPrimaryDate(String primaryDate) {
		this.primaryDate = primaryDate;
	}

	public void setReceivedDate(String receivedDate) {
		this.receivedDate = receivedDate;
	}

	public void setRtfBody(String rtfBody) {
		this.rtfBody = rtfBody;
	}

	public void setSmartTextAttachments(List<Object> smartTextAttachments) {
		this.smartTextAttachments = smartTextAttachments;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTasks(List<Tasks> tasks) {
		this.tasks = tasks;
	}

	public void setTo(To to) {
		this.to = to;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setViewers(Object viewers) {
		this.viewers = viewers;
	}

	public void setWasRead(Boolean wasRead) {
		this.wasRead = wasRead;
	}

}

package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationData;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

/**
 * Model class for Doctor Message MyChart items in the HMP feed
 */
public class MessageFeedItem extends FeedItem implements ProviderImageSource {

    // Sender User ID
    @SerializedName("SenderSerId")
    private String _senderSerId;

    // Sender User Image
    @SerializedName("SenderPhotoUrl")
    private String _senderPhotoUrl;

    // Sender User Display Name
    @SerializedName("SenderDisplayText")
    private String _senderDisplayText;

    // Message Subject
    @SerializedName("SubjectDisplayText")
    private String _subjectDisplayText;

    // Message Body Preview
    @SerializedName("BodyPreviewDisplayText")
    private String _bodyPreviewDisplayText;

    // Flag indicating whether or not message preview is active
    @SerializedName("HasNoPreview")
    private boolean _hasNoPreview;

    // Blob key of the sender's photo
    @SerializedName("SenderPhotoBlobKey")
    private String _senderPhotoBlobKey;

    /**
     * Returns the {@link Action} to be performed when the item is interacted with.  This will be {@code null} if no action should be performed.
     *
     * @return The action to perform on interaction
     */
    @Override
    public Action getPrimaryAction() {
        // uri starts empty, so an action whose uri is null comes back with an empty uri; one that
        // matches neither pattern keeps its own.
        Action action = _primaryAction;
        String uri = "";
        if(action != null) {
            // Use Regex to check case insensitively before replacing.
            if(action.getUri() != null) {
                uri = action.getUri();
                // "Messaging/Review" is tested first and case-insensitively. A uri holding both
                // patterns has only this one rewritten, e.g. "x/messaging/review?id=1" becomes
                // "x/legacymessagedetail?id=1".
                if(Pattern.compile(Pattern.quote("Messaging/Review"), Pattern.CASE_INSENSITIVE).matcher(action.getUri()).find()) {
                    uri = action.getUri().replaceAll("(?i)" + Pattern.quote("Messaging/Review"), "legacymessagedetail");
                } else if(Pattern.compile(Pattern.quote("messagedetail"), Pattern.CASE_INSENSITIVE).matcher(action.getUri()).find()) {
                    uri = action.getUri().replaceAll("(?i)" + Pattern.quote("messagedetail"), "legacymessagedetail");
                }
            }
        }

        // The null check comes after the rewrite block, which already skips null actions. A
        // missing primary action yields null.
        if(action == null) {
            return null;
        }

        // A new Action is built on every call and _primaryAction is never modified, so repeated
        // calls rewrite the stored uri afresh instead of compounding.
        return new Action(uri, action.getDisplayText(), action.getType(), action.getIconKey());
    }

    /**
     * Checks whether the sender photo is stored on blob.
     *
     * @return {@code true} if image-url is on blob, {@code false} otherwise
     */
    @Override
    public boolean hasImageOnBlob() {
        return isBlobPhoto();
    }

    /**
     * Checks whether the message has a preview.
     *
     * @return {@code true} if no preview, {@code false} otherwise
     */
    public boolean hasNoPreview() {
        return _hasNoPreview;
    }

    /**
     * Returns the {@link OrganizationData} of the organization which has generated this feed item, or null if it is not a CE feed item
     *
     * @return An {@link OrganizationData} detailing the CE organization, or null
     */
    @Override
    public OrganizationData getOrganization() {
        return getCareEverywhereInformation();
    }

    /**
     * Returns the layout ID used to render this view holder.
     *
     * @return Layout ID of the item view
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_message;
    }

    /**
     * Tells if MyChart owned photo in blob is complete.
     *
     * @return True if the sender has both a photo blob key and a user ID, false otherwise.
     */
    private boolean isBlobPhoto() {
        // Both values must be non-blank. A blob key without a sender id counts as not on blob.
        return !StringUtils2.isNullOrWhiteSpace(_senderPhotoBlobKey) && !StringUtils2.isNullOrWhiteSpace(getSenderSerId());
    }

    /**
     * @return Gets the sender user ID
     */
    @Override
    public String getProviderID() {
        return getSenderSerId();
    }

    /**
     * @return Gets the sender image URL
     */
    @Override
    public String getImageURL() {
        return getSenderPhotoUrl();
    }

    /**
     * @return Gets the sender user name
     */
    public String getSenderDisplayText() {
        return _senderDisplayText;
    }

    /**
     * @return Gets the message subject
     */
    public String getSubjectDisplayText() {
        return _subjectDisplayText;
    }

    /**
     * @return Gets the message body's preview text
     */
    public String getBodyPreviewDisplayText() {
        return _bodyPreviewDisplayText;
    }

    /**
     * @return Gets the sender user id
     */
    private String getSenderSerId() {
        return _senderSerId;
    }

    /**
     * @return Gets the sender user image URL
     */
    private String getSenderPhotoUrl() {
        return _senderPhotoUrl;
    }

    /**
     * @return Always true for messages
     */
    @Override
    public boolean isProviderIdEncrypted() {
        // Returned regardless of the item's data.
        return true;
    }
}

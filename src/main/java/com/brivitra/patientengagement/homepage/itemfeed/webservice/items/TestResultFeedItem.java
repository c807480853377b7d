package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationData;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Model class for Care Provider Test Result MyChart items in the HMP feed
 */
public class TestResultFeedItem extends FeedItem implements ProviderImageSource {

    /**
     * Preview comment
     */
    @SerializedName("CommentPreviewDisplayText")
    private String _commentPreviewDisplayText;
    /**
     * Provider User Display Name
     */
    @SerializedName("ProviderDisplayText")
    private String _providerDisplayText;
    /**
     * Provider User Image
     */
    @SerializedName("ProviderPhotoUrl")
    private String _providerPhotoUrl;
    /**
     * Provider User ID
     */
    @SerializedName("ProviderSerId")
    private String _providerSerId;
    /**
     * Text listing associated test results
     */
    @SerializedName("ResultDetailsDisplayText")
    private String _resultDetailsDisplayText;
    /**
     * Blob key of the provider's photo
     */
    @SerializedName("ProviderPhotoBlobKey")
    private String _providerPhotoBlobKey;

    /**
     * Checks whether the provider photo is stored on blob.
     *
     * @return {@code true} if image-url is on blob, {@code false} otherwise
     */
    @Override
    public boolean hasImageOnBlob() {
        return isBlobPhoto();
    }

    /**
     * Checks whether the test result has a comment.
     *
     * @return {@code true} if test result has a comment, {@code false} otherwise
     */
    public boolean hasComment() {
        // A comment made only of whitespace counts as no comment.
        String comment = getCommentPreviewDisplayText();
        return !StringUtils2.isNullOrWhiteSpace(comment);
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
        return R.layout.wp_hmp_feed_test_result;
    }

    /**
     * Tells if MyChart owned photo in blob is complete.
     *
     * @return True if the provider has both a photo blob key and a user ID, false otherwise.
     */
    private boolean isBlobPhoto() {
        // The blank check runs on the raw, still URL-encoded id, not on the decoded value that
        // getProviderID returns.
        return !StringUtils2.isNullOrWhiteSpace(_providerPhotoBlobKey) && !StringUtils2.isNullOrWhiteSpace(_providerSerId);
    }

    /**
     * @return Text listing test results associated with this TestResultFeedItem
     */
    public String getResultDetailsDisplayText() {
        return _resultDetailsDisplayText;
    }

    /**
     * @return Preview comment
     */
    public String getCommentPreviewDisplayText() {
        return _commentPreviewDisplayText;
    }

    /**
     * @return The full name of associated provider
     */
    public String getProviderDisplayText() { return _providerDisplayText; }

    /**
     * @return The photo URL of associated provider
     */
    @Override
    public String getImageURL() {
        return getProviderPhotoUrl();
    }

    /**
     * @return The ID of associated provider
     */
    @Override
    public String getProviderID() {
        return getProviderSerId();
    }

    /**
     * @return Provider photo URL stored in the FeedItem object
     */
    private String getProviderPhotoUrl() {
        return _providerPhotoUrl;
    }

    /**
     * @return Returns the provider's serId.  The provider serId string received in the JSON is URL encoded and must be decoded using URLDecoder.decode
     */
    private String getProviderSerId() {
        String result = null;
        try {
            // Decoding turns %XX sequences into UTF-8 characters and '+' into a space, e.g.
            // "a%2Bb" becomes "a+b" while "a+b" becomes "a b".
            result = URLDecoder.decode(_providerSerId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this branch is not expected to run. If it
            // did, the method would return null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return Always true for test results
     */
    @Override
    public boolean isProviderIdEncrypted() {
        // Returned regardless of the item's data.
        return true;
    }
}

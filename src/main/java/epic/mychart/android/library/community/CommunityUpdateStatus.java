/*
 * Holds one organization's entry from the community update status answer, which Gson fills from
 * the JSON keys named in the annotations; the class has only getters, so nothing here sets its
 * fields.
 */
package epic.mychart.android.library.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How the update of one linked organization's data ended: 1 updated, 0 unchanged (still
 * updating), -1 failed.
 */
public class CommunityUpdateStatus implements Serializable {

    @SerializedName("OrganizationID")
    private String organizationId;

    @SerializedName("OrganizationName")
    private String organizationName;

    @SerializedName("OrganizationDetail")
    private String organizationDetail;

    /**
     * When the key is absent from the JSON, the field keeps Java's default of 0.
     */
    @SerializedName("ResultCode")
    private int resultCode;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrganizationDetail() {
        return organizationDetail;
    }

    public int getResultCode() {
        return resultCode;
    }
}

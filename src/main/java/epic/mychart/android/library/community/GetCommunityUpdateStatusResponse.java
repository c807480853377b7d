package epic.mychart.android.library.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a community update status request: one status for each linked
 * organization whose data was being updated.
 */
public class GetCommunityUpdateStatusResponse implements Serializable {

    @SerializedName("Statuses")
    private ArrayList<CommunityUpdateStatus> statuses = new ArrayList<>();

    public List<CommunityUpdateStatus> getStatuses() {
        return statuses == null ? new ArrayList<>() : statuses;
    }
}

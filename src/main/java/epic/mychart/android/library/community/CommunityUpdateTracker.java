package epic.mychart.android.library.community;

import android.content.Context;

import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;

import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.CommunityUtil;

/**
 * Follows the update of the linked organizations' (community) data: asks the server how the
 * updates stand (the answer arrives as CommunityUtil's community-data-updating broadcast), keeps
 * the organizations whose result was already announced so that a later poll does not announce
 * them again, and tells the screens that show linked data when the update has settled (the
 * community connection update broadcast).
 */
public final class CommunityUpdateTracker {

    private static final CommunityUpdateTracker INSTANCE = new CommunityUpdateTracker();

    private final List<String> handledOrganizations = new ArrayList<>();
    private Context context;

    private CommunityUpdateTracker() {
    }

    public static CommunityUpdateTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the server for the status of the organizations still updating; the answer, or the
     * failure, is broadcast with CommunityUtil.broadcastCommunityDataUpdating.
     */
    public static void requestUpdateStatus(Context context) {
        final Context appContext = context.getApplicationContext();
        UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        if (userContext == null) {
            CommunityUtil.broadcastCommunityDataUpdating(appContext, null, false);
            return;
        }
        WebServiceClient.createCall(userContext, "GetCommunityUpdateStatus", GetCommunityUpdateStatusResponse.class)
                .addParameter("OrganizationIDs", CommunityUtil.getCommunityDataPrefsKeys(appContext))
                .setCompleteListener(response -> CommunityUtil.broadcastCommunityDataUpdating(appContext, response, true))
                .setErrorListener(error -> CommunityUtil.broadcastCommunityDataUpdating(appContext, null, false))
                .run();
    }

    /**
     * Keeps the context that notifyStatusChanged broadcasts with. The result code and the
     * organization id (setLastOrganizationId) are kept nowhere: nothing in the tree reads them.
     */
    public synchronized void setLastResultCode(Context context, int resultCode) {
        this.context = context.getApplicationContext();
    }

    public void setLastOrganizationId(String organizationId) {
    }

    public synchronized boolean isOrganizationHandled(String organizationId) {
        return handledOrganizations.contains(organizationId);
    }

    public synchronized void setHandledOrganizations(List<String> organizationIds) {
        handledOrganizations.clear();
        handledOrganizations.addAll(organizationIds);
    }

    /** Tells the screens that show linked organizations' data that the update has settled. */
    public void notifyStatusChanged() {
        Context target;
        synchronized (this) {
            target = context;
        }
        if (target != null) {
            CommunityUtil.broadcastConnectionUpdate(target);
        }
    }
}

/*
 * Runs a web workflow tied to a message, such as a questionnaire or an appointment ticket, inside
 * a web view. createIntent packs the mode, message id, task id and organization into extras.
 * processIntent unpacks them, derives the button type and title from the mode, and loads the page
 * for that mode with mid and task parameters for that organization. Reaching a workflow URL
 * finishes the questionnaire modes with a result, and leaving the flow steps back through web
 * history before logging out.
 */
package epic.mychart.android.library.messages;

import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.TextUtil;
import com.brivitra.patientengagement.core.mychartweb.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for web tasks available in messages... scheduling appointments
 * and filling out questionnaires.
 */
public class WebMessageTasksActivity extends JavaScriptWebViewActivity {
    /**
     * Workflow name from the intent; it is null until processIntent runs.
     */
    protected String mode = null;

    /**
     * Returns null instead of an intent when no context is given.
     */
    public static Intent createIntent(Context c, String mode, String messageId, String taskId, OrganizationInfo organizationInfo) {
        if (c == null) {
            return null;
        }
        Intent intent = new Intent(c, WebMessageTasksActivity.class);
        intent.putExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#modekey", mode);
        intent.putExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#messageidkey", messageId);
        intent.putExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#taskidkey", taskId);
        intent.putExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#orgkey", organizationInfo);

        return intent;
    }

    @Override
    public void processIntent(Intent intent) {
        super.processIntent(intent);
        mode = intent.getStringExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#modekey");
        String messageId = intent.getStringExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#messageidkey");
        String taskId = intent.getStringExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#taskidkey");
        organizationInfo = intent.getParcelableExtra("epic.mychart.android.library.appointments.WebMessageTasksActivity#orgkey");
        // Without organization extras, an empty, non-external organization is used so later calls
        // still have an object to read.
        if (organizationInfo == null) {
            organizationInfo = new OrganizationInfo("", "", false);
        }

        // A null mode is treated as empty, which maps to button type 0 and an empty title.
        buttonType = getModeType(mode == null ? "" : mode);
        title = getModeTitle(mode == null ? "" : mode);

        loadingContainer = findViewById(R.id.Loading_Container);

        // A blank mode shows a server error instead of loading any page.
        if (StringUtils2.isNullOrWhiteSpace(mode)) {
            showServerError();
        } else {

            // Each id becomes a parameter only when it is non-empty; for example, a message id
            // with no task id yields only mid.
            List<Parameter> paramList = new ArrayList<>();
            if (!TextUtil.isNullOrEmpty((CharSequence) messageId))
                paramList.add(new Parameter("mid", messageId));
            if (!TextUtil.isNullOrEmpty((CharSequence) taskId))
                paramList.add(new Parameter("task", taskId));

            // Load the web view
            loadUrlWithOrganization(mode, paramList, true, organizationInfo.isExternal(), organizationInfo.getOrganizationID());
        }
    }

    @Override
    public void handleWorkflowUrl(String url) {
        super.handleWorkflowUrl(url);

        // Only the questionnaire modes finish on a workflow URL, returning true; a Ticket flow
        // stays open.
        if (mode.equalsIgnoreCase("Questionnaire") || mode.equalsIgnoreCase("HistoryQuestionnaire")) {
            finishWithResult(true);
        }
    }

    @Override
    public void exitWorkflow() {
        // Go back within the web flow while possible; otherwise leave it
        if (webView.canGoBack()) {
            webView.goBack();
            backPending.set(false);
        } else {
            performLogout();
        }
    }

    /**
     * Matching ignores case: both questionnaire modes give 2, Ticket gives 1, and any other mode
     * gives 0.
     */
    public int getModeType(String mode) {
        if (mode.equalsIgnoreCase("Questionnaire")) {
            return 2;
        } else if (mode.equalsIgnoreCase("HistoryQuestionnaire")) {
            return 2;
        } else if (mode.equalsIgnoreCase("Ticket")) {
            return 1;
        }

        return 0;
    }

    public String getModeTitle(String mode) {
        if (mode.equalsIgnoreCase("Questionnaire")) {
            return BaseFeatureType.QUESTIONNAIRES.getName(this);
        } else if (mode.equalsIgnoreCase("HistoryQuestionnaire")) {
            return BaseFeatureType.QUESTIONNAIRES.getName(this);
        } else if (mode.equalsIgnoreCase("Ticket")) {
            return BaseFeatureType.WEB_SCHEDULE_APPOINTMENT.getName(this);
        }
        return "";
    }

    /**
     * Hands back presses to checkChildOrgPopup instead of stepping through web history here.
     */
    @Override
    public void goBackInWebView() {
        checkChildOrgPopup();
    }

    /**
     * Uses the title that getModeTitle produced in processIntent.
     */
    @Override
    public void setupViews() {
        setTitle(title);
    }
}

/*
 * Hosts the medications list in one container, under the tag "MED_ACTIVITY_FRAGMENT_TAG". It shows
 * a MyChartWebViewFragment when the MO_MEDICATIONS service is available and the web app is
 * enabled, and a native MedicationsFragment when the service is not available. A local broadcast
 * receiver is registered in onCreate and unregistered in onDestroy; on a refill or community
 * connection update it reloads the tagged web fragment. Back and close requests go first to the
 * tagged fragment, then to the back stack, and otherwise reset MedicationsState and leave. The
 * static factories build launch intents whose refill extras initWebviewFragment reads back.
 */
package epic.mychart.android.library.medications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.WebViewComponent;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.models.AlertModel;
import epic.mychart.android.library.alerts.models.RefillAlert;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.webapp.LoginTokenRequester;

import java.util.ArrayList;

/**
 * MedicationsActivity class
 * Hosts the medications list, either as a web view or as a native fragment.
 */
public class MedicationsActivity extends TitledMyChartActivity implements ComponentHost {

    /**
     * Fragment container, found in setupViews; onOffsetChanged resizes its bottom margin, and it
     * is null until setupViews runs.
     */
    private ConstraintLayout constraintLayout;

    /**
     * Each activity instance owns its receiver, so registering and unregistering the same object
     * stay paired.
     */
    private final BroadcastReceiver mRefillReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = BroadcastFilters.unwrapAction(intent);
            switch (action) {
                // These two cases must match the actions listed in buildIntentFilter; an action
                // added to one place and not the other is never refreshed.
                case "epic.mychart.android.library.broadcast.CommunityUtil#ACTION_COMMUNITY_MEDICATIONS_REFILL":
                case "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_COMMUNITY_CONNECTION_UPDATE":
                    // Refresh webview fragment
                    refreshFromBroadcast(MedicationsActivity.this);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Reloads the web view fragment of the given activity.
     */
    public static void refreshFromBroadcast(final MedicationsActivity activity) {
        // Goes through the instance because the receiver is an anonymous inner class; see
        // reloadFragment for the case where nothing happens.
        activity.reloadFragment();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_med_activity;
    }

    @Override
    public void setupViews() {
        setTitle(BaseFeatureType.MEDICATIONS_LIST.getName(this));
        constraintLayout = ((ConstraintLayout)findViewById(R.id.wp_med_activity_constraint_layout));
    }

    @Override
    public boolean launchesH2GContextLocally() {
        // Both launch-context checks return the same service test as the fragment choice in
        // initWebviewFragment, so they agree with which fragment is shown.
        return AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS);
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered after super.onCreate, and undone in onDestroy, so the receiver never outlives
        // the activity.
        BroadcastManager.registerLocalReceiver(this, mRefillReceiver, buildIntentFilter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BroadcastManager.unregisterReceiver(this, mRefillReceiver);
    }

    private IntentFilter buildIntentFilter() {
        ArrayList<String> actionList = new ArrayList<>();
        actionList.add("epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_COMMUNITY_CONNECTION_UPDATE");
        actionList.add("epic.mychart.android.library.broadcast.CommunityUtil#ACTION_COMMUNITY_MEDICATIONS_REFILL");
        return BroadcastFilters.intentFilterOf(actionList);
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Runs after the base setup, so the container view from wp_med_activity exists when
        // fragments are added to it.
        initWebviewFragment();
    }

    private void initWebviewFragment() {
        FragmentManager fm = getSupportFragmentManager();
        String medsActivityTag = "MED_ACTIVITY_FRAGMENT_TAG";
        // A fragment restored by the FragmentManager after recreation is found here by tag, and
        // the instanceof checks below then skip adding a second one.
        Fragment medsActivityFragment = fm.findFragmentByTag(medsActivityTag);
        // Service available but web app disabled adds no fragment at all; only a missing service
        // selects the native list.
        if (AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS)) {
            if(LoginTokenRequester.isWebAppEnabled(false)) {
                // Set by createIntentForAlert and createIntentWithMode; both are null when the
                // activity is started from a plain createIntentForPatient intent.
                String mode = getIntent().getStringExtra("MED_REFILL_MODE");
                String singlePrescriptionToRefill = getIntent().getStringExtra("MED_REFILL_RXID");
                ArrayList<Parameter> parameters = new ArrayList<>();

                // Always added, with a null value when no prescription id was put on the intent.
                parameters.add(new Parameter("selectedPrescriptionIDs", singlePrescriptionToRefill));

                // Only the mode "medrefill", in any case, adds rx=1; createIntentForAlert alone
                // leaves the mode "medslist", so rx is added only through createIntentWithMode.
                if ("medrefill".equalsIgnoreCase(mode)) {
                    parameters.add(new Parameter("rx", "1"));
                }
                // Of the caller's query parameters only those named eorgID are carried over; each
                // match is appended, so two eorgID entries produce two parameters.
                ArrayList<com.brivitra.patientengagement.core.mychartweb.Parameter> oldParams = getIntent().getParcelableArrayListExtra("queryparameters");
                if (oldParams != null) {
                    for (com.brivitra.patientengagement.core.mychartweb.Parameter param : oldParams) {
                        if (param.getName().equals("eorgID")) {
                            parameters.add(new Parameter("eorgID", param.getValue()));
                        }
                    }
                }
                if (!(medsActivityFragment instanceof MyChartWebViewFragment)) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    UserContext userContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
                    PatientContext patientContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser(), AppEnvironment.getCurrentPatient());
                    // With no user context the transaction is never committed and the container
                    // stays empty; a null patient context is passed on as it is.
                    if (userContext != null) {
                        Fragment fragment = MyChartWebViewFragment.newInstance(new MyChartWebArgs(userContext, patientContext, "medslist", parameters), new MedicationsWebViewManager(), null, MyChartWebViewFragment.ButtonStyle.CLOSE);
                        transaction.add(R.id.wp_med_activity_constraint_layout, fragment, medsActivityTag);
                        transaction.commit();
                    }
                }
            }
        } else {
            // Native path: reuses a restored MedicationsFragment, otherwise adds a new one under
            // the same tag.
            if (!(medsActivityFragment instanceof MedicationsFragment)) {
                FragmentTransaction transaction = fm.beginTransaction();
                medsActivityFragment = MedicationsFragment.newInstance();
                transaction.add(R.id.wp_med_activity_constraint_layout, medsActivityFragment, medsActivityTag);
                transaction.commit();
            }
        }
    }

    private void reloadFragment() {
        FragmentManager fm = getSupportFragmentManager();
        String medsActivityTag = "MED_ACTIVITY_FRAGMENT_TAG";
        Fragment medsActivityFragment = fm.findFragmentByTag(medsActivityTag);
        // Only the web fragment can be reloaded; with the native fragment or none, a broadcast has
        // no effect.
        if (medsActivityFragment instanceof MyChartWebViewFragment) {
            MyChartWebViewFragment myChartWebViewFragment = (MyChartWebViewFragment) medsActivityFragment;
            myChartWebViewFragment.reload();
        }
    }

    @Override
    public void setupEdgeToEdge() {
        super.setupEdgeToEdge();
        View statusBar = findViewById(R.id.wp_sudo_status_bar);
        View actionBar = findViewById(R.id.wp_sudo_action_bar);
        View fragmentContainer = findViewById(R.id.wp_root_component_view);
        View contentView = findViewById(R.id.wp_main_layout_view);
        // The fragment container is the view handed over in the app bar position.
        View appBar = findViewById(R.id.wp_med_activity_constraint_layout);
        EdgeToEdgeHelper.configureEdgeToEdge(this, statusBar, actionBar, fragmentContainer, contentView, appBar);
    }

    /**
     * Closes the component: it finishes the activity or pops the stack, whichever
     * is appropriate.
     */
    @Override
    public void closeComponentFragment(int refererId) {

        FragmentManager fm = getSupportFragmentManager();
        String medsActivityTag = "MED_ACTIVITY_FRAGMENT_TAG";
        Fragment medsActivityFragment = fm.findFragmentByTag(medsActivityTag);

        // Acts only when the referer's id matches the tagged fragment's id; requests from any
        // other fragment are ignored.
        if (medsActivityFragment != null && medsActivityFragment.getId() == refererId) {
            // Pop the current stack if there is one; otherwise, close this activity.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                // The same reset happens in shouldInterceptBack when the stack is empty, so both
                // ways of leaving clear MedicationsState.
                MedicationsState.reset();
                finish();
            }
        }
    }

    /**
     * Call the component's handleBackNavigation and return whether it consumed the back button.
     * Otherwise pops the back stack, or falls back to the default handling when it is empty.
     */
    @Override
    public boolean shouldInterceptBack() {

        FragmentManager fm = getSupportFragmentManager();
        String medsActivityTag = "MED_ACTIVITY_FRAGMENT_TAG";

        Fragment medsActivityFragment = fm.findFragmentByTag(medsActivityTag);

        // The web component gets the first chance at back, for example to step back through its
        // own pages.
        if (medsActivityFragment instanceof WebViewComponent) {
            @SuppressWarnings("UnnecessaryLocalVariable") WebViewComponent webViewComponent = (WebViewComponent) medsActivityFragment;
            if (webViewComponent.handleBackNavigation()) {
                return true;
            }
        }
        // Empty stack: the state is reset and the decision passes to the base activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            MedicationsState.reset();

            return super.shouldInterceptBack();
        }
        // A non-empty stack is popped and back counts as consumed.
        getSupportFragmentManager().popBackStack();

        return true;
    }


    @Override
    public boolean handleWebServiceTaskFailed(WebServiceError error) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(WebServiceError error) {
        return false;
    }

    @Override
    public void restoreSavedState(Bundle state) {
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void onComponentPause() {
    }

    @Override
    public void onComponentResume() {
    }

    @Override
    public boolean validateResult(Object newNotification) {
        return false;
    }

    /**
     * Ignores its fragment entirely, unlike the two-argument overload.
     */
    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, Pair<View, String>[] elementPairs) {

    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        // Only NEW_WORKFLOW is handled, by starting ComponentActivity with the fragment; any other
        // navigation type shows nothing.
        switch (navigationType) {
            case NEW_WORKFLOW:
                startActivity(ComponentActivity.createIntent(this, fragment));
                break;
        }
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopupInterruptions) {
    }

    /**
     * Returns null when the alert's patient lacks the MEDSREVIEW security point. The prescription
     * id is added only for a RefillAlert when the service is available and a login token can be
     * requested. The mode is always "medslist".
     */
    public static Intent createIntentForAlert(Context context, AlertModel model) {
        Intent activityIntent = createIntentForPatient(context, model.getPatientIndex());
        if (activityIntent != null) {
            if (AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.MO_MEDICATIONS) && LoginTokenRequester.canRequestLoginToken(false) && model instanceof RefillAlert) {
                activityIntent.putExtra("MED_REFILL_RXID", ((RefillAlert) model).getPrescriptionId());
            }
            activityIntent.putExtra("MED_REFILL_MODE", "medslist");
        }
        return activityIntent;
    }

    /**
     * putExtra with the same key replaces the "medslist" set by createIntentForAlert; passing
     * "medrefill" makes initWebviewFragment add rx=1.
     */
    public static Intent createIntentWithMode(Context context, AlertModel model, String mode) {
        Intent activityIntent = createIntentForAlert(context, model);
        if (activityIntent != null) {
            activityIntent.putExtra("MED_REFILL_MODE", mode);
        }
        return activityIntent;
    }

    /**
     * patientId goes to getPatientAccess; createIntentForAlert passes the alert's patient index.
     * The result is null when the MEDSREVIEW security point is missing.
     */
    public static Intent createIntentForPatient(Context context, int patientId) {
        if(MyChartPerson.hasSecurityPoint("MEDSREVIEW", AppEnvironment.getPatientAccess(patientId).getPatient())) {
            Intent intent = new Intent(context, MedicationsActivity.class);
            return intent;
        }
        return null;
    }

    /**
     * Expands or collapses the toolbar once.
     *
     * @param expandHeader Set to true to expand header.
     */
    @Override
    public void setToolBarExpanded(boolean expandHeader) {
        // toolBarAnimating is set here and cleared by the base once the bar has settled, so a
        // request made while the bar still moves is dropped.
        if (appBarLayout != null && expandHeader != appBarExpanded && !toolBarAnimating) {
            toolBarAnimating = true;
            // The toolbar is made visible before it is animated, so both expanding and collapsing
            // are shown.
            setToolBarVisibility(true);
            appBarLayout.setExpanded(expandHeader, true);
        }
    }

    @Override
    public void setComponentTitle(String title) {
    }

    /**
     * Keeps the content's bottom margin in step with the app bar offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The bottom margin equals the bar's measured height plus its offset. The offset is 0 when
        // the bar is fully expanded and grows negative as it collapses: with a height of 200 and
        // an offset of -200 the margin is 0, and with an offset of 0 it is 200.
        super.onOffsetChanged(appBarLayout, i);
        if(constraintLayout != null && appBarLayout != null) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
            mlp.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + i);
            // A new layout pass is needed for the changed margin to take effect.
            constraintLayout.requestLayout();
        }
    }

    @Override
    public Object getRetainedState() {
        return null;
    }
}

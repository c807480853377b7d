/*
 * Turns a feature deep link into one launch: a custom feature, an installed app, an app URI or a
 * web URL, and closes itself when it cannot. onCreate reads the "queryparameters" extra into local
 * values and picks one launch path in a fixed order. finishWithFallback ends any path that cannot
 * proceed. The finishOnResume flag is set by setFinishOnResume, survives recreation through
 * onSaveInstanceState, and is checked in onResume, so the activity can close after a launched
 * feature hands control back.
 */
package epic.mychart.android.library.general;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.custominterfaces.FeatureLaunchHost;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.springboard.LaunchContextItem;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.TextUtil;
import com.brivitra.patientengagement.core.mychartweb.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a feature deep link (FDI) by launching the requested custom feature, app or URL.
 */
public class FDILauncherActivity extends TitledMyChartActivity implements CustomFeature.LaunchListener, FeatureLaunchHost, H2GContextHandler {

    /**
     * Whether to finish this activity when resumed.
     */
    private boolean finishOnResume = false;

    /**
     * Whether this activity has started to finish running.
     */
    private boolean finishStarted;

    @Override
    public boolean validateResult(Object webResult) {
        return false;
    }

    /**
     * Callers use this when a launch has moved the user elsewhere. The flag makes onResume finish
     * the activity, and onSaveInstanceState keeps it so a recreated instance does not repeat the
     * launch.
     */
    @Override
    public void setFinishOnResume() {
        finishOnResume = true;
    }

    /**
     * @param showToast a boolean indicating whether to show the toast message
     */
    @Override
    public void finishWithFallback(boolean showToast) {
        // Only the first call shows the toast and calls finish(). Later calls from other failure
        // paths return here, so the user sees at most one "not supported" message.
        if (finishStarted) {
            return;
        }

        finishStarted = true;

        if (showToast) {
            Toast.makeText(this, getString(R.string.wp_deeplink_notsupported), Toast.LENGTH_SHORT).show();
        }

        finish();
    }

    @Override
    public void saveState(Bundle savedState) {
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Opens the url in the browser. When TalkBack is enabled, the user is asked to confirm first.
     *
     * @param url the url to open
     */
    private void launchUrlWithConfirmation(final String url) {
        // With TalkBack on, the browser opens only after the user confirms in a dialog. Each
        // button and dismissal, including back, ends in finish(), so the activity never stays on
        // screen behind a closed dialog.
        if (AccessibilityUtil.isTalkBackEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(com.brivitra.patientengagement.core.R.string.wp_mychart_custom_feature_external_launch_title)
                    .setPositiveButton(com.brivitra.patientengagement.core.R.string.wp_mychart_custom_feature_external_launch_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The browser is started before finish() so this activity's context is
                            // still valid for the launch.
                            ApplicationUrlUtils.launchBrowser(FDILauncherActivity.this, url);

                            finish();
                        }
                    })
                    .setNegativeButton(com.brivitra.patientengagement.core.R.string.wp_mychart_custom_feature_external_launch_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        // Handles a dialog closed without a button, for example by back or by
                        // touching outside, so that case also closes the activity.
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            finish();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // Without TalkBack the browser opens at once and the activity closes straight after.
            ApplicationUrlUtils.launchBrowser(this, url);

            finish();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_general_fragment_container;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        // The loading container stays visible while the launch decides where to go. The null check
        // allows a layout that has no such view.
        View loadingContainer = findViewById(R.id.Loading_Container);
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean launchesH2GContextLocally() {
        // Returning true tells callers that this activity handles the H2G launch context itself.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Each Parameter carries a name and value from the deep link's query string and feeds
            // the matching local below.
            List<Parameter> queryParameters = getIntent().getParcelableArrayListExtra("queryparameters");

            String appIdentifier = null;
            String webAppIdentifier = null;
            String appPackage = null;
            String appStoreUrl = null;
            String csn = null;
            String appUri = null;
            String encryptedCsn = null;
            String url = null;
            String ecsnOrdId = null;
            String ecsnDat = null;
            String h2gOrgId = null;
            String webRtcContext = null;
            String documentId = null;
            String nowEncounterCsn = null;
            String nowEncounterUci = null;
            String ltkId = null;
            String relay = null;
            String ltkInst = null;

            // Names are compared ignoring case, and names not listed here are skipped. If a name
            // appears twice, the later value overwrites the earlier one. Several checks can run
            // per parameter because the ifs are not chained.
            for (Parameter param : queryParameters) {
                if ("webid".equalsIgnoreCase(param.getName())) {
                    webAppIdentifier = param.getValue();
                }
                if ("androidid".equalsIgnoreCase(param.getName())) {
                    appIdentifier = param.getValue();
                }
                if ("package".equalsIgnoreCase(param.getName())) {
                    appPackage = param.getValue();
                }
                if ("url".equalsIgnoreCase(param.getName())) {
                    url = param.getValue();
                }
                if ("documentid".equalsIgnoreCase(param.getName())) {
                    documentId = param.getValue();
                }
                if ("csn".equalsIgnoreCase(param.getName())) {
                    csn = param.getValue();
                }
                if ("ecsn".equalsIgnoreCase(param.getName())) {
                    encryptedCsn = param.getValue();
                }
                if ("nowencountercsn".equalsIgnoreCase(param.getName())) {
                    nowEncounterCsn = param.getValue();
                }
                if ("nowencounteruci".equalsIgnoreCase(param.getName())) {
                    nowEncounterUci = param.getValue();
                }
                if ("appuri".equalsIgnoreCase(param.getName())) {
                    appUri = param.getValue();
                }
                if ("appstoreurl".equalsIgnoreCase(param.getName())) {
                    appStoreUrl = param.getValue();
                }
                // LTK-related values
                if ("ltkid".equalsIgnoreCase(param.getName())) {
                    ltkId = param.getValue();
                }
                if ("ltkinst".equalsIgnoreCase(param.getName())) {
                    ltkInst = param.getValue();
                }
                // ECSN-related values
                if ("eordId".equalsIgnoreCase(param.getName())) {
                    ecsnOrdId = param.getValue();
                }
                if ("edat".equalsIgnoreCase(param.getName())) {
                    ecsnDat = param.getValue();
                }
                if ("webrtccontext".equalsIgnoreCase(param.getName())) {
                    webRtcContext = param.getValue();
                }
                if ("h2g_org_id".equalsIgnoreCase(param.getName())) {
                    h2gOrgId = param.getValue();
                }
                if ("relay".equalsIgnoreCase(param.getName())) {
                    relay = param.getValue();
                }
            }

            // "androidid" wins over "webid". Example: androidid="  " and webid="abc" gives
            // appIdentifier "abc". If both are null, appIdentifier stays null and the custom
            // feature path is skipped.
            if (StringUtils2.isNullOrWhiteSpace(appIdentifier)) {
                appIdentifier = webAppIdentifier;
            }

            // This check comes after parsing but before any launch. A recreated activity that was
            // already waiting to finish returns here, so onResume closes it and it does not launch
            // the feature a second time.
            if (savedInstanceState != null) {
                finishOnResume = savedInstanceState.getBoolean("finishonresume");
                if (finishOnResume) {
                    return;
                }
            }

            // Only one path runs, in priority order: custom feature id, then app package, then app
            // URI, then URL. Example: a link with both "package" and "url" opens the app and
            // ignores the URL. A link with none of these shows the fallback toast.
            if (!TextUtil.isNullOrEmpty(appIdentifier)) {
                // This is a custom feature
                List<LaunchContextItem> launchContext = new ArrayList<>();
                // Add a CSN config item if we have a CSN set.
                if (!TextUtil.isNullOrEmpty(csn)) {
                    // Each non-empty CSN/ORD/DAT value becomes its own context item. The plain csn
                    // uses the three-argument constructor and the encrypted values pass true. If
                    // both "csn" and "ecsn" are present, two CSN items are added.
                    launchContext.add(new LaunchContextItem("1", "CSN", csn));
                }
                // Add an encrypted CSN config item if we have an encrypted CSN set.
                if (!TextUtil.isNullOrEmpty(encryptedCsn)) {
                    launchContext.add(new LaunchContextItem("1", "CSN", encryptedCsn, true));
                }
                // Add an encrypted ORDID config item if we have an encrypted ECSN ORDID set.
                if (!TextUtil.isNullOrEmpty(ecsnOrdId)) {
                    launchContext.add(new LaunchContextItem("1", "ORD", ecsnOrdId, true));
                }
                // Add an encrypted DAT config item if we have an encrypted ECSN DAT set.
                if (!TextUtil.isNullOrEmpty(ecsnDat)) {
                    launchContext.add(new LaunchContextItem("1", "DAT", ecsnDat, true));
                }
                OrganizationInfo orgInfo = null;
                if (!TextUtil.isNullOrEmpty(h2gOrgId)) {
                    // Organization info is created only when "h2g_org_id" is given. Otherwise null
                    // is passed to launch().
                    orgInfo = new OrganizationInfo(h2gOrgId, null, true);
                }
                CustomFeature feature = CustomFeature.create(appIdentifier, true, documentId, nowEncounterCsn, nowEncounterUci, ltkId, null, relay, ltkInst);
                // Only the value "1" turns the WebRTC context on. A missing value or any other
                // value such as "true" or "0" sets it to false.
                if (webRtcContext != null && webRtcContext.equalsIgnoreCase("1")) {
                    feature.setWebRtcContext(true);
                } else {
                    feature.setWebRtcContext(false);
                }
                // This activity is passed both as the launch listener and as the host, so the
                // feature can call back into setFinishOnResume or finishWithFallback.
                feature.launch(this, launchContext, orgInfo, this, true);
            } else if (!TextUtil.isNullOrEmpty(appPackage)) {
                // this is an app launch
                String uri = null;
                // uri is always null here, so the intent is looked up from the package name alone.
                // A null result means no launchable activity was found and the fallback runs.
                Intent intent = ActionUtil.getLaunchIntentForPackage(this, appPackage, uri);
                if (intent != null) {
                    // The request code 423 and the APP feature type are passed unchanged to
                    // ActionUtil.
                    ActionUtil.launchActivity(FDILauncherActivity.this, intent, null, false, 423, CustomFeature.WPFeatureType.APP, true);
                } else {
                    finishWithFallback(true);
                }
            } else if (!TextUtil.isNullOrEmpty(appUri)) {
                // App URI launch
                Uri uri = Uri.parse(appUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // Whether the activity exists is not checked here. appStoreUrl, which may be null,
                // is handed to ActionUtil to use when the URI cannot be opened.
                ActionUtil.launchActivityWithStoreFallback(this, intent, null, false, 423, CustomFeature.WPFeatureType.APP, true, appStoreUrl);
            } else if (!TextUtil.isNullOrEmpty(url)) {
                launchUrlWithConfirmation(url);
            } else {
                finishWithFallback(true);
            }

        } else {
            // With no intent there is nothing to launch, so the activity closes with the toast.
            finishWithFallback(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is reached after a launched feature or app returns. A set flag means that work is
        // done, so the activity closes.
        if (finishOnResume) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the flag lets onCreate skip relaunching after a configuration change or process
        // restore.
        outState.putBoolean("finishonresume", finishOnResume);
        super.onSaveInstanceState(outState);
    }

    // region Unused overrides

    @Override
    public void onContentUnavailable() { }

    @Override
    public void onFeatureLaunched() { }

    @Override
    public void onContentReady() { }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void loadContent() { }
    // endregion

}

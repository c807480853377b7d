/*
 * Customises an education web page hosted in MyChartWebViewFragment. The constructors store launch
 * options in the manager's argument bundle, and onCreateView copies them into fields, so the deep
 * link and broadcast methods depend on it having run first. onResume and onPause register and
 * unregister a tutorial loaded from a raw resource, and onPageFinished invalidates patient alerts
 * and an encounter badge. shouldOverrideAllowedPageLoad is the main path. External links open in a
 * new web fragment on the hosting ComponentHost. Application links carry "result" and "moworkflow"
 * query values that trigger a local point status broadcast, optional question or medical advice
 * deep links with an alert on failure, and workflow completion.
 */
package com.brivitra.patientengagement.education.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.mychartweb.DirectUrlArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.mychartweb.WebViewReloader;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialManager;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.education.R$raw;
import com.brivitra.patientengagement.education.R$string;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/**
 * Overrides the methods of MyChartWebViewFragmentManager for education web content.
 */
public class EducationWebViewFragmentManager extends MyChartWebViewFragmentManager{
    /**
     * Bundle keys under which the constructors store launch options for onCreateView to read back.
     */
    private static final String KEY_SHOULD_LAUNCH_MED_ADVICE = "EducationWebViewFragmentManager.KEY_SHOULD_LAUNCH_MED_ADVICE";
    private static final String KEY_EDUCATION_NAME = "EducationWebViewFragmentManager.KEY_EDUCATION_NAME";
    private static final String KEY_PATIENT_CONTEXT = "EducationWebViewFragmentManager.KEY_PATIENT_CONTEXT";
    private static final String KEY_TASK_ID = "EducationWebViewFragmentManager.KEY_TASK_ID";
    private static final String KEY_TASK_INSTANT = "EducationWebViewFragmentManager.KEY_TASK_INSTANT";

    /**
     * Filled from the arguments in onCreateView. Each field keeps its initial value when its key
     * is absent or holds null.
     */
    public boolean shouldLaunchMedAdvice = false;
    /**
     * Set by findLaunchHost and read right after it in shouldOverrideAllowedPageLoad to choose the
     * next fragment's button style.
     */
    public boolean hostIsParentFragment = false;
    public String educationName = null;
    public PatientContext patientContext;
    public PETutorialUIModel tutorialModel;
    public String taskId;
    public String taskInstant;

    /**
     * Leaves the argument bundle empty, so onCreateView keeps every field at its default.
     */
    public EducationWebViewFragmentManager() {}

    /**
     * Stores only the patient context, so there is no medical advice launch, education name or
     * task data.
     */
    public EducationWebViewFragmentManager(PatientContext patientContext) {
        getArgs().putParcelable(KEY_PATIENT_CONTEXT, patientContext);
    }

    /**
     * Stores every launch option. taskId and taskInstant are later sent with each point status
     * broadcast.
     */
    public EducationWebViewFragmentManager(boolean shouldLaunchMedAdvice, String educationName,
                                           PatientContext patientContext, String taskId,
                                           String taskInstant) {
        getArgs().putBoolean(KEY_SHOULD_LAUNCH_MED_ADVICE, shouldLaunchMedAdvice);
        getArgs().putString(KEY_EDUCATION_NAME, educationName);
        getArgs().putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        getArgs().putString(KEY_TASK_ID, taskId);
        getArgs().putString(KEY_TASK_INSTANT, taskInstant);
    }

    /**
     * Prefers the parent fragment over the activity when both implement ComponentHost, and records
     * which one was picked. Returns null and leaves the flag unchanged when neither does.
     */
    public final ComponentHost findLaunchHost(MyChartWebViewFragment fragment) {
        if (fragment.getParentFragment() instanceof ComponentHost) {
            hostIsParentFragment = true;
            return (ComponentHost) fragment.getParentFragment();
        }
        else if (fragment.getActivity() instanceof ComponentHost) {
            hostIsParentFragment = false;
            return (ComponentHost) fragment.getActivity();
        }
        return null;
    }

    /**
     * Stream filter to find the IED Id parameter
     * @param stream The stream of parameters
     * @return the first IED Id parameter, if any
     */
    public static Optional<Parameter> findIedIdParameter(Stream<Parameter> stream) {
        return stream.filter(EducationWebViewFragmentManager::isIedIdParameter).findFirst();
    }

    /**
     * Determines if the parameter is the IED Id parameter
     * @param p the parameter
     * @return true if it is the IED Id parameter, false if it is not
     */
    public static boolean isIedIdParameter(Parameter p) {
        // The match is exact and case sensitive on the parameter name.
        return "iedID".equals(p.getName());
    }

    /**
     * Sends a broadcast with the point status
     * @param fragment the fragment
     * @param pointStatus the point status
     */
    public final void sendPointStatusBroadcast(MyChartWebViewFragment fragment, int pointStatus) {
        Context context = fragment.getContext();
        // Without a context, no broadcast is sent.
        if(context == null) { return; }

        // Any missing link in the chain (no args, no parameter list, no "iedID" entry) yields
        // null, which is then sent as the IED id extra.
        final String iedId = Optional.ofNullable(fragment.getArgs())
                .map(MyChartWebArgs::getParameters)
                .map(Collection::stream)
                .flatMap(EducationWebViewFragmentManager::findIedIdParameter)
                .map(Parameter::getValue)
                .orElse(null);

        // Sent as a local broadcast. taskId and taskInstant come from fields set in onCreateView
        // and may be null.
        Intent intent = new Intent("com.brivitra.patientengagement.education.broadcast.IEducationComponentAPI#ACTION_EDUCATION_POINT_STATUS_UPDATE");
        intent.putExtra("IEducationComponentAPI#EXTRA_EDUCATION_POINT_STATUS", pointStatus);
        intent.putExtra("IEducationComponentAPI#EXTRA_EDUCATION_POINT_TASK_ID", taskId);
        intent.putExtra("IEducationComponentAPI#EXTRA_EDUCATION_POINT_TASK_INSTANT", taskInstant);
        intent.putExtra("IEducationComponentAPI#EXTRA_EDUCATION_POINT_IED_ID", iedId);
        BroadcastManager.sendLocalBroadcast(context, intent);
    }

    /**
     * Launches a deep link for an education question
     * @param fragment the fragment
     * @param ltkId the value sent as the ltkID query parameter
     */
    public final boolean launchEducationQuestionLink(MyChartWebViewFragment fragment, String ltkId) {
        // Returns false without launching when the deep link API is not registered, the patient is
        // null, or access to the built URL is not allowed. Returns true only after the request is
        // handed to onEpicHttpRequest.
        DeepLinkComponentAPI deepLinkApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        Person patient = patientContext.getPatient();

        if (deepLinkApi != null && patient != null) {
            HashMap<String, String> query = new HashMap<>();
            query.put("fromActivity", "4");
            query.put("ltkID", ltkId);

            Map<DeepLinkParam, Object> params = new HashMap<>();
            // The patient identifier is passed as a link parameter, not in the query.
            params.put(DeepLinkParam.WprId, patient.getIdentifier());

            DeepLink link = deepLinkApi.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.EDUCATION_QUESTION, query);
            link.setParams(params);

            // Access is checked against the fully built URL before anything is launched.
            if (deepLinkApi.accessResultFor(link.getUrl(), patient) != ComponentAccessResult.ACCESS_ALLOWED) {
                return false;
            }

            super.onEpicHttpRequest(fragment, link, fragment.getOrganization());
            return true;

        }
        return false;
    }

    /**
     * Launches a deep link to ask for medical advice
     * @param fragment the fragment
     */
    public final boolean launchMedicalAdviceLink(MyChartWebViewFragment fragment) {
        DeepLinkComponentAPI deepLinkApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        Person patient = patientContext.getPatient();

        if (deepLinkApi != null && patient != null) {
            // The subject is built from a string resource with educationName, which stays null
            // when no name was passed.
            String subject = fragment.getString(R$string.wp_todo_education_question_subject, educationName);
            HashMap<String, String> query = new HashMap<>();
            query.put("subject", subject);
            query.put("fromActivity", "4");

            Map<DeepLinkParam, Object> params = new HashMap<>();
            params.put(DeepLinkParam.WprId, patient.getIdentifier());

            DeepLink link = deepLinkApi.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.MEDICAL_ADVICE, query);
            link.setParams(params);

            if (deepLinkApi.accessResultFor(link.getUrl(), patient) != ComponentAccessResult.ACCESS_ALLOWED) {
                return false;
            }

            super.onEpicHttpRequest(fragment, link, fragment.getOrganization());
            return true;

        }
        return false;
    }

    @Override
    public void onCreateView(MyChartWebViewFragment fragment) {
        super.onCreateView(fragment);
        if(getArgs().containsKey(KEY_SHOULD_LAUNCH_MED_ADVICE)) {
            shouldLaunchMedAdvice = getArgs().getBoolean(KEY_SHOULD_LAUNCH_MED_ADVICE);
        }
        if (getArgs().containsKey(KEY_EDUCATION_NAME)
                && getArgs().getString(KEY_EDUCATION_NAME) != null) {
            educationName = getArgs().getString(KEY_EDUCATION_NAME);
        }
        if (getArgs().containsKey(KEY_PATIENT_CONTEXT) &&
                getArgs().getParcelable(KEY_PATIENT_CONTEXT) != null) {
            patientContext = (PatientContext) getArgs().getParcelable(KEY_PATIENT_CONTEXT);
            // The tutorial is loaded only when a patient context is present; onResume uses the
            // same condition before registering it.
            tutorialModel = TutorialManager.loadTutorialFromJsonRes(fragment.getContext(), R$raw.education_tutorial, patientContext);
        }
        if(getArgs().containsKey(KEY_TASK_ID) && getArgs().getString(KEY_TASK_ID) != null) {
            taskId = getArgs().getString(KEY_TASK_ID);
        }
        if(getArgs().containsKey(KEY_TASK_INSTANT) && getArgs().getString(KEY_TASK_INSTANT) != null) {
            taskInstant = getArgs().getString(KEY_TASK_INSTANT);
        }
    }

    @Override
    public void onPageFinished(MyChartWebViewFragment fragment) {
        super.onPageFinished(fragment);

        Context context = fragment.getContext();
        // Reads the patient context again from the arguments into a local variable that shadows
        // the field.
        PatientContext patientContext = (PatientContext) getArgs().getParcelable(KEY_PATIENT_CONTEXT);
        // The base handler has already run, so a missing context only skips the alert and badge
        // invalidation below.
        if (context == null) { return; }

        IMyChartRefComponentAPI refAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if(refAPI != null) { refAPI.invalidateAlertsForPatient(context); }

        // The feature badge is invalidated only when the patient context is an encounter context
        // and the MyChartNow API is registered.
        if (patientContext instanceof EncounterContext) {
            EncounterContext encounterContext = (EncounterContext) patientContext;
            IMyChartNowComponentAPI nowAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if(nowAPI != null) {
                nowAPI.invalidateFeatureBadge(context, encounterContext, "WB_EDUCATION");
            }
        }
    }

    @Override
    public void onPause(MyChartWebViewFragment fragment) {
        super.onPause(fragment);
        // Calls the page's PauseMedia script function before the tutorial is unregistered.
        fragment.runJavascript("$$WP.Education.Utilities.PauseMedia()", null);
        TutorialManager.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(MyChartWebViewFragment fragment) {
        super.onResume(fragment);
        // Registration is skipped when no patient context was supplied, matching onCreateView,
        // which loads the tutorial only in that case.
        if (patientContext != null) {
            TutorialManager.registerTutorial(tutorialModel, fragment);
        }
    }

    @Override
    public boolean shouldOverrideAllowedPageLoad(MyChartWebViewFragment fragment, Uri url, boolean isApplicationLink) {
        // Called first so hostIsParentFragment reflects this fragment's host before the button
        // style is chosen below.
        ComponentHost componentHost = findLaunchHost(fragment);

        // A link outside the application opens in a new web fragment, and true is returned, even
        // when no host was found and nothing is launched.
        if (!isApplicationLink) {
            DirectUrlArgs newArgs = null;
            // Without allowed hosts, newArgs stays null and is passed to newInstance as is.
            if (fragment.getAllowedHosts() != null) {
                ArrayList<String> allowedHosts = new ArrayList<>(fragment.getAllowedHosts());
                UserContext userContext = fragment.getArgs() == null ? null : fragment.getArgs().getUserContext();
                newArgs = new DirectUrlArgs(url.toString(), allowedHosts, null, userContext);
            }

            String title = null;
            if (fragment.getArguments() != null) {
                title = fragment.getArguments().getString("MyChartWebViewFragment.KEY_TITLE");
            }

            MyChartWebViewFragment nextFragment;
            // Under a parent fragment host the new page gets no button; under an activity host it
            // gets a close button.
            if (hostIsParentFragment) {
                nextFragment = MyChartWebViewFragment.newInstance(newArgs, null, title, MyChartWebViewFragment.ButtonStyle.NONE);
            }
            else {
                nextFragment = MyChartWebViewFragment.newInstance(newArgs, null, title, MyChartWebViewFragment.ButtonStyle.CLOSE);
            }

            if (componentHost != null) {
                componentHost.launchComponentFragment(nextFragment, NavigationType.NEW_WORKFLOW);
            }
            return true;
        }

        // Result values are compared ignoring case: "questions" sends status 4, "understand" sends
        // 2 and "read" sends 1. Other values send nothing.
        String result = url.getQueryParameter("result");
        if(!StringUtils2.isNullOrWhiteSpace(result)) {
            if(result.equalsIgnoreCase("questions")) {
                sendPointStatusBroadcast(fragment, 4);

                boolean deeplinkSuccess = false;

                if(shouldLaunchMedAdvice) {
                        // When the link names a task, its value is sent as the ltkID of an
                        // education question link; otherwise a general medical advice link is
                        // tried.
                        String ltkId = url.getQueryParameter("task");
                        if (!StringUtils2.isNullOrEmpty(ltkId)) {
                            deeplinkSuccess = launchEducationQuestionLink(fragment, ltkId);
                        } else {
                            deeplinkSuccess = launchMedicalAdviceLink(fragment);
                        }
                }

                // If a deep link was expected but could not be launched, an alert with an OK
                // button is shown through the host instead. This needs both a context and a host.
                if (shouldLaunchMedAdvice && !deeplinkSuccess) {
                    if (fragment.getContext() != null && componentHost != null) {
                        AlertUtil.AlertFragment alert = AlertUtil.makeAlertFragment(fragment.getContext(), SessionManager.getThemeForCurrentOrganization(),
                                fragment.getString(R$string.wp_education_web_questions_title),
                                fragment.getString(R$string.wp_education_web_questions_message),
                                Boolean.TRUE);
                        alert.addOKButton(fragment.getContext(), null);
                        componentHost.launchComponentFragment(alert, NavigationType.ALERT);
                    }
                }
            } else if(result.equalsIgnoreCase("understand")) {
                sendPointStatusBroadcast(fragment, 2);
            } else if(result.equalsIgnoreCase("read")) {
                sendPointStatusBroadcast(fragment, 1);
            }
        }

        // Also reached after the result handling, so one URL can both report a status and complete
        // the workflow. For "complete" or "completeandclose" (any case), the web views are
        // reloaded before the workflow closes and true is returned.
        String moworkflow = url.getQueryParameter("moworkflow");
        if (!StringUtils2.isNullOrWhiteSpace(moworkflow) && (moworkflow.equalsIgnoreCase("complete") || moworkflow.equalsIgnoreCase("completeandclose"))) {
            Optional
                    .ofNullable(fragment.getContext())
                    .ifPresent(WebViewReloader::reloadWebViews);
            onWorkflowCompleteAndClose(fragment);
            return true;
        }
        // False for application links with no completing workflow value, including links that only
        // reported a result.
        return false;
    }
}

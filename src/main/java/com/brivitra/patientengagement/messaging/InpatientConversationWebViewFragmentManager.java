/*
 * Manages a web view fragment for inpatient conversations and ties it to one encounter. The
 * factory stores the encounter context in the shared args bundle. onCreateView reads the context
 * back and loads the messages tutorial for it. onResume registers that tutorial and onPause
 * unregisters it. onDetach uses components looked up in the registry to invalidate the patient's
 * alerts and the encounter's messages badge.
 */
package com.brivitra.patientengagement.messaging;

import android.content.Context;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.ui.tutorials.PETutorialUIModel;
import com.brivitra.patientengagement.core.ui.tutorials.TutorialManager;

public class InpatientConversationWebViewFragmentManager extends MyChartWebViewFragmentManager {

    /**
     * The class-name prefix keeps this key distinct from other entries in the args bundle shared
     * with the base manager.
     */
    private static final String KEY_ENCOUNTER_CONTEXT = "InpatientConversationWebViewFragmentManager.KEY_ENCOUNTER_CONTEXT";

    /**
     * A cached copy of the context stored in args. It is filled in onCreateView, or in onResume if
     * it is still null.
     */
    public EncounterContext encounterContext;
    /**
     * Set only in onCreateView, and only when the args hold a non-null encounter context.
     */
    public PETutorialUIModel tutorialModel;


    /**
     * Builds the manager through setEncounterContext, so the context is in args before any
     * lifecycle callback reads it.
     */
    public static InpatientConversationWebViewFragmentManager createForEncounter(final EncounterContext encounterContext) {
        final InpatientConversationWebViewFragmentManager manager = new InpatientConversationWebViewFragmentManager();
        manager.setEncounterContext(encounterContext);
        return manager;
    }

    @Override
    public boolean allowLaunchOutsideApp() {
        return false;
    }

    public void setEncounterContext(EncounterContext context) {
        // This writes only to args and does not update the encounterContext field. onCreateView
        // re-reads args, but onResume reads them only while the field is null.
        this.getArgs().putParcelable(KEY_ENCOUNTER_CONTEXT, context);
    }

    @Override
    public void onCreateView(MyChartWebViewFragment webViewFragment) {
        super.onCreateView(webViewFragment);
        //Load tutorial Model
        if(getArgs().containsKey(KEY_ENCOUNTER_CONTEXT) && this.getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT) != null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
            tutorialModel = TutorialManager.loadTutorialFromJsonRes(webViewFragment.getContext(), R.raw.messages_tutorial, encounterContext);
        }
    }

    @Override
    public void onDetach(MyChartWebViewFragment webViewFragment) {
        super.onDetach(webViewFragment);

        final Context context = webViewFragment.getContext();
        // Reads args instead of the field, so the context last stored with setEncounterContext is
        // used.
        final EncounterContext encounterContext = (EncounterContext)getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        // Without a Context neither invalidation can run, so both are skipped.
        if (context == null) {
            return;
        }

        // Invalidate patient alerts
        final IMyChartRefComponentAPI componentAPI = (IMyChartRefComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // The registry returns null when no component is registered under this key, and the alert
        // invalidation is then skipped.
        if (componentAPI != null) {
            componentAPI.invalidateAlertsForPatient(context);
        }
        // Invalidate MyChartNow badge
        if(encounterContext != null) {
            final IMyChartNowComponentAPI nowApi = (IMyChartNowComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
            if(nowApi != null) {
                nowApi.invalidateFeatureBadge(context, encounterContext, "WB_MESSAGES");
            }
        }
    }

    @Override
    public void onPause(MyChartWebViewFragment webViewFragment) {
        super.onPause(webViewFragment);
        //Unregister tutorial
        TutorialManager.unregisterTutorial(tutorialModel);
    }

    @Override
    public void onResume(MyChartWebViewFragment webViewFragment) {
        super.onResume(webViewFragment);
        Context context = webViewFragment.getContext();
        // Fills the field from args when onCreateView has not set it, so registration below can
        // still depend on it.
        if (encounterContext == null) {
            encounterContext = getArgs().getParcelable(KEY_ENCOUNTER_CONTEXT);
        }
        if (context == null) {
            return;
        }
        // Registers the tutorial loaded in onCreateView against this fragment; the unregister call
        // in onPause undoes it.
        if(encounterContext != null) {
            //Register tutorial
            TutorialManager.registerTutorial(tutorialModel, webViewFragment);
        }
    }

}

/*
 * Shows a centered info icon in a frame. Once it is bound to an education source and to a host
 * fragment or activity, it fetches an education link from the server and opens it. Either
 * setInlineEducationSource overload binds only when the patient has the security point for the
 * source's education context; binding stores the contexts, tints the icon and sets its
 * accessibility label. onInlineEducationViewClick builds a ContextDictionary, shows a
 * LoadingIndicator and calls requestInlineEducation. The loading flag, cleared when the indicator
 * dialog closes, decides whether the reply is still acted on. A reply opens the internal browser
 * or an ExternalJumpDialogFragment, whose ExternalJumpHandler launches the link.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationServices;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.model.WebUrl;
import com.brivitra.patientengagement.core.mychartweb.ExternalJumpDialogFragment;
import com.brivitra.patientengagement.core.mychartweb.FileDownloadArgs;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;
import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InlineEducationView extends FrameLayout implements LoadingIndicator.LoadingIndicatorListener {

    public ComponentHost listener;
    /**
     * Host used for dialogs, toasts and launching links. A successful bind sets one of fragment
     * and activity and clears the other to null, so the fragment-first checks below never mix the
     * two hosts.
     */
    public Fragment fragment;
    public FragmentActivity activity;

    public EncounterContext encounterContext;
    public PatientContext patientContext;
    /**
     * Null until a successful bind. updateContentDescription, requestInlineEducation and
     * onInlineEducationViewClick dereference it, so they need a bound view.
     */
    public InlineEducationSource source;

    public ImageView infoButton;
    /**
     * Icon width and height in dp; setupView converts this to pixels for the square ImageView.
     */
    public final int iconSizeDp = 25;

    /**
     * Set when the loading indicator is shown and cleared when its dialog is dismissed or
     * canceled. The success callback drops any reply that arrives after it is cleared, so a
     * canceled wait does not open a link later.
     */
    public boolean loading;

    public InlineEducationView(Context context) {
        super(context);
        setupView(context);
    }

    public InlineEducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public InlineEducationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    public boolean setInlineEducationSource(InlineEducationSource source, ComponentHost listener, PatientContext patientContext, EncounterContext encounterContext, FragmentActivity context) {
        // On a failed security check nothing is stored, and the view keeps whatever binding it had
        // before. Both source and patientContext must be non-null, since they are dereferenced
        // first.
        if(InlineEducationContextProvider.hasSecurityPointForContext(source.getInlineEducationContext(), patientContext.getPatient())) {
            this.source = source;
            this.listener = listener;
            this.patientContext = patientContext;
            this.encounterContext = encounterContext;
            this.activity = context;
            // Clearing fragment makes the activity the only host for getFragmentManager,
            // getPackageManager and the error toast.
            this.fragment = null;

            // The tint reads the organization from the patientContext just assigned, so it must
            // follow the assignments.
            setImageTint();
            updateContentDescription();
            return true;
        } else {
            return false;
        }
    }

    public boolean setInlineEducationSource(InlineEducationSource source, ComponentHost listener, PatientContext patientContext, EncounterContext encounterContext, Fragment fragment) {
        if(InlineEducationContextProvider.hasSecurityPointForContext(source.getInlineEducationContext(), patientContext.getPatient())) {
            this.source = source;
            this.listener = listener;
            this.patientContext = patientContext;
            this.encounterContext = encounterContext;
            this.fragment = fragment;
            // Clearing activity makes the fragment the only host, mirroring the activity overload
            // above.
            this.activity = null;

            setImageTint();
            updateContentDescription();
            return true;
        } else {
            return false;
        }
    }

    private void setupView(Context context) {
        // Builds a square icon of iconSizeDp, converted to pixels for the current screen, centered
        // in the frame.
        int iconSizePx = (int)DrawableUtil.convertDPtoPX(context, iconSizeDp);
        LayoutParams params = new LayoutParams(iconSizePx, iconSizePx);
        params.gravity = Gravity.CENTER;

        infoButton = new ImageView(context);
        infoButton.setLayoutParams(params);
        infoButton.setImageResource(R.drawable.info_button);
        addView(infoButton);
    }

    public final void showServerError() {
        // The fragment wins when both checks could apply. On an unbound view neither host is set,
        // so no toast is shown.
        if (fragment != null) {
            Toast.makeText(fragment.getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        } else if (activity != null) {
            Toast.makeText(activity, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null on an unbound view. The success callback and onYesClicked check for null before
     * using it.
     */
    private FragmentManager getFragmentManager() {
        if (fragment != null) {
            return fragment.getFragmentManager();
        } else if (activity != null) {
            return activity.getSupportFragmentManager();
        }
        return null;
    }

    private PackageManager getPackageManager() {
        // A fragment not attached to an activity falls through to the activity branch. Under a
        // fragment binding activity is null, so null is returned.
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity().getPackageManager();
        } else if (activity != null) {
            return activity.getPackageManager();
        }
        return null;
    }

    public final void requestInlineEducation(PatientContext patientContext, EncounterContext encounterContext,
                                        ContextDictionary contextDictionary,
                                        WebServiceCompleteListener<WebUrl> listener, WebServiceErrorListener errorListener) {
        // With an encounter, the request is scoped to it and also sends the encounter's CSN and
        // UCI. Otherwise a patient-scoped request sends only the type and the dictionary.
        // encounterContext.getEncounter() must be non-null here, which onInlineEducationViewClick
        // checks first.
        if (encounterContext != null) {
            InlineEducationServices.getApi().getInlineEducationLinkEncounterContext(encounterContext)
                    .addParameter("InlineEducationType", source.getInlineEducationContext().getValue())
                    .addParameter("ContextDictionary", contextDictionary.getItems())
                    .addParameter("NowEncounterCSN", encounterContext.getEncounter().getIdentifier())
                    .addParameter("NowEncounterUCI", encounterContext.getEncounter().getUniversalIdentifier())
                    .setCompleteListener(listener)
                    .setErrorListener(errorListener)
                    .run();
        } else {
            InlineEducationServices.getApi().getInlineEducationLinkPatientContext(patientContext)
                    .addParameter("InlineEducationType", source.getInlineEducationContext().getValue())
                    .addParameter("ContextDictionary", contextDictionary.getItems())
                    .setCompleteListener(listener)
                    .setErrorListener(errorListener)
                    .run();
        }
    }

    public String getAccessibilityText() {
        // Uses the description set by updateContentDescription. Contexts that method doesn't
        // list, or an unbound view, leave it null, and null is returned.
        CharSequence description = infoButton.getContentDescription();
        return description == null ? null : description.toString();
    }

    public FragmentActivity getParentActivity() {
        return activity;
    }

    public Fragment getParentFragment() {
        return fragment;
    }

    /**
     * Maps the source's education context to a localized label. Contexts without a case leave the
     * description null. The button role is applied after the switch, whatever the context.
     */
    public final void updateContentDescription() {
        String contentDescription = null;
        switch (source.getInlineEducationContext()) {
            case DIAGNOSES:
            case KEYWORD_DIAGNOSES:
                contentDescription = getContext().getString(R.string.wp_inline_education_view_diagnosis);
                break;
            case MEDICATIONS:
                contentDescription = getContext().getString(R.string.wp_inline_education_view_medication);
                break;
            case LAB_RESULTS:
            case KEYWORD_LAB_RESULTS:
                contentDescription = getContext().getString(R.string.wp_inline_education_view_test_result);
                break;
            case ORP_PROCEDURES:
            case EAP_PROCEDURES:
                contentDescription = getContext().getString(R.string.wp_inline_education_view_procedure);
                break;
            case ALLERGIES:
                contentDescription = getContext().getString(R.string.wp_inline_education_view_allergy);
                break;
            case IMMUNIZATIONS:
                contentDescription = getContext().getString(R.string.wp_inline_education_view_immunization);
                break;
        }
        infoButton.setContentDescription(contentDescription);
        AccessibilityUtil.setAccessibilityRole(infoButton, AccessibilityUtil.Role.BUTTON);
    }

    @Override
    public void onPositiveDialogClicked() {
    }

    @Override
    public void onNegativeDialogClicked() {
    }

    @Override
    public void onDialogDismiss() {
        // Ending the wait makes the success callback ignore a reply that arrives later.
        loading = false;
    }

    @Override
    public void onDialogCanceled() {
        loading = false;
    }

    public void onInlineEducationViewClick() {
        EncounterContext encounterContext = this.encounterContext;
        // The INI of the education context becomes the key part of the EducationKeyINI item added
        // below.
        String contextKey = this.source.getInlineEducationContext().getINI();
        String contextId = this.source.getInlineEducationContextID();

        // An encounter context without an encounter cannot supply the CSN and UCI the
        // encounter-scoped request needs. The click therefore ends with the error toast before any
        // request is made.
        if (encounterContext != null && encounterContext.getEncounter() == null) {
            showServerError();
            return;
        }

        final FragmentManager manager;
        // Prefers the fragment's manager and otherwise falls back to the activity's. When neither
        // exists the click does nothing. The manager is final because both anonymous listeners
        // capture it to dismiss the indicator.
        if (fragment != null && fragment.getFragmentManager() != null) {
            manager = fragment.getFragmentManager();
        } else {
            if (activity == null) {
                return;
            }
            manager = activity.getSupportFragmentManager();
        }

        // The indicator reports back through this view's LoadingIndicatorListener methods, which
        // reset loading.
        LoadingIndicator.showLoadingIndicator(manager, this);
        loading = true;

        // For context key ABC and ID 123 the dictionary holds one item, EducationKeyINI^ABC with
        // value 123. An EducationSearchKeyword item is added only when the source has a non-blank
        // search term.
        ContextDictionary contextDictionary = new ContextDictionary();
        contextDictionary.addKeyIni(contextKey, contextId);
        if (!StringUtils2.isNullOrWhiteSpace(this.source.getInlineEducationSearchTerm())) {
            contextDictionary.addSearchKeyword(this.source.getInlineEducationSearchTerm());
        }

        requestInlineEducation(patientContext, encounterContext, contextDictionary,
                new WebServiceCompleteListener<WebUrl>() {
                    @Override
                    public void onWebServiceComplete(WebUrl url) {
                        // A dismissed or canceled indicator means the user stopped waiting, so the
                        // reply is dropped without further UI.
                        if(!loading) {
                            return;
                        }
                        LoadingIndicator.dismissLoadingIndicator(manager);

                        // Check for a valid URL
                        if (!url.hasValidUrl()) {
                            showServerError();
                            return;
                        }

                        // Should we try to handle this URL with an internal back button screen?
                        if (!ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(url.getUrl(), url.getAllowedHosts())) {
                            // Links the application does not handle for the reply's allowed hosts
                            // open in the internal browser. The rest go through the confirmation
                            // dialog below.
                            ApplicationUrlUtils.launchInternalBrowser(getContext(), url.getUrl(), null);
                            return;
                        }

                        // The dialog asks before handing the link to another app. Its Yes answer
                        // is handled by ExternalJumpHandler, which holds this view only weakly.
                        ExternalJumpDialogFragment externalJumpDialogFragment = ExternalJumpDialogFragment.newInstance(ExternalJumpDialogFragment.Action.LAUNCH_APP, url.getUri(), null);
                        externalJumpDialogFragment.setListener(new ExternalJumpHandler(InlineEducationView.this));
                        if (fragment != null) {
                            externalJumpDialogFragment.setTargetFragment(fragment, 0);
                        }
                        // Without a fragment manager the dialog is not shown, and the tap ends
                        // after the indicator closes.
                        if(getFragmentManager() != null) {
                            externalJumpDialogFragment.show(getFragmentManager(), null);
                        }
                    }
                }, new WebServiceErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceError error) {
                        // Any service error closes the indicator and shows the generic server
                        // error toast.
                        LoadingIndicator.dismissLoadingIndicator(manager);
                        showServerError();
                    }
                });
    }

    public void setImageTint() {
        // Without an organization or theme the icon is gray; otherwise it uses the theme's branded
        // link color. patientContext must be set first.
        if (patientContext.getOrganization() == null || patientContext.getOrganization().getTheme() == null) {
            infoButton.setColorFilter(Color.GRAY);
        } else {
            infoButton.setColorFilter(patientContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR));
        }
    }

    /**
     * A static class with a WeakReference, so a pending dialog does not keep the view, and through
     * it the host, from being collected. If the view has been collected, Yes does nothing.
     */
    public static class ExternalJumpHandler implements ExternalJumpDialogFragment.ExternalJumpDialogListener {
        public final WeakReference<InlineEducationView> viewReference;

        public ExternalJumpHandler(InlineEducationView view) {
            this.viewReference = new WeakReference<>(view);
        }

        @Override
        public void onYesClicked(ExternalJumpDialogFragment.Action action, Uri uri, FileDownloadArgs downloadArgs) {
            InlineEducationView view = viewReference.get();
            if (view == null) {
                return;
            }
            Fragment f = view.getParentFragment();
            Context a = view.getParentActivity();

            // The guard passes if any host is available. The intent is started only from a
            // fragment attached to an activity or from the bound activity.
            if (uri != null && (f != null || view.getFragmentManager() != null || a != null || view.getPackageManager() != null)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets the viewer start as its own task, and the grant flags give the
                // receiving app read and write access when the URI is a content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // If no installed app can view the URI, startActivity throws, and the catch below
                // turns that into a toast instead of a crash.
                try {
                    if (f != null && f.getActivity() != null) {
                        f.getActivity().startActivity(intent);
                    } else if (a != null) {
                        a.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Shows the no-browser toast on whichever host was used to start the intent.
                    if (f != null && f.getActivity() != null) {
                        Toast.makeText(f.getActivity(), R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
                    } else if (a != null) {
                        Toast.makeText(a, R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        @Override
        public void onNoClicked(Uri uri) {
        }
    }

    /**
     * An ordered list of typed name and value items sent as the ContextDictionary request
     * parameter. The Gson SerializedName annotations give ContextItem the field names Type, Name
     * and Value when serialized.
     */
    public class ContextDictionary {

        public final List<ContextItem> items;

        public ContextDictionary() {
            items = new ArrayList<>();
        }

        public final void addItem(String name, String value) {
            // Every item gets the type "1", whatever its name.
            ContextItem item = new ContextItem("1", name, value);
            items.add(item);
        }

        public final void addSearchKeyword(String contextID) {
            addItem("EducationSearchKeyword", contextID);
        }

        public final void addKeyIni(String contextKey, String contextID) {
            // For contextKey ABC the item name becomes EducationKeyINI^ABC.
            addItem(String.format("EducationKeyINI^%s", contextKey), contextID);
        }

        /**
         * Returns the live list, so later add calls are visible to anyone holding it.
         */
        public final List<ContextItem> getItems() {
            return items;
        }

        public class ContextItem {

            @SerializedName("Type")
            private String _type;

            @SerializedName("Name")
            private String _name;

            @SerializedName("Value")
            private String _value;

            /**
             * Private, so code outside InlineEducationView cannot build items and must go through
             * addItem.
             */
            private ContextItem(String type, String name, String value) {
                _type = type;
                _name = name;
                _value = value;
            }
        }
    }
}

/*
 * Hosts one component fragment inside a frame, tagged "fragmentTag", and answers the host
 * callbacks that component makes. The fragment's class and arguments travel as intent extras
 * written by createIntentWithOptions, and loadContent either reuses the tagged fragment the
 * manager restored or builds a new one from those extras. launchComponentFragment routes later
 * navigation either onto this activity's back stack or into a new activity instance, and closing
 * pops that back stack before finishing. Edge-to-edge insets are set up once the tagged fragment
 * exists, and app bar scrolling resizes the frame's bottom margin.
 */
package epic.mychart.android.library.components;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.WebViewComponent;
import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import com.brivitra.patientengagement.core.mychartweb.Parameter;

import java.util.ArrayList;

/**
 * An activity which governs a single component, handling navigation, state, and general setup and teardown in that capacity.
 */
public class ComponentActivity extends TitledMyChartActivity implements ComponentHost {
    /**
     * Points at the frame the component fragment lives in; onOffsetChanged adjusts its bottom
     * margin, and stays null until loadContent runs.
     */
    private FrameLayout componentFrame;
    /**
     * Combined with the base class's own check in allowPopUpInterruptions, so both must permit
     * pop-ups; changed only through setAllowPopUpInterruptions.
     */
    private boolean popUpInterruptionsAllowed = true;
    /**
     * Set when an animated NEW_WORKFLOW launch starts and cleared in onActivityResult, so repeated
     * taps cannot start a second animated activity while the first is open.
     */
    private boolean workflowLaunching = false;

    @Override
    public boolean validateResult(Object interruption) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailed(@NonNull WebServiceError error) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@NonNull WebServiceError error) {
        // Undoes the topmost step: a drilldown entry is popped if one exists, otherwise the whole
        // activity finishes, with the shared-element exit when the intent enabled transition
        // animations.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else if (isTransitionAnimationEnabled()) {
                supportFinishAfterTransition();
            } else {
                finish();
            }
        } catch (IllegalStateException exception) {
            if (isTransitionAnimationEnabled()) {
                supportFinishAfterTransition();
            } else {
                finish();
            }
        }
        // Always reports the failure as handled, whichever branch ran.
        return true;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType navigationType) {
        launchComponentFragment(fragment, navigationType, null);
    }

    /**
     * Every fragment placed in the frame uses the tag "fragmentTag"; getComponentFragment and
     * loadContent find the current component by that tag.
     */
    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType navigationType, Pair[] transitionElements) {
        // For example, DRILLDOWN keeps the current fragment reachable by back, REPLACEMENT
        // discards the whole stack, and INFORMATION_POPOVER and NEW_WORKFLOW leave this activity
        // untouched and start another one.
        switch (navigationType) {
            case ALERT:
                if (fragment instanceof DialogFragment) {
                    DialogFragment dialog = (DialogFragment) fragment;
                    // Only a DialogFragment can be shown as an alert; any other fragment passed
                    // with ALERT is silently ignored.
                    dialog.show(getSupportFragmentManager(), "fragmentTag");
                }
                break;
            case DRILLDOWN:
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.wp_component_frame, fragment, "fragmentTag");
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The back stack entry is what lets closeComponentFragment and
                // handleWebServiceTaskFailedAndClose return to the previous fragment instead of
                // finishing.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case REPLACEMENT:
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the following
                // replace is not added to the back stack, so the new fragment becomes the root and
                // closing it finishes the activity.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction replacementTransaction = getSupportFragmentManager().beginTransaction();
                replacementTransaction.replace(R.id.wp_component_frame, fragment, "fragmentTag");
                replacementTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                replacementTransaction.commit();
                break;
            case INFORMATION_POPOVER:
                // Keeps only the size bits of screenLayout; large and xlarge screens get the
                // dialog-styled popup activity, while small or normal screens (SIZE_NORMAL is 2,
                // below SIZE_LARGE at 3) get a full-screen ComponentActivity.
                int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    Intent intent = ComponentPopupActivity.createIntent(this, fragment);
                    startActivity(intent);
                } else {
                    Intent intent = ComponentActivity.createIntent(this, fragment);
                    startActivity(intent);
                }
                break;
            case NEW_WORKFLOW:
                // Shared elements give an animated launch for result with request code 1, guarded
                // by workflowLaunching; without them the workflow opens as a plain, unanimated
                // ComponentActivity.
                if (transitionElements != null && transitionElements.length > 0) {
                    if (!workflowLaunching) {
                        workflowLaunching = true;
                        Intent intent = ComponentActivity.createIntentWithOptions(this, fragment, false, false, true);
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, transitionElements);
                        startActivityForResult(intent, 1, options.toBundle());
                    }
                } else {
                    Intent intent = ComponentActivity.createIntent(this, fragment);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeComponentFragment(int componentId) {
        // Only the fragment whose view id matches componentId may close; a request from a fragment
        // that is no longer the tagged one is ignored.
        Fragment currentFragment = getComponentFragment();
        if (currentFragment != null && currentFragment.getId() == componentId) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else if (isTransitionAnimationEnabled()) {
                supportFinishAfterTransition();
            } else {
                finish();
            }
        }
    }

    @Override
    public void triggerPopUpInterruptions() {
        if (allowPopUpInterruptions()) {
            displayPopUpInterruptions();
        }
    }

    @Override
    public void restoreSavedState(@NonNull Bundle extras) {
    }

    @Override
    public void onComponentResume() {
    }

    @Override
    public void onComponentPause() {
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
    }

    @Override
    public boolean canCommitFragmentTransactions() {
        // Once the fragment manager has saved state, commits would throw, so components can check
        // this before navigating.
        return !getSupportFragmentManager().isStateSaved();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cleared for any request code or result, which re-enables animated workflow launches once
        // the launched activity returns.
        workflowLaunching = false;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void loadContent() {
        // Cached so onOffsetChanged can adjust the frame's margin as the app bar scrolls.
        componentFrame = (FrameLayout) findViewById(R.id.wp_component_frame);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // After recreation the fragment manager has already restored the tagged fragment, so it is
        // reused instead of building a duplicate from the intent.
        Fragment fragment = fragmentManager.findFragmentByTag("fragmentTag");

        if (fragment == null) {
            fragment = createFragmentFromIntent();
        }

        // Null here means the intent lacked the fragment extras (the activity is already
        // finishing) or instantiation failed.
        if (fragment == null) {
            return;
        }

        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.wp_component_frame, fragment, "fragmentTag");
        }

        // The transaction stays empty when the fragment was already added, so nothing is committed
        // in that case.
        if (!fragmentTransaction.isEmpty()) {
            if (isTransitionAnimationEnabled()) {
                // commitNow adds the fragment before returning when animations are enabled;
                // otherwise the commit is queued and runs later.
                fragmentTransaction.commitNow();
            } else {
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    /**
     * Creates a Fragment from an Intent.
     * @return a Fragment of the type specified by the Intent. Returns null if it cannot be created; finishes the activity if the Intent lacks the fragment extras.
     */
    private Fragment createFragmentFromIntent() {
        Fragment newFragment = null;
        Intent intent = getIntent();
        // Both extras are required; if either is missing, or there is no intent, the activity
        // finishes and no fragment is built.
        if (intent == null || !getIntent().hasExtra("fragmentArguments") || !getIntent().hasExtra("fragmentClassName")) {
            finish();
            return null;
        }
        Bundle extras = getIntent().getBundleExtra("fragmentArguments");
        // The class object was stored as a Serializable extra by createIntentWithOptions;
        // newInstance needs an accessible no-argument constructor, and any exception is printed
        // and leaves the result null.
        Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) getIntent().getSerializableExtra("fragmentClassName");
        try {
            newFragment = fragmentClass.newInstance();
            newFragment.setArguments(extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFragment;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Fragment componentFragment = getComponentFragment();
        // Web components are told about configuration changes, which this activity receives
        // instead of being recreated.
        if (componentFragment instanceof WebViewComponent) {
            ((WebViewComponent) componentFragment).onRetainedConfigurationChange();
        }
    }

    /**
     * @return the fragment tagged "fragmentTag"
     */
    private Fragment getComponentFragment() {
        return getSupportFragmentManager().findFragmentByTag("fragmentTag");
    }

    /**
     * Creates an intent for this activity hosting the given component.
     * @param context the calling activity
     * @param componentFragment the next destination component
     * @return An intent for this component.
     */
    public static Intent createIntent(Context context, Fragment componentFragment) {
        // Uses the defaults: no user info in the title bar, photo shown, and no transition
        // animations.
        return createIntentWithOptions(context, componentFragment, false, false, false);
    }

    /**
     * Create an intent for the component activity
     * @param context            The context creating the intent.
     * @param componentFragment  The component fragment to use as the main fragment.
     * @param showUserInfo       Should the user info be shown in the title bar
     * @param hidePhoto          Should the photo be hidden in the title bar
     * @param animatedTransition Should animations be enabled
     * @return The intent for a new instance of this activity.
     */
    public static Intent createIntentWithOptions(Context context, Fragment componentFragment, boolean showUserInfo, boolean hidePhoto, boolean animatedTransition) {
        // A null fragment yields a null intent, which createIntent passes straight back to its
        // caller.
        if (componentFragment == null) {
            return null;
        }
        Intent intent = new Intent(context, ComponentActivity.class);
        intent.putExtra("fragmentArguments", componentFragment.getArguments());
        // Stores the concrete fragment class so createFragmentFromIntent can rebuild the same type
        // in the new activity.
        intent.putExtra("fragmentClassName", componentFragment.getClass());
        intent.putExtra("showUserInfoInTitleBar", showUserInfo);
        intent.putExtra("hidePhotoInTitleBar", hidePhoto);
        intent.putExtra("hasTransitionAnimations", animatedTransition);
        // The H2G flag is written only for fragments implementing H2GContextHandler; other
        // fragments leave the extra absent.
        if (componentFragment instanceof H2GContextHandler) {
            intent.putExtra("hasH2GSupported", ((H2GContextHandler)componentFragment).supportsH2GLaunchContext());
        }
        return intent;
    }

    /**
     * Adds the given key value pair to the fragment arguments in the intent
     * The fragment must have already been added to the intent.
     *
     * @param intent The intent to place the fragment arguments into
     * @param key    The key of the new value
     * @param value  The value to add to the arguments
     * @return The intent with the added arguments
     */
    public static Intent addFragmentArgument(Intent intent, String key, String value) {
        // Does nothing unless the intent already carries fragment arguments, as written by
        // createIntent or createIntentWithOptions.
        if (intent.hasExtra("fragmentArguments")) {
            Bundle arguments = intent.getBundleExtra("fragmentArguments");
            arguments.putString(key, value);
            // The edited bundle is removed and put back so the intent holds the arguments with the
            // new key.
            intent.removeExtra("fragmentArguments");
            intent.putExtra("fragmentArguments", arguments);
        }
        return intent;
    }
    private void onFragmentAttached(FragmentManager manager, Fragment fragment) {
        // Only attachment of the component fragment triggers edge-to-edge setup; other fragments,
        // such as dialogs under other tags, are ignored.
        if ("fragmentTag".equals(fragment.getTag())) {
            configureEdgeToEdge();
            return;
        }
    }
    private static WindowInsetsCompat applyWindowInsets (WebViewComponent webViewComponent, View v, WindowInsetsCompat insets) {
        webViewComponent.handleWindowInsets(insets, v);
        // Returning CONSUMED stops the insets from being dispatched further down the view tree, so
        // the web component alone applies them.
        return WindowInsetsCompat.CONSUMED;
    }

    private boolean isTransitionAnimationEnabled() {
        // A missing intent or a missing extra both mean no animations.
        return getIntent() != null && getIntent().getBooleanExtra("hasTransitionAnimations", false);
    }

    @Override
    public boolean shouldInterceptBack() {
        Fragment currentFragment = getComponentFragment();
        // The web component gets first refusal of back, for example to navigate its own page
        // history; otherwise the base class decides.
        if (currentFragment instanceof WebViewComponent && ((WebViewComponent) currentFragment).handleBackNavigation()) {
            return true;
        } else {
            return super.shouldInterceptBack();
        }
    }

    @Override
    public void setComponentTitle(@Nullable String title) {
        setTitle(title);
    }

    @Override
    public boolean allowPopUpInterruptions() {
        return super.allowPopUpInterruptions() && popUpInterruptionsAllowed;
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
        this.popUpInterruptionsAllowed = allowPopUpInterruptions;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_com_component_activity;
    }

    @Override
    public boolean isPhotoHiddenInTitleBar() {
        // Defaults to showing the photo when the intent or the extra is absent.
        if (getIntent() != null) {
            if (getIntent().hasExtra("hidePhotoInTitleBar")) {
                return getIntent().getBooleanExtra("hidePhotoInTitleBar", false);
            }
        }
        return false;
    }

    @Override
    public boolean isUserInfoShownInTitleBar() {
        // An explicit intent extra wins; only when it is absent are the query parameters
        // consulted.
        if (getIntent() != null) {
            if (getIntent().hasExtra("showUserInfoInTitleBar")) {
                return getIntent().getBooleanExtra("showUserInfoInTitleBar", false);
            }
        }
        // Read query params from the intent
        ArrayList<Parameter> parameters = getIntent().getParcelableArrayListExtra("queryparameters");
        // With no parameter list, user info is hidden.
        if (parameters == null) {
            return false;
        }

        // Iterate over the parameters
        for (Parameter parameter : parameters) {
            // Does this param tell us whether to show user info?
            if ("showUserInfoInTitleBar".equalsIgnoreCase(parameter.getName())) {
                // Get the value
                String value = parameter.getValue();
                // Is it "1"?
                if (value.equals("1")) {
                    // The name match ignores case but the value must be exactly "1": a parameter
                    // "SHOWUSERINFOINTITLEBAR=1" shows user info, while "=true" does not.
                    return true;
                }
            }
        }
        return false;
    }

    public void configureEdgeToEdge() {
        // Called from onCreate before the fragment may exist; in that case an attach listener
        // defers the setup, and onFragmentAttached calls back here once the tagged fragment
        // attaches.
        Fragment fragment = getComponentFragment();
        if (fragment == null) {
            getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentAttached);
            return;
        }

        // Web components that handle insets themselves receive them on the container view; every
        // other fragment gets the shared helper applied to the bar and layout views.
        if (fragment instanceof WebViewComponent) {
            WebViewComponent webViewComponent = (WebViewComponent) fragment;
            if (webViewComponent.shouldHandleWindowInsets()) {
                View rootView = findViewById(R.id.wp_component_container);
                // Without the container view no inset handling is installed at all, not even the
                // helper fallback.
                if (rootView == null) {
                    return;
                }

                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    return applyWindowInsets (webViewComponent, v, insets);
                });
                return;
            }
        }
        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar),
                findViewById(R.id.wp_sudo_action_bar), findViewById(R.id.wp_root_component_view),
                findViewById(R.id.wp_main_layout_view), findViewById(R.id.wp_component_container));
    }

    @Override
    public void setToolBarExpanded(boolean isExpanded) {
        // Skips when the bar is missing, already in the requested state, or toolBarAnimating is
        // set. The flag is set before expanding, and the bar is made visible so the expansion can
        // be seen.
        if (appBarLayout != null && isExpanded != appBarExpanded && !toolBarAnimating) {
            //true => toolBarAnimating
            toolBarAnimating = true;
            setToolBarVisibility(true);
            appBarLayout.setExpanded(isExpanded, true);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Activity transitions must be requested on the window before its content is set, which is
        // why this precedes super.onCreate; shared elements are then drawn in place rather than in
        // the window overlay.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSharedElementsUseOverlay(false);
        super.onCreate(savedInstanceState);
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled()) {
            configureEdgeToEdge();
        }
    }

    @Override
    public void setToolBarVisibility(boolean isVisible) {
        if (appBarLayout != null) {
            if (isVisible) {
                appBarLayout.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the bar from layout rather than just hiding it.
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
        if (componentFrame == null || appBarLayout == null) {
            return;
        }
        final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) componentFrame.getLayoutParams();
        // The bottom margin follows the bar's visible part: a 168px bar scrolled by an offset of
        // -56 leaves a 112px margin, and an offset of 0 leaves the full 168px.
        p.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + verticalOffset);
        componentFrame.requestLayout();
    }
}

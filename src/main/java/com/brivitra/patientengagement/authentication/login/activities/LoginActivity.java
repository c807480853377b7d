/*
 * Hosts the login screen. onCreate reads the launch intent's extras, places the login fragment,
 * and launches pre-login onboarding for a result when the registered component APIs report it
 * unseen. It then configures a LoginLiveModel with auto-start, auto-login and switch-warning
 * settings before asking it to fetch organizations. When onboarding returns, the check runs again,
 * and the model is told the organization changed only if onboarding now counts as viewed. The
 * fragment and model fields are set in onCreate and used by later callbacks.
 */
package com.brivitra.patientengagement.authentication.login.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.fragments.LoginFragment;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.IOnboardingComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

public class LoginActivity extends PreloginActivity {

    private LoginFragment _loginFragment;
    private LoginLiveModel _loginModel;
    /**
     * Request code that onActivityResult matches to recognize the result of the onboarding
     * activity.
     */
    private final int ONBOARDING_REQUEST = 1;

    private void addFragment(Fragment fragment, boolean isOrgSelected) {
        if (fragment == null) {
            return;
        }

        // A fragment that is already added leaves this transaction empty, and the isEmpty check
        // then skips the commit; with isOrgSelected false, as passed from onCreate, no back stack
        // entry is recorded.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.replace(R.id.wp_fragment_frame, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (isOrgSelected) {
                fragmentTransaction.addToBackStack(null);
            }
        }
        if (!fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
        }
    }

    /**
     * Checks if the user has viewed pre-login onboarding, and launches it if required.
     * @param isOrgSelectDeeplink Whether the request is for an org select deeplink
     * @param orgSelectDeeplinkOrgId The org select deeplink org id. Only used when isOrgSelectDeeplink parameter is true.
     * @return Returns true if the user has viewed onboarding, false otherwise or if the component APIs are unavailable
     */
    private boolean checkOnboardingAndLaunchIfRequired(boolean isOrgSelectDeeplink, String orgSelectDeeplinkOrgId) {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        IOnboardingComponentAPI onboardingComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Onboarding, IOnboardingComponentAPI.class);

        boolean hasUserViewedOnboarding = false;
        // If either component API is missing, onboarding is neither checked nor launched and false
        // is returned, so onActivityResult then skips notifyOrgChanged.
        if (myChartRefComponentAPI != null && onboardingComponentAPI != null) {
            hasUserViewedOnboarding = myChartRefComponentAPI.hasUserViewedPreLoginOnboarding(this);
            if (!hasUserViewedOnboarding) {
                Intent intent = onboardingComponentAPI.getPreLoginActivityIntent(this);
                // The deeplink extras are forwarded so onboarding carries the pending org id, even
                // when that id is null or blank.
                if (isOrgSelectDeeplink) {
                    intent.putExtra("PendingOrgSelectDeeplink", true);
                    intent.putExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID", orgSelectDeeplinkOrgId);
                }
                startActivityForResult(intent, ONBOARDING_REQUEST);
            }
        }

        return hasUserViewedOnboarding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ONBOARDING_REQUEST) {
            // Re-checks with no deeplink; if onboarding still counts as unviewed, this launches it
            // again, so the login model is refreshed only once onboarding has been viewed.
            boolean hasUserViewedOnboarding = checkOnboardingAndLaunchIfRequired(false, "");
            if (hasUserViewedOnboarding) {
                _loginModel.notifyOrgChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_login_activity);

        boolean isIndependentAutoStart = false;
        String autoOrgSelected = null;
        boolean isSignUp = false;
        boolean shouldWarnUponSwitching = false;
        boolean isOrgSelectDeeplink = false;
        String orgSelectDeeplinkOrgId = null;

        Intent intent = getIntent();
        if (intent != null) {
            isIndependentAutoStart = intent.getBooleanExtra("OrgSelectionScreen", false);
            autoOrgSelected = intent.getStringExtra("OrgSelected");
            isSignUp = intent.getBooleanExtra("SignUp", false);
            shouldWarnUponSwitching = intent.getBooleanExtra("IAuthenticationComponentAPI#EXTRA_WARN_UPON_SWITCHING", false);

            // The presence of the extra alone marks a deeplink, so an extra holding a null or
            // blank id still sets isOrgSelectDeeplink.
            if(intent.hasExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID")) {
                isOrgSelectDeeplink = true;
                orgSelectDeeplinkOrgId = intent.getStringExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID");
            }
        }

        _loginFragment = LoginFragment.getInstance();
        addFragment(_loginFragment, false);

        // Check to see if pre-login onboarding has been shown, and launch it if it has not been shown
        checkOnboardingAndLaunchIfRequired(isOrgSelectDeeplink, orgSelectDeeplinkOrgId);

        // A deeplink whose org id is blank cannot name an organization, so the fragment is told to
        // show its not-found popup once onboarding completes.
        if (isOrgSelectDeeplink && StringUtils2.isNullOrWhiteSpace(orgSelectDeeplinkOrgId)) {
            _loginFragment.setShouldShowOrgNotFoundPopupAfterOnboardingCompleted(true);
        }

        _loginModel = new ViewModelProvider(this).get(LoginLiveModel.class);
        _loginModel.setAutoStartOrgSelection(isIndependentAutoStart);

        String doAutoLoginOrgSelected;
        // A non-blank OrgSelected value wins over the deeplink id. With OrgSelected "A" and
        // deeplink "B" the result is "A"; with OrgSelected null and deeplink "B" it is "B"; with a
        // blank deeplink id it is OrgSelected, possibly null.
        if (StringUtils2.isNullOrWhiteSpace(orgSelectDeeplinkOrgId) || !StringUtils2.isNullOrWhiteSpace(autoOrgSelected)) {
            // Either a dl org was not provided, or an org selection was provided
            doAutoLoginOrgSelected = autoOrgSelected;
        } else {
            doAutoLoginOrgSelected = orgSelectDeeplinkOrgId;
        }
        _loginModel.setAutoStartLogin(this, doAutoLoginOrgSelected, isSignUp);

        _loginModel.setWarnUponSwitching(shouldWarnUponSwitching);
        // The org id to warn about is the same value chosen above for auto-login, so it may be
        // null.
        if(shouldWarnUponSwitching) {
            _loginModel.setOrgIdToWarnUponSwitching(doAutoLoginOrgSelected);
        }

        _loginModel.getOrganizations(this);
    }

    /**
     * Sets which organization is preselected in the login fragment.
     * @param orgId the id of the organization to preselect
     */
    public void setPreselectedOrgId(String orgId) {
        // Does nothing when called before onCreate has created the fragment.
        if (_loginFragment == null) {
            return;
        }
        _loginFragment.setPreselectedOrgId(orgId);
    }
}

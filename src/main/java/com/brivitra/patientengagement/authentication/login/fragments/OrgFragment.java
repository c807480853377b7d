package com.brivitra.patientengagement.authentication.login.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMenuItem;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.util.ComponentUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;

import java.util.List;

/**
 * One organization's page in the sign-in pager: its name and banner, the username and password
 * fields (under the organization's labels) with the sign-in button, its other sign-in methods and
 * links, and a way to its help options. In edit mode (the sign-in screen's manage button) the page
 * offers to remove the organization instead.
 */
public class OrgFragment extends Fragment {

    private static final String ORG_ID_KEY = "OrgFragment.OrgId";
    private static final String CHOSEN_FROM_PHONEBOOK_KEY = "OrgFragment.CreatedAsChosenOrgFromPhonebook";

    private OrganizationLogin _org;
    private boolean _editMode;

    private ScrollView _scrollView;
    private TextView _nameView;
    private TextView _bannerView;
    private EditText _usernameView;
    private EditText _passwordView;
    private CheckBox _rememberView;
    private Button _loginButton;
    private LinearLayout _methodsView;
    private LinearLayout _featuresView;
    private Button _helpButton;
    private Button _removeButton;

    public static OrgFragment getInstance(OrganizationLogin org, boolean createdAsChosenOrgFromPhonebook) {
        OrgFragment fragment = new OrgFragment();
        fragment._org = org;
        Bundle args = new Bundle();
        args.putString(ORG_ID_KEY, org.getOrgId());
        args.putBoolean(CHOSEN_FROM_PHONEBOOK_KEY, createdAsChosenOrgFromPhonebook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (_org == null) {
            // Recreated by the pager: the organization comes from the sign-in screen's model.
            LoginLiveModel model = new ViewModelProvider(requireActivity()).get(LoginLiveModel.class);
            _org = model.getOrganization(requireArguments().getString(ORG_ID_KEY));
        }
        View root = inflater.inflate(R.layout.wp_login_org_page, container, false);
        _scrollView = root.findViewById(R.id.wp_org_page_scroll);
        _nameView = root.findViewById(R.id.wp_org_page_name);
        _bannerView = root.findViewById(R.id.wp_org_page_banner);
        _usernameView = root.findViewById(R.id.wp_org_page_username);
        _passwordView = root.findViewById(R.id.wp_org_page_password);
        _rememberView = root.findViewById(R.id.wp_org_page_remember);
        _loginButton = root.findViewById(R.id.wp_org_page_login);
        _methodsView = root.findViewById(R.id.wp_org_page_methods);
        _featuresView = root.findViewById(R.id.wp_org_page_features);
        _helpButton = root.findViewById(R.id.wp_org_page_help);
        _removeButton = root.findViewById(R.id.wp_org_page_remove);

        _loginButton.setOnClickListener(v -> attemptLogin());
        _helpButton.setOnClickListener(v ->
                BroadcastManager.sendLocalBroadcast(requireContext(), new Intent(LoginFragment.ACTION_LAUNCH_GET_HELP)));
        _removeButton.setOnClickListener(v -> removeOrg());
        populateViews();
        toggleEditMode(_editMode);
        return root;
    }

    /**
     * Whether this page is the organization's.
     */
    public boolean isCorrectOrgId(String orgId) {
        return _org != null && StringUtils2.isEqual(_org.getOrgId(), orgId);
    }

    /**
     * Shows the organization as it now stands (its configuration and branding may have loaded
     * since the page was made).
     */
    public void populateViews() {
        if (_org == null || _nameView == null || getContext() == null) {
            return;
        }
        _nameView.setText(_org.getOrgName());
        String banner = _org.getInfoBannerShortText();
        _bannerView.setText(banner);
        _bannerView.setVisibility(StringUtils2.isNullOrWhiteSpace(banner) ? View.GONE : View.VISIBLE);
        _usernameView.setHint(_org.getUsernameText(getContext()));
        _passwordView.setHint(_org.getPasswordText(getContext()));
        fillLinks(_featuresView, _org.getLoginFeatures());
        onLoginMethodsChanged();
        _helpButton.setVisibility(_org.hasSupportOptions() && !_editMode ? View.VISIBLE : View.GONE);
        if (requireArguments().getBoolean(CHOSEN_FROM_PHONEBOOK_KEY)) {
            autoStartLoginMethod();
        }
    }

    /**
     * Shows the organization's other sign-in methods as they now stand.
     */
    public void onLoginMethodsChanged() {
        if (_org == null || _methodsView == null) {
            return;
        }
        fillLinks(_methodsView, _org.getLoginMethods());
    }

    /**
     * After a sign-in that could not be attempted: the fields are usable again and the focus goes
     * back to the one the user was in (the password once a username is given).
     */
    public void putFocusBackBeforeLoginAttempt() {
        if (_usernameView == null) {
            return;
        }
        setFieldsEnabled(true);
        if (StringUtils2.isNullOrWhiteSpace(_usernameView.getText().toString())) {
            _usernameView.requestFocus();
        } else {
            _passwordView.requestFocus();
        }
    }

    public void scrollToTop() {
        if (_scrollView != null) {
            _scrollView.scrollTo(0, 0);
        }
    }

    /**
     * In edit mode the page offers to remove the organization; its sign-in is hidden.
     */
    public void toggleEditMode(boolean editMode) {
        _editMode = editMode;
        if (_removeButton == null) {
            return;
        }
        int signInVisibility = editMode ? View.GONE : View.VISIBLE;
        _usernameView.setVisibility(signInVisibility);
        _passwordView.setVisibility(signInVisibility);
        _rememberView.setVisibility(signInVisibility);
        _loginButton.setVisibility(signInVisibility);
        _methodsView.setVisibility(signInVisibility);
        _featuresView.setVisibility(signInVisibility);
        _helpButton.setVisibility(!editMode && _org != null && _org.hasSupportOptions() ? View.VISIBLE : View.GONE);
        _removeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    private void attemptLogin() {
        String username = _usernameView.getText().toString().trim();
        String password = _passwordView.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            _bannerView.setText(R.string.wp_login_missing_credentials);
            _bannerView.setVisibility(View.VISIBLE);
            putFocusBackBeforeLoginAttempt();
            return;
        }
        // The fields stay disabled while the sign-in runs; the sign-in screen hears how it ends.
        setFieldsEnabled(false);
        LoginHelper.performUsernamePasswordLogin(_org, username, password, _rememberView.isChecked());
    }

    private void setFieldsEnabled(boolean enabled) {
        _usernameView.setEnabled(enabled);
        _passwordView.setEnabled(enabled);
        _loginButton.setEnabled(enabled);
    }

    private void removeOrg() {
        IMyChartRefComponentAPI refApi = ComponentUtils.getRefApi();
        if (refApi == null || _org == null) {
            return;
        }
        refApi.removeWebServerFromPreferred(requireContext(), _org.getOrgId());
        BroadcastManager.sendLocalBroadcast(requireContext(), new Intent(LoginFragment.ACTION_ORG_REMOVED));
    }

    /**
     * One button for each link or method; a button opens its address through the sign-in deep
     * links (the organization's own sign-in page, a web page, another app).
     */
    private void fillLinks(LinearLayout container, List<? extends LoginMenuItem> items) {
        container.removeAllViews();
        for (LoginMenuItem item : items) {
            Button button = new Button(requireContext());
            button.setText(item.getName());
            button.setOnClickListener(v -> PreloginDeeplinkManager.handleDeeplink(requireContext(), _org, item.getUri()));
            container.addView(button);
        }
    }

    /**
     * The organization chosen from the phonebook may name a sign-in method to start at once (a
     * prelogin extension); it starts once, unless a sign-in screen action suppressed it.
     */
    private void autoStartLoginMethod() {
        LoginLiveModel model = new ViewModelProvider(requireActivity()).get(LoginLiveModel.class);
        if (Boolean.TRUE.equals(model.getSuppressAutoStartLogin()) || !isCorrectOrgId(model.getPreloginExtensibilityAutoStartOrgId())) {
            return;
        }
        String methodUri = model.getAutoStartPreloginLoginMethod();
        if (!StringUtils2.isNullOrWhiteSpace(methodUri)) {
            PreloginDeeplinkManager.handleDeeplink(requireContext(), _org, methodUri);
        }
    }
}

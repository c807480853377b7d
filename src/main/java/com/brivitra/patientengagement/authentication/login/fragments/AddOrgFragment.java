package com.brivitra.patientengagement.authentication.login.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;

/**
 * The sign-in pager's last page: where the user adds an organization. Its button opens the
 * organization selection, as the sign-in page's own add button does on the other pages (which
 * LoginFragment hides while this page shows).
 */
public class AddOrgFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wp_login_add_org_page, container, false);
        root.findViewById(R.id.wp_add_org_page_button)
                .setOnClickListener(v -> OrganizationLoginHelper.Companion.launchOrgSelection(requireContext()));
        return root;
    }
}

/*
 * Builds a bottom sheet in code, with no layout file: a title, then one tappable row per support
 * feature of an organization. The organization is looked up by the id passed to getInstance, in
 * the LoginLiveModel shared at activity scope. onCreate reads the arguments, onCreateView builds
 * the rows, and a row's click listener calls open. open picks an intent or deep link from the
 * feature's app URI type and then closes the sheet.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.LoginLiveModel;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginFeature;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.core.images.DrawableImageSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.model.ReportableIssue;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The sign-in page's "get help" sheet: the organization's support options (its FAQ, a support
 * mailbox, a phone number, other pages). A mail option opens the mail app with the issue report in
 * the message; a phone or text option opens the dialer or messaging app; the others go through the
 * sign-in's deep-link handling.
 */
public class SupportOptionsFragment extends BottomSheetDialogFragment {
    /**
     * The Bundle keys that getInstance writes and onCreate reads; renaming one on only one side
     * loses that argument.
     */
    private static final String ORG_ID_KEY = "SupportOptionsFragment#ORG_ID";
    private static final String ISSUE_KEY = "SupportOptionsFragment#REPORTABLE_ISSUE";

    @Nullable
    private ReportableIssue reportableIssue;
    /**
     * Null when the shared model has no organization for the id; the sheet then shows only its
     * title.
     */
    @Nullable
    private OrganizationLogin organization;

    /**
     * Keeping the values in the arguments Bundle lets the system rebuild the fragment with them
     * through its no-argument constructor; a null issue is stored as null.
     */
    public static SupportOptionsFragment getInstance(String orgId, @Nullable ReportableIssue reportableIssue) {
        Bundle args = new Bundle();
        args.putString(ORG_ID_KEY, orgId);
        args.putParcelable(ISSUE_KEY, reportableIssue);
        SupportOptionsFragment fragment = new SupportOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The issue that sent the user here; null when the user asked for help on their own. */
    @Nullable
    public ReportableIssue getReportableIssue() {
        return reportableIssue;
    }

    @Nullable
    public OrganizationLogin getOrganization() {
        return organization;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was made without arguments, so instances must come from
        // getInstance.
        Bundle args = requireArguments();
        reportableIssue = args.getParcelable(ISSUE_KEY);
        // Scoped to the activity, so this is the same LoginLiveModel the sign-in screens use.
        organization = new ViewModelProvider(requireActivity()).get(LoginLiveModel.class)
                .getOrganization(args.getString(ORG_ID_KEY));
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Converts 16 dp to pixels, rounded: at density 2.0 this gives 32 px, and at 1.5 it gives
        // 24 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, padding, 0, padding);

        TextView title = new TextView(requireContext());
        title.setText(R.string.wp_login_get_help_button);
        title.setPadding(padding, 0, padding, padding);
        title.setTextSize(20);
        list.addView(title);

        if (organization != null) {
            for (LoginFeature feature : organization.getSupportFeatures()) {
                // The row is built from, and later opens, the feature that populateMissingInfo
                // returns, not the one in the list.
                list.addView(makeRow(LoginHelper.populateMissingInfo(requireContext(), feature), padding));
            }
        }
        // A ScrollView takes a single child, so the rows sit in one vertical LinearLayout that
        // scrolls when it is taller than the sheet.
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(list);
        return scrollView;
    }

    private View makeRow(LoginFeature feature, int padding) {
        TextView row = new TextView(requireContext());
        row.setText(feature.getName());
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        Drawable icon = iconOf(feature);
        if (icon != null) {
            // 24 dp square; without setBounds the compound drawable has zero size and does not
            // draw.
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            // The relative form puts the icon at the start edge, which is the right side in
            // right-to-left layouts.
            row.setCompoundDrawablesRelative(icon, null, null, null);
        }
        row.setOnClickListener(v -> open(feature));
        return row;
    }

    @Nullable
    private Drawable iconOf(LoginFeature feature) {
        // Uses the feature's own icon if it has one, otherwise the overload that takes a context;
        // only a DrawableImageSource yields an icon, so any other source leaves the row without
        // one.
        ImageSource source = feature.getIcon() != null ? feature.getIcon() : feature.getIcon(requireContext());
        return source instanceof DrawableImageSource ? ((DrawableImageSource) source).getDrawable() : null;
    }

    private void open(LoginFeature feature) {
        switch (feature.getAppUriType()) {
            case Mail:
                // ACTION_SENDTO with a mailto URI goes to mail apps, with the body filled from
                // issueInfoMnemonic for this sheet.
                Uri mail = Uri.parse("mailto:" + feature.getNativeAppUriTarget()
                        + "?body=" + SupportOptionsFragmentKtKt.issueInfoMnemonic(this, false));
                startActivity(new Intent(Intent.ACTION_SENDTO, mail));
                break;
            case Phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(feature.getNativeAppUri())));
                break;
            case SMS:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(feature.getNativeAppUri())));
                break;
            default:
                // Any other type goes through the sign-in deep-link handling, with the
                // organization, which may be null.
                PreloginDeeplinkManager.handleDeeplink(requireContext(), organization, feature.getUri());
                break;
        }
        // Runs after every option, so the sheet is gone when the user comes back from the opened
        // app.
        dismiss();
    }
}

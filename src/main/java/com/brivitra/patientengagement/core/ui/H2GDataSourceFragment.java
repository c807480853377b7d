/*
 * Shows a dialog that lists organizations, one row per entry, each with a logo and a name that may
 * carry status or error text. The newInstance overloads pack the list and display flags into the
 * arguments Bundle. onCreate copies them back into the public fields, and onCreateDialog builds
 * one inflated row per organization under the list root and wraps the whole view in an AlertDialog
 * with an OK button. The dedupDataSource flag picks between two row styles: refresh-date or
 * up-to-date text, or an error badge with optional error text.
 */
package com.brivitra.patientengagement.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class H2GDataSourceFragment extends DialogFragment {
    private static final String ARG_ORGINFO = "ARG_ORGINFO";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_DEDUP_DATA_SOURCE = "ARG_DEDUP_DATA_SOURCE";
    private static final String ARG_SHOULD_SHOW_UPTODATE_STRING = "ARG_SHOULD_SHOW_UPTODATE_STRING";
    private static final String ARG_SHOULD_SHOW_ORG_ERROR_TEXT = "ARG_SHOULD_SHOW_ORG_ERROR_TEXT";

    public List<PEOrganizationInfo> orgInfoList;
    public String title;
    public boolean dedupDataSource;
    public boolean showUpToDateText;
    public boolean showOrgErrorText;

    /**
     * Maps link-status codes to named states. Codes 0 to 7 run in order, while the
     * inactive-account state jumps to 1000, so a code cannot be used as an index into values().
     */
    public enum CommunityLinkStatus{
        Blank(0),
        Success(1),
        SessionTokenRequested(2),
        SessionTokenObtained(3),
        SessionTokenFailed(4),
        TicketObtained(5),
        TicketFailed(6),
        DataRequestFailed(7),
        MissingDataDueToInactiveAccount(1000);
        private int _value;

        CommunityLinkStatus(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }

        /**
         * Linear search over all constants. A code with no match falls back to Blank instead of
         * returning null: getEnum(1000) gives MissingDataDueToInactiveAccount, and getEnum(42)
         * gives Blank.
         */
        public static CommunityLinkStatus getEnum(int value) {
            for (CommunityLinkStatus v : values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return Blank;
        }
    }

    /**
     * Kept empty so the framework can recreate the fragment. State travels only through the
     * arguments Bundle built by newInstance.
     */
    public H2GDataSourceFragment() {
    }

    public static H2GDataSourceFragment newInstance(List<PEOrganizationInfo> orgInfoList, String title, boolean dedupDataSource) {
        // Defaults showUpToDateText to true, and through the next overload showOrgErrorText to
        // true as well.
        return newInstance(orgInfoList, title, dedupDataSource, true);
    }

    public static H2GDataSourceFragment newInstance(List<PEOrganizationInfo> orgInfoList, String title, boolean dedupDataSource,
                                                    boolean showUpToDateText) {
        return newInstance(orgInfoList, title, dedupDataSource, showUpToDateText, true);
    }

    public static H2GDataSourceFragment newInstance(List<PEOrganizationInfo> orgInfoList, String title, boolean dedupDataSource,
                                                    boolean showUpToDateText, boolean showOrgErrorText) {
        H2GDataSourceFragment fragment = new H2GDataSourceFragment();
        Bundle args = new Bundle();
        // The list must really be an ArrayList of Parcelable items, or this cast throws
        // ClassCastException.
        args.putParcelableArrayList(ARG_ORGINFO, (ArrayList<? extends Parcelable>) orgInfoList);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_DEDUP_DATA_SOURCE, dedupDataSource);
        args.putBoolean(ARG_SHOULD_SHOW_UPTODATE_STRING, showUpToDateText);
        args.putBoolean(ARG_SHOULD_SHOW_ORG_ERROR_TEXT, showOrgErrorText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: a null list and false flags.
        // onCreateDialog iterates orgInfoList directly, so this fragment depends on being created
        // through newInstance.
        if (bundle != null) {
            orgInfoList = bundle.getParcelableArrayList(ARG_ORGINFO);
            title = bundle.getString(ARG_TITLE);
            dedupDataSource = bundle.getBoolean(ARG_DEDUP_DATA_SOURCE);
            showUpToDateText = bundle.getBoolean(ARG_SHOULD_SHOW_UPTODATE_STRING);
            showOrgErrorText = bundle.getBoolean(ARG_SHOULD_SHOW_ORG_ERROR_TEXT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.wp_h2g_datasource_fragment, null);
        TextView titleTextView = (TextView) view.findViewById(R.id.wp_community_datasource_title);
        titleTextView.setText(title);

        LinearLayout listRoot = (LinearLayout) view.findViewById(R.id.wp_community_datasource_listroot);
        for (PEOrganizationInfo orgInfo : orgInfoList) {
            LinearLayout itemView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.wp_h2g_datasource_item, listRoot, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.wp_community_datasource_logo);
            byte[] logoData = orgInfo.getPayerLogoData();
            // A non-empty embedded logo is decoded and shown directly. A null or empty logo falls
            // back to ImageCache, which loads the organization logo into the view itself.
            if (logoData != null && logoData.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(logoData, 0, logoData.length);
                int colorValue = getResources().getColor(R.color.wp_portrait_default_background);
                Drawable drawable = new InitialsDrawable(getContext(), bitmap, ' ', colorValue, 1.0f);
                imageView.setImageDrawable(drawable);
            } else {
                ImageCache.displayOrganizationLogo(getContext(), orgInfo, imageView);
            }
            TextView textView = (TextView) itemView.findViewById(R.id.wp_community_datasource_name);

            // Prefers the payer name and uses the organization name only when the payer name is
            // null.
            String name = orgInfo.getPayerName();
            if (name == null) {
                name = orgInfo.getOrganizationName();
            }

            String descriptionText;
            Date lastRefreshDate = orgInfo.getLastRefreshDate();
            // Dedup rows show status text instead of an error badge. Dxr-linked entries show the
            // formatted last refresh date, or an out-of-date notice when no date exists. Other
            // link types show the up-to-date string only when showUpToDateText is set, otherwise
            // nothing.
            if (dedupDataSource) {
                if (orgInfo.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue()) {
                    if (lastRefreshDate != null) {
                        descriptionText = getString(R.string.wp_community_organization_last_refresh_date, DateUtil.getDateString(lastRefreshDate, DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR));
                    } else {
                        descriptionText = getString(R.string.wp_community_organization_out_of_date_missing);
                    }
                } else if (showUpToDateText) {
                    descriptionText = getString(R.string.wp_community_organization_up_to_date);
                } else {
                    descriptionText = "";
                }
                // Appends the status on its own line only when it is not blank. For example, a Dxr
                // entry named "A" with no refresh date becomes "A" followed by a newline and the
                // out-of-date notice, while an empty description leaves "A" unchanged.
                if (!StringUtils2.isNullOrWhiteSpace(descriptionText)) {
                    name += "\n" + descriptionText;
                }
                textView.setText(name);
            } else {
                // Every row in this mode gets a visible error badge, whatever its link status.
                // Only the text and the badge image vary.
                ImageView errorIndicator = (ImageView) itemView.findViewById(R.id.wp_community_datasource_error_indicator);

                int errorImageResourceId;
                // The inactive-account code (1000) always gets the inactive-account message
                // wrapped around the name and the broken-link badge, regardless of
                // showOrgErrorText.
                if (orgInfo.getLinkStatus() == CommunityLinkStatus.MissingDataDueToInactiveAccount.getValue()) {
                    name = getString(R.string.wp_community_inactive_account_error, name);
                    errorImageResourceId = R.drawable.wp_brokenlink_badge;
                } else {
                    // For every other status, the generic connection error text wraps the name
                    // only when showOrgErrorText is true. Otherwise the bare name is shown next to
                    // the yellow badge.
                    if (showOrgErrorText) {
                        name = getString(R.string.wp_community_generic_connection_error, name);
                    }

                    errorImageResourceId = R.drawable.yield_yellow;

                    // Moves the badge so its top aligns with the logo's top instead of its bottom.
                    // The cast assumes the badge's parent in the item layout is a RelativeLayout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorIndicator.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_TOP, R.id.wp_community_datasource_logo);
                    params.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    errorIndicator.setLayoutParams(params);
                }

                errorIndicator.setImageResource(errorImageResourceId);
                errorIndicator.setVisibility(View.VISIBLE);
                textView.setText(name);
            }

            // Rows are added in list order, so the dialog shows organizations in the order the
            // caller supplied.
            listRoot.addView(itemView);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

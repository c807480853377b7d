/*
 * Shows two banners about community data. A status banner sums up organizations that refreshed or
 * failed and has a refresh button; a loading banner has a dismiss button. The constructors inflate
 * the layout and find the views, then setupBanner must run to attach the listener, wire both
 * buttons, hide both banners and apply the normal style. Each updateBannerText call stores a
 * CommunityDataRefreshInfo snapshot and redraws the loading banner, then the status banner. Each
 * banner picks its text from the counts and names, and setBannerStyle recolors it from the current
 * organization's theme. A dismissal keeps the loading banner hidden until setupBanner or
 * resetBanner clears the flag.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;

/**
 * This view shows the refresh status of the community data.
 * There are two kinds of banners being shown:
 * 1. Status banner: displays successfully loaded organizations and organizations that failed to load,
 * with a button to refresh.
 * 2. Banner for loading: shows while organizations are loading.
 * In addition, this view is implemented to adjust with the IPETheme
 */
public class CommunityDataSourceRefreshView extends FrameLayout {
    public CoreButton refreshActionButton;
    public CoreButton loadingActionButton;
    public RefreshListener refreshListener;
    /**
     * Checked first in updateLoadingBanner, so a dismissal holds through any number of later
     * updates.
     */
    public boolean loadingBannerDismissed = false;
    /**
     * Last snapshot passed to updateBannerText; null until then, which both banner updaters treat
     * as nothing to show.
     */
    public CommunityDataRefreshInfo refreshInfo;
    public LinearLayout mainBanner;
    public LinearLayout loadingBanner;
    public ImageView refreshIcon;
    public ImageView loadingIcon;
    public TextView refreshTitle;
    public TextView refreshText;
    public TextView loadingTitle;
    /**
     * Set true by setupBanner and never cleared, not even by resetBanner.
     */
    public boolean bannerSetup;

    public CommunityDataSourceRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommunityDataSourceRefreshView(Context context) {
        super(context);
        initViews();
    }

    public CommunityDataSourceRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Inflated without a parent, so the call returns the layout's own root, which must be a
        // LinearLayout for the cast; it is then added as this frame's child.
        LinearLayout rootView = (LinearLayout) inflate(getContext(), R.layout.wp_community_datasource_refresh, null);
        addView(rootView);
        mainBanner = rootView.findViewById(R.id.wp_h2g_main_banner);
        loadingBanner = rootView.findViewById(R.id.wp_h2g_loading_banner);
        refreshIcon = rootView.findViewById(R.id.wp_h2g_refresh_icon);
        loadingIcon = rootView.findViewById(R.id.wp_h2g_loading_icon);
        refreshTitle = rootView.findViewById(R.id.wp_h2g_refresh_banner_title);
        refreshText = rootView.findViewById(R.id.wp_h2g_refresh_banner_text);
        loadingTitle = rootView.findViewById(R.id.wp_h2g_loading_banner_title);
        refreshActionButton = rootView.findViewById(R.id.wp_h2g_refresh_action_button);
        loadingActionButton = rootView.findViewById(R.id.wp_h2g_loading_action_button);
    }

    /**
     * Does nothing until setupBanner supplies a listener.
     */
    public final void onRefreshClicked(View v) {
        if (refreshListener == null) {
            return;
        }
        refreshListener.launchRefreshView();
    }

    /*
     * Called when the dismiss button on the loading banner gets clicked
     */
    public final void onDismissLoadingClicked(View v) {
        loadingBannerDismissed = true;
        loadingBanner.setVisibility(View.GONE);
    }

    /*
     * Initializes and setup the listeners for the buttons and the banner
     */
    public void setupBanner(RefreshListener listener) {
        refreshListener = listener;

        mainBanner.setVisibility(View.GONE);
        loadingBanner.setVisibility(View.GONE);

        loadingBannerDismissed = false;

        // The buttons get their handlers only here, so before setupBanner neither button reacts
        // through this class.
        refreshActionButton.setOnClickListener(this::onRefreshClicked);
        loadingActionButton.setOnClickListener(this::onDismissLoadingClicked);

        setBannerStyle(CommunityDataRefreshStatus.NORMAL);
        bannerSetup = true;
    }

    /*
     * Update the banners depending on the number of orgs that are successfully loaded, that errored
     * and that are currently loading
     */
    public void updateBannerText(CommunityDataRefreshInfo refreshInfo) {
        // refreshInfo must not be null. With all three counts at zero and no workflow-update
        // support, the standard text is shown. With all counts zero but support on, both updaters
        // below hide their banners, so nothing is visible.
        this.refreshInfo = refreshInfo;
        // Set to standard text if there is nothing to display
        if (refreshInfo.getLoadingOrgCount() == 0
                && refreshInfo.getErrorOrgCount() == 0
                && refreshInfo.getSuccessOrgCount() == 0
                && !refreshInfo.canServerSupportWorkflowUpdate()) {
            updateBannerText();
            return;
        }

        // The loading update must run first. Its setBannerStyle(LOADING) also paints the status
        // banner in the normal colors, and the status update then repaints it for its own state.
        // In the reverse order, an ERROR status banner would lose its warning background.
        updateLoadingBanner();
        updateStatusBanner();
    }

    /*
     * return whether the banner is setup and ready to be updated
     */
    public boolean isBannerSetup() {
        return bannerSetup;
    }

    /*
     * reseting the banner will hide all the banners and change the internal states to default
     */
    public void resetBanner() {
        // Keeps the listener, the last snapshot and bannerSetup; only visibility and the dismissal
        // flag return to their defaults.
        mainBanner.setVisibility(View.GONE);
        loadingBanner.setVisibility(View.GONE);

        loadingBannerDismissed = false;
    }

    // Show the main banner with standard text that names no organizations, and hide the loading banner
    public void updateBannerText() {
        // Hides the loading banner even if it was not dismissed, and does not read refreshInfo.
        mainBanner.setVisibility(View.VISIBLE);
        loadingBanner.setVisibility(View.GONE);

        Context context = getContext();
        refreshTitle.setText(context.getString(R.string.wp_community_update_banner_standard_title_no_org_names));
        refreshText.setText(context.getString(R.string.wp_community_update_banner_standard_body));
        setBannerStyle(CommunityDataRefreshStatus.NORMAL);
    }

    // set the text and the color for various components of the banner
    public final void updateStatusBanner() {
        Context context = getContext();
        // Loading counts play no part here; the banner needs at least one success or one error.
        if (refreshInfo == null || (refreshInfo.getErrorOrgCount() <= 0 && refreshInfo.getSuccessOrgCount() <= 0)) {
            mainBanner.setVisibility(View.GONE);
            return;
        }

        mainBanner.setVisibility(View.VISIBLE);

        CommunityDataRefreshStatus bannerState;
        final int errorOrgCount = refreshInfo.getErrorOrgCount();
        final int successOrgCount = refreshInfo.getSuccessOrgCount();
        // Example: 2 errors and 1 success give the plural error title with 2 and a body naming the
        // single successful organization, in the ERROR style.
        if (errorOrgCount > 0 && successOrgCount > 0) {
            // success and error - set and format error/success text
            bannerState = CommunityDataRefreshStatus.ERROR;
            if (errorOrgCount == 1) {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_error_title, refreshInfo.getErrorOrgName()));
            } else {
                refreshTitle.setText(getContext().getString(R.string.wp_community_update_banner_error_title_plural, String.valueOf(errorOrgCount)));
            }

            if (successOrgCount == 1) {
                refreshText.setText(context.getString(R.string.wp_community_update_banner_error_body_other_orgs, refreshInfo.getSuccessOrgName()));
            } else {
                refreshText.setText(context.getString(R.string.wp_community_update_banner_error_body_other_orgs_plural, String.valueOf(successOrgCount)));
            }
        } else if (errorOrgCount > 0) {
            // all error
            bannerState = CommunityDataRefreshStatus.ERROR;
            if (errorOrgCount == 1) {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_error_title, refreshInfo.getErrorOrgName()));
            } else {
                refreshTitle.setText(getContext().getString(R.string.wp_community_update_banner_error_title_plural, String.valueOf(errorOrgCount)));
            }
            // With no successful organization to mention, the body is the fixed error text.
            refreshText.setText(context.getString(R.string.wp_community_update_banner_error_body));
        } else {
            // all success
            bannerState = CommunityDataRefreshStatus.NORMAL;
            // All success keeps the NORMAL style, and for one organization its name goes in the
            // title.
            if (successOrgCount == 1) {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_standard_title, refreshInfo.getSuccessOrgName()));
            } else {
                refreshTitle.setText(context.getString(R.string.wp_community_update_banner_standard_title_plural, String.valueOf(successOrgCount)));
            }
            refreshText.setText(context.getString(R.string.wp_community_update_banner_standard_body));
        }
        setBannerStyle(bannerState);
    }

    // Show or hide the loading banner
    public final void updateLoadingBanner() {
        // Hidden when dismissed, without a snapshot, with nothing loading, or when
        // shouldShowLoadingBanner is false. Example: without workflow-update support, 2 loading
        // and 1 success hide it, while 2 loading with no success or error show it.
        if (loadingBannerDismissed || refreshInfo == null || refreshInfo.getLoadingOrgCount() <= 0 || !refreshInfo.shouldShowLoadingBanner()) {
            loadingBanner.setVisibility(View.GONE);
            return;
        }

        // Set banner text to loading
        loadingBanner.setVisibility(View.VISIBLE);
        final int loadingOrgCount = refreshInfo.getLoadingOrgCount();
        // Without workflow-update support the title names no organization and gives no count; only
        // with support does it name the single loading organization or give a count such as 3.
        if (!refreshInfo.canServerSupportWorkflowUpdate()) {
            loadingTitle.setText(getContext().getString(R.string.wp_community_update_banner_loading_title_no_org_names));
        } else if (loadingOrgCount == 1) {
            loadingTitle.setText(getContext().getString(R.string.wp_community_update_banner_loading_title, refreshInfo.getLoadingOrgName()));
        } else {
            loadingTitle.setText(getContext().getString(R.string.wp_community_update_banner_loading_title_plural, String.valueOf(loadingOrgCount)));
        }
        setBannerStyle(CommunityDataRefreshStatus.LOADING);
    }

    // set the colors and icons of the banners for a style (normal, error or loading)
    private void setBannerStyle(CommunityDataRefreshStatus state) {
        // Without a theme for the current organization nothing is recolored, so the banners keep
        // the colors they had.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme == null) {
            return;
        }
        Context context = getContext();
        int backgroundColor = theme.getBrandedColor(context, IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR);
        int loadingColor = theme.getBrandedColor(context, IPETheme.BrandedColor.WARNING_BACKGROUND_COLOR);
        int bodyTextColor = theme.getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR);

        // The loading banner looks the same for every state: an informational background with a
        // tint-colored title and icon.
        loadingBanner.setBackgroundColor(backgroundColor);
        loadingTitle.setTextColor(bodyTextColor);

        DrawableUtil.colorifyDrawable(loadingIcon.getDrawable(), bodyTextColor);

        // Only ERROR gives the status banner the warning background, a black title and the yellow
        // icon, which is not tinted. NORMAL and LOADING both get the informational look with a
        // tinted information icon. The body text color is never set here.
        if (state == CommunityDataRefreshStatus.ERROR) {
            mainBanner.setBackgroundColor(loadingColor);
            refreshTitle.setTextColor(getResources().getColor(R.color.wp_Black));
            refreshIcon.setImageDrawable(getResources().getDrawable(R.drawable.yield_yellow));
        } else {
            mainBanner.setBackgroundColor(backgroundColor);
            refreshTitle.setTextColor(bodyTextColor);
            refreshIcon.setImageDrawable(getResources().getDrawable(R.drawable.wp_information_circle_outline));

            DrawableUtil.colorifyDrawable(refreshIcon.getDrawable(), bodyTextColor);
        }
    }

    /**
     * This is used to listen on the "Refresh" assigned button within the standard banner
     */
    public interface RefreshListener {
        /*
         * This method is called when the refresh button is clicked
         */
        void launchRefreshView();
    }

    /**
     * Chooses the banner styling; setBannerStyle treats LOADING like NORMAL for the status banner.
     */
    public enum CommunityDataRefreshStatus {
        NORMAL,
        LOADING,
        ERROR
    }

    /**
     * Immutable snapshot of organization counts by outcome, one representative name for each, and
     * the server's workflow-update support; it implements Parcelable so it can travel in a Parcel.
     */
    public static class CommunityDataRefreshInfo implements Parcelable {

        public final int successOrgCount;
        public final String successOrgName;
        public final int errorOrgCount;
        public final String errorOrgName;
        public final int loadingOrgCount;
        public final String loadingOrgName;
        public final boolean serverSupportsWorkflowUpdate;

        public int getSuccessOrgCount() {
            return successOrgCount;
        }

        public String getSuccessOrgName() {
            return successOrgName;
        }

        public int getErrorOrgCount() {
            return errorOrgCount;
        }

        public String getErrorOrgName() {
            return errorOrgName;
        }

        public int getLoadingOrgCount() {
            return loadingOrgCount;
        }

        public String getLoadingOrgName() {
            return loadingOrgName;
        }

        public boolean canServerSupportWorkflowUpdate() {
            return serverSupportsWorkflowUpdate;
        }

        /**
         * Errors outrank loading, which outranks normal: 1 error with 2 still loading gives ERROR.
         */
        public CommunityDataRefreshStatus getStatus() {
            if (errorOrgCount > 0) {
                return CommunityDataRefreshStatus.ERROR;
            } else if (loadingOrgCount > 0) {
                return CommunityDataRefreshStatus.LOADING;
            }
            return CommunityDataRefreshStatus.NORMAL;
        }

        /**
         * True when the server supports workflow updates, or when no organization has yet
         * succeeded or failed.
         */
        public boolean shouldShowLoadingBanner() {
            return (serverSupportsWorkflowUpdate || (successOrgCount <= 0 && errorOrgCount <= 0));
        }

        public CommunityDataRefreshInfo(
                int successOrgCount, String successOrgName,
                int errorOrgCount, String errorOrgName,
                int loadingOrgCount, String loadingOrgName,
                boolean serverSupportsWorkflowUpdate) {
            this.successOrgCount = successOrgCount;
            this.successOrgName = successOrgName;
            this.errorOrgCount = errorOrgCount;
            this.errorOrgName = errorOrgName;
            this.loadingOrgCount = loadingOrgCount;
            this.loadingOrgName = loadingOrgName;
            this.serverSupportsWorkflowUpdate = serverSupportsWorkflowUpdate;
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them, so the two must change
         * together. The flag travels as a one-element boolean array, so the read array is sized
         * one to match.
         */
        public CommunityDataRefreshInfo(Parcel in) {
            this.successOrgCount = in.readInt();
            this.successOrgName = in.readString();
            this.errorOrgCount = in.readInt();
            this.errorOrgName = in.readString();
            this.loadingOrgCount = in.readInt();
            this.loadingOrgName = in.readString();
            boolean[] flags = new boolean[1];
            in.readBooleanArray(flags);
            this.serverSupportsWorkflowUpdate = flags[0];
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.successOrgCount);
            dest.writeString(this.successOrgName);

            dest.writeInt(this.errorOrgCount);
            dest.writeString(this.errorOrgName);

            dest.writeInt(this.loadingOrgCount);
            dest.writeString(this.loadingOrgName);

            dest.writeBooleanArray(new boolean[]{this.serverSupportsWorkflowUpdate});
        }

        /**
         * Lets Android rebuild snapshots from a Parcel through the Parcel constructor and create
         * typed arrays of them.
         */
        public static final Creator<CommunityDataRefreshInfo> CREATOR = new Creator<CommunityDataRefreshInfo>() {
            @Override
            public CommunityDataRefreshInfo createFromParcel(Parcel source) {
                return new CommunityDataRefreshInfo(source);
            }

            @Override
            public CommunityDataRefreshInfo[] newArray(int size) {
                return new CommunityDataRefreshInfo[size];
            }
        };
    }
}

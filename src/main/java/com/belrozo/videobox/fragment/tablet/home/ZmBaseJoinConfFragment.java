/*
 * Runs the join-a-meeting screen, either as a dialog or as an activity's content, with a
 * ViewPager2 of child pages chosen from the launch arguments and tabs shown only when there is
 * more than one page. The fragment and its children talk only through fragment results on the
 * child FragmentManager. It sends its arguments, view-model events and tab changes down, and
 * handles back, join, terms/privacy and spoken-feedback requests that come up. One
 * ZmJoinConfViewModel, fetched from this fragment's ViewModelProvider, is added as a PTUI listener
 * while the view exists. Its LiveData events become child results. Joining or going back ends in
 * closeSelf, which either dismisses the dialog or finishes the host activity.
 */
package com.belrozo.videobox.fragment.tablet.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.JoinConfPageType;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;
import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinByUrl;
import com.belrozo.videobox.fragment.PrivacyPolicyFragment;
import com.belrozo.videobox.fragment.TermsOfServiceFragment;
import com.belrozo.videobox.fragment.ZmJoinMeetingChildFragment;
import com.belrozo.videobox.navigation.ZMTabLayout;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.util.NavigationPage;
import com.belrozo.videobox.util.NavigationTab;
import com.belrozo.videobox.utils.ActivityAnimationUtil;
import com.belrozo.videobox.utils.ZmAicLinkUtils;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.common.ZmBusinessModule;
import us.zoom.core.helper.Logger2;
import us.zoom.bridge.ServiceBridge;
import us.zoom.libtools.annoation.MethodEntry;
import us.zoom.libtools.annoation.MethodMonitor;
import us.zoom.libtools.utils.CrashReporter;
import us.zoom.libtools.utils.DensityUtils;
import us.zoom.libtools.utils.KeyboardUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.module.api.zapp.internal.IZmZappInternalPtService;
import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public class ZmBaseJoinConfFragment extends ZMDialogFragment {
    private static final String TAG = "ZmBaseJoinConfFragment";
    /**
     * Argument keys, read from this fragment's arguments; ZmCallRoomDialogFragment also writes the
     * hangout-number and URL-action keys.
     */
    public static final String KEY_HANGOUT_NUMBER = "hangoutNumber";
    public static final String KEY_SCREEN_NAME = "screenName";
    public static final String KEY_URL_ACTION = "urlAction";
    public static final String KEY_FROM_SOURCE = "fromSource";
    /**
     * Request keys child fragments send up. Each is registered in registerResultListeners and
     * dispatched in handleFragmentResult.
     */
    public static final String KEY_ON_BACK = "onBack";
    public static final String KEY_JOIN_BY_NUMBER = "joinByNumber";
    public static final String KEY_JOIN_BY_URL = "joinByUrl";
    public static final String KEY_CLICK_TERMS_OR_PRIVACY_URL = "onClickTermsOrPrivacyUrl";
    public static final String KEY_CLICK_WITH_SPOKEN_FEEDBACK_ENABLED = "onClickWithSpokenFeedbackEnabled";

    private ZMTabLayout tabLayout;
    private ViewPager2 viewPager;
    private ImageButton backButton;
    private ZMDynTextSizeTextView titleView;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Position i in this list is pager page i and tab i. The adapter, the mediator's tab setup and
     * the tab listener all index into it.
     */
    private final List<JoinConfPageType> pageTypes = new ArrayList<>();

    /**
     * Set of {@link ArgKeys join conf args keys}.
     */
    public interface ArgKeys {
        /**
         * Screen name and join URL args.
         */
        interface ScreenAndUrlArgs {
            String SCREEN_NAME = "screenName";
            /**
             * Join-by-URL results read the screen name under this key, so senders must use
             * "screenName" and "joinUrl".
             */
            String JOIN_URL = "joinUrl";
        }

        /**
         * Join URL args.
         */
        interface JoinUrlArgs {
            /**
             * Same key string as ScreenAndUrlArgs.JOIN_URL, and the terms/privacy request reuses
             * "joinUrl" to carry its label.
             */
            String JOIN_URL = "joinUrl";
        }

        /**
         * Join by number args.
         * 根据会议号入会的参数
         */
        interface JoinByNumberArgs {
            /**
             * Read with getLong and getBoolean, so a missing number arrives as 0 and missing flags
             * as false.
             */
            String CONF_NUMBER = "confNumber";
            String SCREEN_NAME = "screenName";
            String VANITY_URL = "vanityUrl";
            String NO_AUDIO = "noAudio";
            String NO_VIDEO = "noVideo";
        }
    }

    public ZmBaseJoinConfFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_join_conf, container, false);
        tabLayout = view.findViewById(R.id.zm_join_conf_tablayout);
        viewPager = view.findViewById(R.id.zm_join_conf_viewpager2);
        backButton = view.findViewById(R.id.join_conf_btn_back);
        titleView = view.findViewById(R.id.join_conf_title_view);
        // findViewById yields null if the layout lacks the id, so every use of these views is
        // guarded.
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackButtonClick(v));
        }
        // With no arguments, the title, the pager and the init data are all skipped, and only
        // listeners and window setup run.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both helpers below call equals on this value, so it must be present whenever
            // arguments are set.
            String fromSource = arguments.getString(KEY_FROM_SOURCE);

            updateTitle(fromSource);
            setupViewPager(inflater, fromSource);

            // FragmentManager keeps a result until a listener for its key starts, so child pages
            // that the pager creates later still receive these init data.
            getChildFragmentManager().setFragmentResult("key_join_meeting_init_data", arguments);
        }
        registerResultListeners();
        // ViewModelProvider(this) returns the same instance each time for this fragment, so
        // onDestroyView removes exactly the listener added here.
        PTUI.getInstance().addPTUIListener(new ViewModelProvider(this).get(ZmJoinConfViewModel.class));
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return view;
        }
        float dp = DensityUtils.getScreenWidthDp(activity);
        boolean isHorizontalSplitMode = DensityUtils.isHorizontalSplitMode(activity);
        // Example: a tablet 800dp wide, or any horizontal split mode, opens with the keyboard
        // shown; a 400dp phone not in split mode starts with it hidden.
        if ((DensityUtils.isTablet(activity) && dp > 540) || isHorizontalSplitMode) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Not reached when there is no activity, because of the early return above; observers are
        // tied to the view lifecycle.
        observeViewModel();

        return view;
    }

    private void setupViewPager(@NonNull LayoutInflater inflater, String fromSource) {
        if (viewPager == null) {
            return;
        }

        // Cleared first so a recreated view does not append duplicate page types.
        pageTypes.clear();
        pageTypes.add(JoinConfPageType.Meeting);
        // Meeting is always page 0; the ZoomEvents page is added as page 1 only when the source is
        // "welcome".
        if (fromSource.equals("welcome")) {
            pageTypes.add(JoinConfPageType.ZoomEvents);
        }

        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // ZoomEvents pages come from the service bridge. If the service is absent, a crash
                // report is filed and the meeting page is used instead, so the pager never gets a
                // null fragment.
                JoinConfPageType type = pageTypes.get(position);
                if (JoinConfPageType.ZoomEvents.equals(type)) {
                    IZmZappInternalPtService service = ServiceBridge.getInstance().getService(IZmZappInternalPtService.class);
                    if (service != null) {
                        return service.getZEAuthFragmentInstance();
                    } else {
                        CrashReporter.report(new RuntimeException());
                    }
                }
                return new ZmJoinMeetingChildFragment();
            }

            @Override
            public int getItemCount() {
                return pageTypes.size();
            }
        });

        // A single page needs no tabs: the mediator, the tab listener, the initial selection and
        // the load-URL result are all skipped.
        if (pageTypes.size() < 2 || tabLayout == null) {
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        // autoRefresh is true and smoothScroll is false, so tab taps jump straight to the page
        // without animation.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, true, false, (tab, position) -> {
            configureTabView(inflater, tab, position);
        });
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Given the order built above, this is index 0.
        int currentTabPosition = pageTypes.indexOf(JoinConfPageType.Meeting);
        // Swiping is off, so only tab taps change page. The offscreen limit equals the page count,
        // which keeps every page alive.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(pageTypes.size());
        viewPager.setCurrentItem(currentTabPosition, false);

        // The starting tab is marked directly rather than through a selection callback.
        TabLayout.Tab tab = tabLayout.getTabAt(currentTabPosition);
        if (tab != null) {
            highlightTab(tab);
        }
        sendLoadUrlResult();
    }

    private void updateTitle(String fromSource) {
        if (titleView == null) {
            return;
        }
        // The "welcome" source also registers the view model for Zoom Events config notices.
        // onDestroyView removes it only when the tab bar is visible, which is the two-page welcome
        // case.
        if (fromSource.equals("welcome")) {
            titleView.setText(R.string.zm_lbl_join_a_meeting_21854);
            // listen for Zoom Events configs
            PTUI.getInstance().addNotifyGetConfigsForZEListener(new ViewModelProvider(this).get(ZmJoinConfViewModel.class));
        } else {
            titleView.setText(R.string.zm_title_join_conf);
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // When shown as a dialog inside JoinByURLActivity, dismissing also finishes that activity,
        // so no empty host is left.
        if (getShowsDialog()) {
            final Activity activity = getActivity();
            if (activity instanceof JoinByURLActivity) {
                activity.finish();
            }
        }
    }

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            ZmBaseJoinConfFragment.this.highlightTab(tab);
            // Selecting the events page hides the keyboard and resends the load-URL result.
            // Selecting the meeting page sends "key_on_tablet_select" down.
            if (JoinConfPageType.ZoomEvents.equals(pageTypes.get(tab.getPosition()))) {
                KeyboardUtils.hideSoftKeyboard(getContext(), getView());
                sendLoadUrlResult();
            } else if (JoinConfPageType.Meeting.equals(pageTypes.get(tab.getPosition()))) {
                getChildFragmentManager().setFragmentResult("key_on_tablet_select", new Bundle());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabItemView = tab.getCustomView();
            if (tabItemView != null) {
                ImageView tabIndicator = tabItemView.findViewById(R.id.zm_join_conf_tab_item_image);
                // Resource 0 clears the indicator image that highlightTab set.
                tabIndicator.setImageResource(0);
            }
            if (JoinConfPageType.Meeting.equals(pageTypes.get(tab.getPosition()))) {
                getChildFragmentManager().setFragmentResult("key_on_tablet_unselect", new Bundle());
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            ZmBaseJoinConfFragment.this.highlightTab(tab);
        }
    };

    private void configureTabView(@NonNull LayoutInflater inflater, TabLayout.Tab tab, int position) {
        // Inflated with no parent because TabLayout adopts it through setCustomView; the label is
        // the page type's string resource.
        View tabItemView = inflater.inflate(R.layout.zm_join_conf_tab_item_layout, null, false);
        TextView tvTabName = tabItemView.findViewById(R.id.zm_join_conf_tab_item_text);
        tvTabName.setText(pageTypes.get(position).getResId());
        tab.setCustomView(tabItemView);
    }

    private void highlightTab(@NonNull TabLayout.Tab tab) {
        View tabItemView = tab.getCustomView();
        if (tabItemView != null) {
            ImageView tabIndicator = tabItemView.findViewById(R.id.zm_join_conf_tab_item_image);
            tabIndicator.setImageResource(R.drawable.zm_corner_bg_ffffff_10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView, while the fragment still has its
        // ViewModelStore.
        PTUI.getInstance().removePTUIListener(new ViewModelProvider(this).get(ZmJoinConfViewModel.class));
        super.onDestroyView();
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // The tab listener was added only when the tab bar was made visible, so visibility decides
        // whether there is anything to remove.
        if (tabLayout != null && tabLayout.getVisibility() == View.VISIBLE) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);

            PTUI.getInstance().removeNotifyGetConfigsForZEListener(new ViewModelProvider(this).get(ZmJoinConfViewModel.class));
        }
    }

    /**
     * {@link ArgKeys.JoinByNumberArgs#VANITY_URL} may be null
     */
    @MethodMonitor(entry = MethodEntry.PROCESS, index = "onJoinByNumber", name = "JoinMeeting")
    private void joinByNumber(long confNumber, String screenName, String vanityUrl, boolean noAudio, boolean noVideo) {
        Logger2.e(TAG, "onJoinByNumber  confNumber == " + confNumber);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The number and name are saved through NavigationTab before the join starts; the number
        // is stored as its decimal string.
        NavigationTab.saveConfNumber(String.valueOf(confNumber));
        NavigationTab.saveScreenName(screenName);
        new ZMJoinById(confNumber, screenName, vanityUrl, null, noAudio, noVideo).startConfrence(activity);

        // The join is started first and the screen closed afterwards; joinByUrl uses the reverse
        // order.
        closeSelf();
    }

    @MethodMonitor(entry = MethodEntry.PROCESS, index = "onJoinByUrl", name = "JoinMeeting")
    private void joinByUrl(String joinUrl, String screenName) {
        // The screen is closed before the join starts; the null check covers a fragment that is
        // already detached.
        closeSelf();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new ZMJoinByUrl(joinUrl, screenName, false).startConfrence(activity);
        }
    }

    private void openTermsOrPrivacy(@NonNull String urlActionLabel) {
        // Labels other than these two do nothing.
        if (urlActionLabel.equals("terms_of_service")) {
            TermsOfServiceFragment.show(this);
        } else if (urlActionLabel.equals("privacy_statement")) {
            PrivacyPolicyFragment.show(this);
        }
    }

    private void onBackButtonClick(@NonNull View v) {
        KeyboardUtils.hideSoftKeyboard(getContext(), getView());
        closeSelf();
    }

    private void closeSelf() {
        // In dialog mode, dismiss leads to onDismiss, which may also finish a JoinByURLActivity
        // host. Otherwise the activity finishes with a fade-in and slide-out-bottom transition.
        if (getShowsDialog()) {
            dismiss();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
                ActivityAnimationUtil.applyTransition(activity, R.anim.zm_fade_in, R.anim.zm_slide_out_bottom);
            }
        }
    }

    private void registerResultListeners() {
        FragmentManager fragmentManager = getChildFragmentManager();

        // Both back keys are handled the same way. Each listener is bound to this fragment's
        // lifecycle, and setting one again for a key replaces the old one, so repeated view
        // creation does not stack listeners.
        fragmentManager.setFragmentResultListener(KEY_ON_BACK, this, fragmentResultListener);
        fragmentManager.setFragmentResultListener("key_on_back", this, fragmentResultListener);
        fragmentManager.setFragmentResultListener(KEY_JOIN_BY_NUMBER, this, fragmentResultListener);
        fragmentManager.setFragmentResultListener(KEY_JOIN_BY_URL, this, fragmentResultListener);
        fragmentManager.setFragmentResultListener(KEY_CLICK_TERMS_OR_PRIVACY_URL, this, fragmentResultListener);
        fragmentManager.setFragmentResultListener(KEY_CLICK_WITH_SPOKEN_FEEDBACK_ENABLED, this, fragmentResultListener);
    }

    private final FragmentResultListener fragmentResultListener = new FragmentResultListener() {
        @Override
        public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
            handleFragmentResult(requestKey, result);
        }
    };

    private void handleFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        // Unknown request keys are ignored.
        switch (requestKey) {
            case KEY_ON_BACK:
            case "key_on_back":
                closeSelf();
                break;
            case KEY_CLICK_TERMS_OR_PRIVACY_URL:
                openTermsOrPrivacy(StringUtils2.safeString(result.getString("joinUrl")));
                break;
            case KEY_CLICK_WITH_SPOKEN_FEEDBACK_ENABLED:
                showPolicyOptions();
                break;
            case KEY_JOIN_BY_URL:
                joinByUrl(result.getString(ArgKeys.JoinUrlArgs.JOIN_URL), result.getString(ArgKeys.ScreenAndUrlArgs.SCREEN_NAME));
                break;
            case KEY_JOIN_BY_NUMBER:
                joinByNumber(result.getLong(ArgKeys.JoinByNumberArgs.CONF_NUMBER), result.getString(ArgKeys.JoinByNumberArgs.SCREEN_NAME),
                        result.getString(ArgKeys.JoinByNumberArgs.VANITY_URL), result.getBoolean(ArgKeys.JoinByNumberArgs.NO_AUDIO),
                        result.getBoolean(ArgKeys.JoinByNumberArgs.NO_VIDEO));
                break;
        }
    }

    private void observeViewModel() {
        ZmJoinConfViewModel viewModel = new ViewModelProvider(this).get(ZmJoinConfViewModel.class);
        viewModel.getStatusLiveData().observe(getViewLifecycleOwner(), new Observer<ZmJoinConfViewModel.StatusEvent>() {
            @Override
            public void onChanged(@NonNull ZmJoinConfViewModel.StatusEvent statusEvent) {
                // Status codes 0 and 1 ask children to refresh the screen-name panel. Code 22
                // forwards the event's result value as a long under "result". Other codes are
                // ignored.
                switch (statusEvent.getStatusCode()) {
                    case 0:
                    case 1:
                        getChildFragmentManager().setFragmentResult("key_refresh_screen_name_panel", new Bundle());
                        break;
                    case 22:
                        Bundle bundle = new Bundle();
                        bundle.putLong("result", statusEvent.getResultValue());
                        getChildFragmentManager().setFragmentResult("key_update_ui_for_call_status", bundle);
                        break;
                }
            }
        });
        viewModel.getConfigLiveData().observe(getViewLifecycleOwner(), new Observer<ZmJoinConfViewModel.ConfigEvent>() {
            @Override
            public void onChanged(@NonNull ZmJoinConfViewModel.ConfigEvent configEvent) {
                // Each config event is passed on as two booleans under
                // "key_get_ze_config_for_domain".
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_is_with_ein", configEvent.withEin);
                bundle.putBoolean("key_is_default_url", configEvent.defaultUrl);
                getChildFragmentManager().setFragmentResult("key_get_ze_config_for_domain", bundle);
            }
        });
    }

    private void showPolicyOptions() {
        showPolicyDialog();
    }

    private void showPolicyDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The dialog can be cancelled with back but not by touching outside. Either button opens
        // its link only when the looked-up URL is non-empty.
        ZMAlertDialog alertDialog = new ZMAlertDialog.Builder(activity)
                .setTitle(R.string.zm_context_menu_title_130965)
                .setCancelable(true).setVerticalOptionStyle(true)
                .setPositiveButton(R.string.zm_context_menu_privacy_statement_289221, (dialog, which) -> {
                    String url = NavigationPage.getPrivacyStatementUrl();
                    if (!StringUtils2.isEmptyOrNull(url)) {
                        ZmAicLinkUtils.openLearnMoreLink(this, url, getString(R.string.zm_context_menu_privacy_statement_289221));
                    }
                }).setNegativeButton(R.string.zm_msg_terms_service_137212, (dialog, which) -> {
                    // The terms URL comes from the URL provider by type 10, while the privacy URL
                    // comes from NavigationPage.
                    String url = ZmBusinessModule.getInstance().getUrlProvider().getURLByType(10);
                    if (!StringUtils2.isEmptyOrNull(url)) {
                        ZmAicLinkUtils.openLearnMoreLink(this, url, getString(R.string.zm_msg_terms_service_137212));
                    }
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void sendLoadUrlResult() {
        Bundle bundle = new Bundle();
        // Tells child pages to load their URL without a title bar of their own.
        bundle.putBoolean("key_has_title_bar", false);
        getChildFragmentManager().setFragmentResult("key_update_ui_load_url", bundle);
    }
}

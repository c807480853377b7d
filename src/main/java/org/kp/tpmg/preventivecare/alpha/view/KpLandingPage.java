/*
 * Runs the landing screen: cached data read through DataServiceFacade becomes a column of cards, a
 * HomeCardAdapter list of titles for cards not shown on top, a navigation drawer and slide-in
 * banners. onCreate finds the views, toolbar and drawer and may start DownloadActivity; each
 * onResume rebuilds the cards with loadLandingData, reopens the sSessionChecked launch gate and
 * routes a pending push notification. Most taps fill an Intent for KpUserMainActivity whose
 * "KPLandingPageTabPosition" extra picks the destination. Refreshes cover the screen with
 * TransparentFrameActivity under request code 0 and advance through onDBEventComplete, where four
 * download flags choose the next request, while AppState carries one-shot flags between screens.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.appointment.booking.ui.DueDateCardAdapter;
import app.appointment.booking.ui.HomeCardAdapter;
import app.appointment.booking.ui.NavDrawerAdapter;
import app.appointment.booking.ui.NewBabyAdapter;
import app.appointment.booking.ui.SurgeryCardAdapter;
import app.jaldalix.adapter.IfydCardAdapter;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.download.ImageLoaderManager;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.ClickGuard;
import app.common.util.DateUtils;
import app.common.util.GcmReceiverRegistry;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.jaldalix.IfydViewModel;
import app.network.http.HttpRequestClient;
import app.testresults.util.TestResultSettings;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.NavDrawerItem;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.NewBabySubscriptionList;
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;
import org.kp.tpmg.preventivecare.alpha.service.SessionAliveService;

/**
 * Acts as the shared click handler for the card views registered in the setup helpers, which
 * onClick tells apart by view id, and as the HomeCardAdapter.CardActionListener that receives the
 * get-care card tap from the lower list built in loadLandingData.
 */
public class KpLandingPage extends KPBaseActivity implements View.OnClickListener, HomeCardAdapter.CardActionListener {
    /**
     * Obtained in onCreate and fetched again in buildNavItems and in the session-error sign-off
     * thread; every card read, badge count and download request on this screen goes through it.
     */
    public DataServiceFacade dataManager;
    /**
     * Shared single-button handler for the network, permission and partial-refresh alerts; it only
     * closes the dialog and leaves all screen state as it was.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
    };
    /**
     * The three typefaces are loaded at the top of setupViews, before the setup* helpers that
     * apply them, so any new helper that sets a typeface has to run after those three loads.
     */
    public Typeface regularTypeface;
    /**
     * Context instance
     */
    public Context appContext;
    public Typeface mediumTypeface;
    public Typeface boldTypeface;
    public View referralLayout;
    public ImageButton referralButton;
    public TextView apptHeaderTitle;
    public TextView apptMemberName;
    public TextView apptBadgeCount;
    public TextView apptDate;
    public TextView apptMonth;
    public TextView apptDayTime;
    public TextView apptType;
    public TextView apptCheckinDot;
    public TextView apptCheckin;
    public TextView apptDoctor;
    public TextView apptViewAll;
    public TextView phpHeaderTitle;
    public TextView phpBadgeCount;
    public TextView timelyTipsHeaderTitle;
    public TextView timelyTipTitle;
    public TextView timelyTipSubtitle;
    public TextView timelyTipViewAll;
    public CardView phpCard;
    public LinearLayout phpImageCard;
    public ImageView phpImage;
    public CardView timelyTipCard;
    public TextView genericBannerTitle;
    public RelativeLayout personalDoctorsLayout;
    public TextView chooseDoctorText;
    public ImageView doctorImage1;
    public ImageView doctorImage2;
    public ImageView doctorImage3;
    public LinearLayout group1Container;
    public LinearLayout group2Container;
    public NestedScrollView landingScrollView;
    /**
     * Rebuilt by loadMyDoctors on every card pass; an entry whose display name is null stands for
     * a member without a chosen doctor, which onResume counts to pick the heading text.
     */
    public List<ProvdrJsonObj> doctors;
    /**
     * Distinct image URLs from doctors in first-seen order; the list index decides which of the
     * three doctor image slots a downloaded bitmap lands in.
     */
    public List<String> doctorImageUrls;
    public TextView viewAllOrHistory;
    public LinearLayout.LayoutParams phpImageLayoutParams;
    public TextView phpTitle;
    public TextView phpDescription;
    public TextView phpSubDescription;
    public TextView phpMemberName;
    public ImageView eAlertImage;
    /**
     * Opened on the same "authcodePref" store as the inherited prefs; it holds
     * "isLandingPageDownloadCompleted", "isTCBAnnerToBeShown", "isFreshUserData" and "timeOut" for
     * this screen.
     */
    public PreferenceStore prefs2;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavDrawerAdapter navAdapter;
    public List<AppointmentListData> appointments;
    public RecyclerView group1List;
    public RecyclerView group2List;
    public RecyclerView ifydNoApptRecycler;
    public RecyclerView ifydApptRecycler;
    public RecyclerView newBabyRecyclerView;
    public View layout;
    /**
     * Chosen by bindNextAppointment and read again by the appointment card's click listener when
     * it is tapped, so the detail screen gets the appointment shown at the last card pass.
     */
    public AppointmentListData nextAppointment;
    public SimpleDateFormat dateFormat;
    public Date apptDateTime;

    /**
     * Set while binding a "V" type appointment and cleared again in the same bind pass right after
     * the video update check, so it carries nothing between passes.
     */
    public boolean apptIsVideo;
    /**
     * True once the landing download has finished, restored in onCreate from the persisted "true"
     * string or set in onActivityResult; it gates the php card states, the push routing and the
     * banners in onResume.
     */
    public boolean downloadCompleted;
    /**
     * Starts false and is set only in onActivityResult after a successful result; until then
     * onStart skips the session timers, so they run only after the first download result.
     */
    public boolean keepAliveEnabled;
    /**
     * When true, onCreate skips DownloadActivity and onResume shows the error 20 dialog that signs
     * the user out instead of loading any card.
     */
    public boolean sessionError;
    /**
     * Set by onGetCareCardClick when URL patterns must be downloaded first; onDBEventComplete
     * clears it on the next completion and then either opens get care or reloads the cards.
     */
    public boolean getCareRequested = false;
    /**
     * Set by openQuestionnaire before leaving for the web view; on return onResume starts a full
     * refresh and onDBEventComplete clears it inside the doctor step.
     */
    public boolean questionnaireRequested = false;

    public List<PackageData> surgeryPackages;
    public List<NewBabySubscriptionList> newBabyPackageList;
    public PHPLandingPageList phpItem;
    public SubscriptionDataObject pregnancySubscription;
    public TipsJsonObj timelyTip;
    public int referralCount;
    public View maternityLayout;
    /**
     * Titles handed to the lower HomeCardAdapter list; a card whose data is missing on top adds
     * its title here instead, so the order of add calls in loadLandingData and bindNextAppointment
     * is the order rows appear.
     */
    public ArrayList<String> cardTitles;
    public View eydLayout;
    public View appointmentLayout;
    public View questionnaireLayout;

    /**
     * Set true by loadLandingData when any card that lives in group one has data; onResume passes
     * it to adjustGroupOneMargin to choose between a measured and a fixed top margin for group
     * two.
     */
    public boolean hasLandingContent = false;
    public RecyclerView pastSurgeryRecycler;

    public ArrayList<NavDrawerItem> navItems;
    public Toolbar toolbar;
    public ListView drawerList;
    public NavItem selectedNavItem;
    /**
     * delayHandler is created on the thread that builds the activity and runs the delayed banner
     * and hide callbacks posted from onResume and the hide helpers.
     */
    public Handler delayHandler = new Handler();

    /**
     * Each scheduling call overwrites this field, so it refers only to the most recently posted
     * delayed callback, not to every pending one.
     */
    public Runnable pendingRunnable;
    public CardView genericBannerCard;
    public CardView vvUpdateCard;
    public TextView vvUpdateTitle;
    public TextView vvUpdateButton;
    public Handler uiHandler;
    /**
     * These four flags form the step marker that onDBEventComplete reads: each refresh entry point
     * sets the one it needs and clears the other three so the next completion takes the intended
     * branch.
     */
    public boolean apptDownloadRequested = false;
    public boolean doctorDownloadRequested = false;
    public boolean refreshPending = false;
    public boolean landingRefreshPending = false;
    /**
     * Both flags record that a banner has already slid in, so later calls in refreshInterrupts and
     * showGenericBanner just make the card visible instead of animating it again.
     */
    public boolean genericBannerShown;
    public boolean vvBannerShown;
    public AlertDialogWrapper exitDialog;
    public LinearLayout mainContainer;
    public CardView termsCard;
    /**
     * Set when the terms card slides in, either from showTcbBanner or from the cascade in
     * slideUpCard, so the two paths show it at most once per activity.
     */
    public boolean termsCardShown = false;
    public TextView tcbViewButton;
    public TextView tcbDismissButton;
    public LinearLayout groupOneAndTwoLayout;
    public IfydViewModel viewModel;
    /**
     * Reset to true in onResume just before loadLandingData; every card helper that shows a card
     * clears it, and updatePhpCardState shows the "up to date" php card only while it is still
     * true, meaning no other card appeared.
     */
    public boolean landingCardsVisible;
    /**
     * The two LiveData references are kept so the observe helpers can remove their previous
     * observers before subscribing again; without that each card pass would stack one more
     * observer on the same data.
     */
    private LiveData<List<IFYDWrapperObject>> providerLiveData;
    private LiveData<List<IFYDWrapperObject>> ifydLiveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Marks in AppState that the landing screen has been reached and turns analytics off
        // through ServiceUrls before any other setup runs.
        AppState.getInstance().landingPageLaunched = true;
        ServiceUrls.enableAnalytics = false;
        prefs = PreferenceStore.getInstance(getApplicationContext(), "authcodePref");
        // When a previous run left "appCrashed" set (and the API level is above JELLY_BEAN), the
        // flag is cleared and the activity finishes; super.onCreate is still called because
        // Android requires it from every onCreate.
        if (prefs.getBoolean("appCrashed", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            prefs.putBoolean("appCrashed", false, true);
            finish();

            super.onCreate(savedInstanceState, KpLandingPage.class.getName(), R.layout.layout_landing_page);
        } else {
            super.onCreate(savedInstanceState, KpLandingPage.class.getName(), R.layout.layout_landing_page);
            // Restores downloadCompleted from the persisted string so a relaunch after a finished
            // download shows the php states without waiting for DownloadActivity again.
            if ("true".equalsIgnoreCase(prefs.getString("isLandingPageDownloadCompleted", null))) {
                downloadCompleted = true;
            }
            // FLAG_SECURE keeps this window out of screenshots, screen recordings and the
            // recent-apps thumbnail.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            appContext = this.getApplicationContext();
            dataManager = DataServiceFacade.getInstance(KpLandingPage.this);
            prefs2 = PreferenceStore.getInstance(KpLandingPage.this, "authcodePref");
            AppState.getInstance().setNotificationAlreadyPresent(false);
            // The provider ties the view model to this activity, so the same IfydViewModel
            // survives configuration changes and the observe helpers reuse it.
            viewModel = new ViewModelProvider(this).get(IfydViewModel.class);
            Analytics.getInstance().logScreenEvent(appContext, "Landing Page");
            // The order matters: setupViews loads the typefaces that setupDrawer uses, and
            // setupToolbar must run before setupDrawer because the drawer toggle is built with the
            // toolbar field.
            initAppState();
            setupViews();
            uiHandler = new Handler();
            setupToolbar();

            setupDrawer();
            // DownloadActivity starts only on a plain entry (no session error, appointment
            // confirmation, notification alert or required upgrade) and only when the one-shot
            // display flag is set, which showExitDialog sets before leaving; the flag is cleared
            // first so it fires once.
            if (!sessionError && !AppState.getInstance().isApptConfirmed() && !AppState.getInstance().isFromNotificationAlert() && !ServiceUrls.isUpgradeRequired) {
                if (AppState.getInstance().isDownloadActivityScreenDisplay()) {
                    AppState.getInstance().setDownloadActivityScreenDisplay(false);
                    Intent intent = new Intent(this, DownloadActivity.class);
                    intent.putExtra("downloadItems", "landingPageDownloadItems");
                    // Keeps onStart from starting the session timers until onActivityResult
                    // reports that the download finished.
                    keepAliveEnabled = false;
                    startActivityForResult(intent, 0);
                }
            }

        }
        // These one-shot AppState flags are cleared after onCreate has consulted them, so a later
        // recreation takes the normal path.
        AppState.getInstance().setApptConfirmed(false);
        AppState.getInstance().setIsFromNotificationAlert(false);

        SessionAliveService.startSessionAliveService(appContext);
    }

    /**
     * Finds the card views, registers this activity as their click handler and calls the per-card
     * setup helpers; it must run after the window content is set by super.onCreate and before
     * loadLandingData touches any of these fields.
     */
    public final void setupViews() {

        regularTypeface = AppUtils.setFontStyle(appContext, "Roboto-Regular.ttf");
        boldTypeface = AppUtils.setFontStyle(appContext, "Roboto-Bold.ttf");
        mediumTypeface = AppUtils.setFontStyle(appContext, "Roboto-Medium.ttf");
        groupOneAndTwoLayout = (LinearLayout) findViewById(R.id.landing_page_group_one_and_two);
        landingScrollView = (NestedScrollView) findViewById(R.id.ll_landing_page);
        vvUpdateCard = findViewById(R.id.vv_update_layout);
        group1List = (RecyclerView) this.findViewById(R.id.recycler_view_group1);
        group2List = (RecyclerView) this.findViewById(R.id.recycler_view_group2);
        newBabyRecyclerView = findViewById(R.id.new_baby_recycler_view_group1);
        // Turning vertical scrolling off in the layout manager, together with disabling nested
        // scrolling, makes the list lay out all its rows inside the outer NestedScrollView, which
        // does the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        group1List.setLayoutManager(linearLayoutManager);
        group1List.setNestedScrollingEnabled(false);

        /** Referral Card */
        referralLayout = this.findViewById(R.id.referral_layout);
        // Both the referral row and its image button route to the same onClick case, so either tap
        // opens the referral tab.
        referralLayout.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.txt_referral_title)).setTypeface(regularTypeface);
        ((TextView) this.findViewById(R.id.txt_referral_schedule)).setTypeface(regularTypeface);
        referralButton = (ImageButton) this.findViewById(R.id.img_referral);
        referralButton.setOnClickListener(this);

        /****** E-mail and Timely Tips ******************************************/
        eydLayout = this.findViewById(R.id.eyd_layout);
        eydLayout.setOnClickListener(this);

        timelyTipCard = (CardView) this.findViewById(R.id.timely_tip_card);
        maternityLayout = this.findViewById(R.id.maternity_layout);
        maternityLayout.setOnClickListener(this);

        group1Container = (LinearLayout) this.findViewById(R.id.landing_page_group_one);
        group2Container = (LinearLayout) this.findViewById(R.id.landing_page_group_two);
        mainContainer = (LinearLayout) this.findViewById(R.id.main_container);

        // The helpers below read the typefaces loaded above, so they must stay after those three
        // loads.
        setupPhpViews();
        setupPersonalDoctorsViews();
        setupAppointmentViews();
        setupTimelyTipViews();
        setupGenericBannerTitle();
        setupVvUpdateViews();
        setupTcbCard();

        // Asks the scroll view's parent to treat the scroll view itself as the focused child, so
        // an inner view taking focus during layout does not make the page jump down.
        landingScrollView.getParent().requestChildFocus(landingScrollView, landingScrollView);

        pastSurgeryRecycler = this.findViewById(R.id.recycler_view_past_surgery);
        LinearLayoutManager linearLayoutManagerpastSurgery = new LinearLayoutManager(appContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        pastSurgeryRecycler.setLayoutManager(linearLayoutManagerpastSurgery);
        pastSurgeryRecycler.setNestedScrollingEnabled(false);

        /* Questionnaire View */
        questionnaireLayout = this.findViewById(R.id.questionnaire_layout);
        questionnaireLayout.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.txt_questionnaire_title)).setTypeface(regularTypeface);
        ((TextView) this.findViewById(R.id.txt_view_questionnaire)).setTypeface(regularTypeface);

        /** GenericBanner Card */
        genericBannerCard = this.findViewById(R.id.genericBanner_card);
    }

    /**
     * Only fonts are set here; the card's click listener is chosen later in refreshInterrupts,
     * because it depends on whether the matching interrupt is hard or soft.
     */
    public final void setupVvUpdateViews() {
        vvUpdateTitle = this.findViewById(R.id.txt_vv_update_title);
        vvUpdateTitle.setTypeface(regularTypeface);
        vvUpdateButton = this.findViewById(R.id.txt_vv_update_btn);
        vvUpdateButton.setTypeface(regularTypeface);
    }

    /**
     * The card's own click listener is attached in bindNextAppointment, since it needs
     * nextAppointment; only the view-all link is routed through onClick here.
     */
    public final void setupAppointmentViews() {
        appointmentLayout = this.findViewById(R.id.appointment_layout);
        apptHeaderTitle = (TextView) this.findViewById(R.id.appt_header_title);
        apptMemberName = this.findViewById(R.id.appt_member_name);
        apptBadgeCount = this.findViewById(R.id.appt_badge_count);
        apptMonth = this.findViewById(R.id.appt_month);
        apptDate = this.findViewById(R.id.appt_date);
        apptDayTime = this.findViewById(R.id.appt_day_time);
        apptType = this.findViewById(R.id.appt_type);
        apptCheckin = this.findViewById(R.id.appt_checkin);
        apptDoctor = this.findViewById(R.id.appt_doctor);
        apptViewAll = (TextView) this.findViewById(R.id.appt_view_all);
        apptCheckinDot = this.findViewById(R.id.appt_checkin_dot);

        apptHeaderTitle.setTypeface(boldTypeface);
        apptMonth.setTypeface(boldTypeface);
        apptDate.setTypeface(boldTypeface);
        apptDayTime.setTypeface(boldTypeface);
        apptType.setTypeface(regularTypeface);
        apptDoctor.setTypeface(regularTypeface);
        apptViewAll.setOnClickListener(this);
    }

    /**
     * Finds the php card parts and the two IFYD recycler views; the adapters for those lists are
     * set later by the LiveData observers, so only their layout managers are set here.
     */
    public final void setupPhpViews() {
        phpCard = this.findViewById(R.id.php_card);
        phpHeaderTitle = phpCard.findViewById(R.id.php_header_title);
        phpHeaderTitle.setText(getResources().getString(R.string.txt_health_reminders));
        phpHeaderTitle.setTypeface(boldTypeface);
        phpBadgeCount = phpCard.findViewById(R.id.php_badge_count);
        phpTitle = phpCard.findViewById(R.id.php_title);
        phpDescription = phpCard.findViewById(R.id.descriptions);
        phpDescription.setTypeface(regularTypeface);
        phpSubDescription = phpCard.findViewById(R.id.subDescriptions);
        phpMemberName = phpCard.findViewById(R.id.php_member_name);
        phpImage = phpCard.findViewById(R.id.php_img_holder);
        eAlertImage = phpCard.findViewById(R.id.eAlertView);
        viewAllOrHistory = (TextView) phpCard.findViewById(R.id.viewAll_or_viewHistory);
        phpImageCard = (LinearLayout) phpCard.findViewById(R.id.background_image_card);
        // The image's layout params are captured once so bindPhpCard can change their top margin
        // in place and reapply them.
        phpImageLayoutParams = (LinearLayout.LayoutParams) phpImage.getLayoutParams();
        ifydApptRecycler = findViewById(R.id.recycler_view_ifyd_appt);
        ifydNoApptRecycler = findViewById(R.id.recycler_view_ifyd_noappt);
        ifydNoApptRecycler.setLayoutManager(new LinearLayoutManager(appContext));
        ifydApptRecycler.setLayoutManager(new LinearLayoutManager(appContext));
        phpCard.setOnClickListener(this);
        viewAllOrHistory.setOnClickListener(this);
        viewAllOrHistory.setTypeface(regularTypeface);
    }

    /**
     * The personal doctors row uses its own listener instead of onClick, so it skips the
     * sSessionChecked gate and starts PersonalDoctors directly.
     */
    public final void setupPersonalDoctorsViews() {

        personalDoctorsLayout = (RelativeLayout) findViewById(R.id.rl_personal_doctors);

        chooseDoctorText = (TextView) findViewById(R.id.tv_choose_doctor);

        doctorImage1 = (ImageView) findViewById(R.id.iv_empty_doctor1);
        doctorImage2 = (ImageView) findViewById(R.id.iv_empty_doctor2);
        doctorImage3 = (ImageView) findViewById(R.id.iv_empty_doctor3);
        personalDoctorsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_NOT_TOUCHABLE blocks further taps while PersonalDoctors starts; onResume
                // clears the flag, so without that clear the landing window would stay untouchable
                // on return.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Analytics.getInstance().logEvent(appContext, "homescreen", "Action", "Personal Doctor");
                startActivity(new Intent(KpLandingPage.this, PersonalDoctors.class));
                overridePendingTransition(0, 0);
            }
        });

    }

    /**
     * Only fonts and the view-all link are wired here; the card's own click listener is set in
     * bindTimelyTip once a tip is bound.
     */
    public final void setupTimelyTipViews() {
        timelyTipsHeaderTitle = (TextView) this.findViewById(R.id.timely_tips_header_title);
        timelyTipsHeaderTitle.setTypeface(boldTypeface);
        timelyTipTitle = (TextView) this.findViewById(R.id.timely_tip_title);
        timelyTipTitle.setTypeface(boldTypeface);
        timelyTipSubtitle = (TextView) this.findViewById(R.id.timely_tip_subtitle);
        timelyTipSubtitle.setTypeface(regularTypeface);
        timelyTipViewAll = (TextView) this.findViewById(R.id.timely_tip_view_all);
        timelyTipViewAll.setTypeface(regularTypeface);
        timelyTipViewAll.setOnClickListener(this);
    }

    /**
     * Restarts the shared session timers on each start once keepAliveEnabled is true; the timer
     * task is created only when the application has none, while the keep-alive and API manager
     * timers are started every time.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Sets the application's pendingFlag on every start, before the keepAliveEnabled check.
        application.pendingFlag = true;
        if (keepAliveEnabled) {
            Logger.info(this.getLocalClassName() + " timer started");
            if ((application.timerTask == null)) {
                application.startTimerTask(KpLandingPage.this);
            }
            application.startKeepAliveTimer();
            application.startAPIManagerTimer(appContext);
        }
        // Registers this activity as the current app instance; onDestroy compares against it
        // before stopping the shared timers.
        AppState.getInstance().setTimeOutNotReqFlg(false);
        AppState.getInstance().setAppInstance(this);
    }

    /**
     * A base-class dialog still showing when the screen stops is dismissed, and the inherited flag
     * is set to record that.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismissDialog();
                flag = true;
            }
        }
    }

    /**
     * The shared timers are stopped only if this instance is still the one registered in AppState,
     * so destroying an older landing page does not stop the timers a newer one started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this == AppState.getInstance().getAppInstance()) {
            stopTimer();
            application.stopKeepAliveTimer();
            application.stopAPIManagerTimer();
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has gone to the background, so it is
     * used to record the paused state.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppState.getInstance().setAppPausedFlg(true);
        }
    }

    /**
     * Builds one KpUserMainActivity intent, lets the helper for the tapped view fill its extras,
     * then launches it only while sSessionChecked is false; after the launch the gate is closed
     * until onResume reopens it, which blocks double launches.
     */
    @Override
    public void onClick(View view) {
        // Briefly guards the tapped view against repeated taps before any intent is built.
        ClickGuard.preventMultiClick(view);
        Intent intent = new Intent(this, KpUserMainActivity.class);

        // Most helpers set sSessionChecked to false so the launch below runs; openQuestionnaire
        // and openMaternity set it to true because they start their own screens, which skips the
        // launch below.
        switch (view.getId()) {
            case R.id.referral_layout:
            case R.id.img_referral:
                openReferral(intent);
                break;

            case R.id.appt_view_all:
                prepareAppointmentIntent(intent);
                break;

            case R.id.php_card:
                preparePhpIntent(intent);
                break;

            case R.id.viewAll_or_viewHistory:
                handlePreventionClick(intent);
                break;

            case R.id.timely_tip_card:
                openTimelyTipDetail(intent);
                break;

            case R.id.timely_tip_view_all:
                prepareTimelyTipsIntent(intent);
                break;

            case R.id.questionnaire_layout:
                openQuestionnaire();
                break;

            case R.id.eyd_layout:
                prepareEydIntent(intent);
                break;

            case R.id.maternity_layout:
                openMaternity();
                break;

            case R.id.btn_view:
                prepareTabIntent(intent, 99);
                break;

            default:
                break;
        }

        // The shared launch gate: every routed tap ends here, and the AppState flag tells
        // KpUserMainActivity that it was opened from this screen.
        if (!sSessionChecked) {
            AppState.getInstance().setFromLandingPage(true);
            startActivity(intent);
            sSessionChecked = true;
        }
    }

    /**
     * Used by the terms card's view button with tab position 99; it also turns off the
     * "isTCBAnnerToBeShown" preference and slides the card away so it is not offered again.
     */
    public final void prepareTabIntent(Intent intent, int tabPosition) {
        sSessionChecked = false;
        prefs2.putBoolean("isTCBAnnerToBeShown", false, false);
        intent.putExtra("KPLandingPageTabPosition", tabPosition);
        intent.putExtra("KPLandingPageRowPosition", 0);
        hideTermsCard();
    }

    /**
     * needDownload with code 203 decides whether the tips tab must download first; the pending
     * flag in AppState carries that decision to the destination.
     */
    public final void prepareTimelyTipsIntent(Intent intent) {
        sSessionChecked = false;
        Analytics.getInstance().logEvent(appContext, "homescreen", "Action", "Timely Tips");
        if (AppUtils.needDownload(203, this)) {
            AppState.getInstance().tipsDownloadPending = true;
        }
        intent.putExtra("KPLandingPageTabPosition", 6);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 6
    }

    /**
     * Sets the last position to 0 and the email source flag in AppState before opening tab 7, and
     * logs both the homescreen and email source events.
     */
    public final void prepareEydIntent(Intent intent) {
        sSessionChecked = false;
        AppState.getInstance().setLastPosition(0);
        Analytics.getInstance().logEvent(appContext, "homescreen", "Action", "EYD");
        Analytics.getInstance().logEvent(appContext, "email", "Source", "Homescreen");
        AppState.getInstance().setFromKPPageForEmail(true);
        intent.putExtra("KPLandingPageTabPosition", 7);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 7
    }

    /**
     * Opens tab 6 with the landing tip's details attached; timelyTip is set whenever this card is
     * visible, because updateTipsCard hides the card when it is null.
     */
    public final void openTimelyTipDetail(Intent intent) {
        sSessionChecked = false;
        if (AppUtils.needDownload(203, this)) {
            AppState.getInstance().tipsDownloadPending = true;
        }
        intent.putExtra("KPLandingPageTabPosition", 6);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 6
        intent.putExtras(buildTipBundle(timelyTip));
    }

    /**
     * Opens the questionnaire page in the in-app web view, passing the member's MRN;
     * questionnaireRequested makes onResume start a refresh after the user comes back.
     */
    public final void openQuestionnaire() {
        sSessionChecked = true;
        questionnaireRequested = true;
        AppState.getInstance().setEnableJavaScript(5);
        Analytics.getInstance().logEvent(appContext, "questionnaire", "Source", "Homescreen");
        AppUtils.launchAEMPageInAppWebView(this, this, appContext.getString(R.string.email_quest), AppUtils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), dataManager.getMRN(appContext), true);
    }

    /**
     * Opens the subscription's page URL with ACTION_VIEW in whichever app handles it; the card is
     * visible only for a subscribed pregnancy, so pregnancySubscription has been loaded by then.
     */
    public final void openMaternity() {
        sSessionChecked = true;
        Analytics.getInstance().logEvent(appContext, "newsletter", "Action", "Launch Maternity");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pregnancySubscription.getPageUrl()));
        startActivity(intent);
    }

    /**
     * The AppState referral flag tells the destination that tab 11 was opened from the landing
     * page.
     */
    public final void openReferral(Intent intent) {
        sSessionChecked = false;
        AppState.getInstance().setReferralFromLanding(true);

        Analytics.getInstance().logEvent(appContext, "referral_screen", "Source", "Homescreen");

        intent.putExtra("KPLandingPageTabPosition", 11);
        intent.putExtra("KPLandingPageRowPosition", 0);
    }

    /**
     * Opens the appointments tab (3) in list type 1, clears maintenance mode and asks for the
     * personal doctor download; code 201 decides whether an appointment download is left pending
     * for the tab.
     */
    public final void prepareAppointmentIntent(Intent intent) {
        Analytics.getInstance().logEvent(appContext, "homescreen", "Action", "Appointment");
        sSessionChecked = false;
        ServiceUrls.isMaintenanceMode = false;
        intent.putExtra("KPLandingPageTabPosition", 3);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 3
        AppState.getInstance().setmDownloadPersonalDoctor(true);
        AppState.getInstance().setApptListType(1);
        if (AppUtils.needDownload(201, this)) {
            AppState.getInstance().apptDownloadPending = true;
        }
    }

    /**
     * With a php item the detail fragment opens directly with the full item bundle; without one
     * the health reminders list (tab 2) opens and its badge and fresh-data markers are reset.
     */
    public final void preparePhpIntent(Intent intent) {
        sSessionChecked = false;
        if (phpItem != null) {
            intent.putExtra("php_detail_fragment", "true");
            intent.putExtras(buildPhpBundle());
        } else {
            intent.putExtra("KPLandingPageTabPosition", 2);
            intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 2
            AppState.getInstance().setmDownloadPersonalDoctor(true);
            prefs2.putBoolean("isFreshUserData", false, true);
            AppState.getInstance().setPhpBageFromPushCount(-1);
            if (AppUtils.needDownload(209, this)) {
                AppState.getInstance().preventionDownloadPending = true;
            } else if (phpItem != null) {
                AppState.getInstance().usePreventionCache = true;
                AppState.getInstance().preventionRefreshRequired = false;
            }
        }
    }

    /**
     * Only a single surgery package opens the surgery detail (tab 12) with the package, its MRN
     * and the id returned when it is added to the database; with none or several, only the
     * notification flag is cleared and no tab extra is added.
     */
    public final void prepareSurgeryIntent(Intent intent, boolean downloadSurgery) {
        surgeryPackages = dataManager.getSurgeryPackageData(appContext);
        if (surgeryPackages != null && surgeryPackages.size() == 1) {
            surgeryPackages = dataManager.getSurgeryPackageData(appContext);
            String surgeryId = AppUtils.addSurgeryIDToDB(surgeryPackages.get(0), appContext);
            Bundle args = new Bundle();
            args.putSerializable("surgery_data", surgeryPackages.get(0));
            args.putString("mrn", surgeryPackages.get(0).getMrn());
            args.putString("surgery_id", surgeryId);
            intent.putExtras(args);
            intent.putExtra("KPLandingPageTabPosition", 12);
            intent.putExtra("KPLandingPageRowPosition", 0);
        } else {
            AppState.getInstance().setFromNotificationFlg(false);
        }
    }

    /**
     * Drawer variant of the php list intent: tab 2 with the badge and fresh-data markers reset,
     * and code 209 deciding whether a prevention download is left pending.
     */
    public final void prepareHealthRemindersIntent(Intent intent) {
        intent.putExtra("KPLandingPageTabPosition", 2);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 2
        prefs2.putBoolean("isFreshUserData", false, true);
        AppState.getInstance().setPhpBageFromPushCount(-1);
        if (AppUtils.needDownload(209, this)) {
            AppState.getInstance().preventionDownloadPending = true;
        }
    }

    /**
     * The archive drawer item shares tab 6 with the timely tips and uses the same code 203 check
     * to mark a tips download as pending.
     */
    public final void prepareArchiveIntent(Intent intent) {
        if (AppUtils.needDownload(203, this)) {
            AppState.getInstance().tipsDownloadPending = true;
        }
        intent.putExtra("KPLandingPageTabPosition", 6);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 6
    }

    /**
     * Preparing the Bundle for the appointment detail screen
     */
    public final Bundle buildApptBundle(AppointmentListData apptData) {
        // The string keys must match what the appointment detail screen reads;
        // "appt_detail_fragment" set to "true" selects the detail view in KpUserMainActivity.
        Bundle args = new Bundle();
        args.putString("membername", apptData.getMemberName());
        args.putString("membermrn", apptData.getMemberMRN());
        args.putString("appointmenttime", apptData.getAppointmentDate());
        args.putString("appointmentbegintime", apptData.getAppointmentBeginTime());
        args.putString("appt_Id", apptData.getAppointmentId());
        args.putString("appointmentdate", apptData.getAppointmentDate());
        args.putInt("nml_show_checkin", apptData.getShowCheckinBtn());
        args.putString("apptTime", apptData.getAppointmentTime());
        args.putString("meetingID", apptData.getVvmeetingID());
        args.putString("apptType", apptData.getAppttype());
        args.putString("appt_detail_fragment", "true");
        args.putString("lastName", apptData.getMemberLastName());

        return args;
    }

    /**
     * Preparing the Bundle for the Timely Tips detail screen
     */
    public final Bundle buildTipBundle(TipsJsonObj timelyTips) {
        // Copies the tip fields into the keys the tip detail screen reads, with
        // "tip_detail_fragment" selecting the detail view.
        Bundle args = new Bundle();
        args.putLong("timelytips_sentdate", timelyTips.getSentDate());
        args.putLong("timelytips_publishdate", timelyTips.getPublishDate());
        args.putString("timelytips_title", timelyTips.getTitle());
        args.putString("timelytips_contenturl", timelyTips.getContentUrl());
        args.putInt("timelytips_tipid", timelyTips.getTipId());
        args.putString("timelytips_tipmrn", timelyTips.getMrn());
        args.putBoolean("timelytips_isread", timelyTips.isRead());
        args.putBoolean("timelytips_isdeletable", timelyTips.isDeletable());
        // Uses the first tip image's URL, or "" when the list is null, empty or its first URL is
        // null; for example two images A and B give A.
        String timelytipImageUrl = (timelyTips.getTipImages() != null && timelyTips.getTipImages().size() > 0 && ((TipImage) timelyTips.getTipImages().get(0)).getImageUrl() != null) ? ((TipImage) timelyTips.getTipImages().get(0)).getImageUrl() : "";
        args.putString("timelytips_imageurl", timelytipImageUrl);
        args.putString("tip_detail_fragment", "true");
        return args;
    }

    /**
     * Preparing the Bundle for Tab 2 (PHP Update Health Reminder Intent)
     */
    public final Bundle buildPhpBundle() {
        // Reads phpItem without a null check, so callers must have a php item; preparePhpIntent
        // calls it only in its non-null branch.
        Bundle args = new Bundle();
        // A primary member's name gets the you_text string appended; other members keep the plain
        // name.
        if ("primary".equalsIgnoreCase(phpItem.getMemberType())) {
            args.putString("php_member_name", phpItem.getmMemberName() + appContext.getString(R.string.you_text));
        } else {
            args.putString("php_member_name", phpItem.getmMemberName());
        }

        args.putInt("php_member_id", phpItem.getmMemberID());
        args.putString("php_member_mrn", phpItem.getMrn());
        // Several nullable strings are replaced with "" before being stored, while the later ones
        // are put as they are and may be null in the bundle.
        args.putString("php_item_statusstr", phpItem.getStatus() != null ? phpItem.getStatus() : "");
        args.putString("php_care_path_name", phpItem.getCarePathName() != null ? phpItem.getCarePathName() : "");
        args.putInt("php_item_statusid", phpItem.getStatusId());
        args.putString("php_item_due_date", phpItem.getDueDateLp() != null ? phpItem.getDueDateLp() : "");
        args.putString("php_item_status_short", phpItem.getStatusShort() != null ? phpItem.getStatusShort() : "");
        args.putString("php_item_status_long", phpItem.getmItemStatusLong() != null ? phpItem.getmItemStatusLong() : "");
        args.putString("php_item_original_date", phpItem.getOriginalDueDate() != null ? phpItem.getOriginalDueDate() : "");
        args.putString("php_item_last_received", phpItem.getmItemLastRevieved() != null ? phpItem.getmItemLastRevieved() : "");
        args.putString("php_item_due_date_string", phpItem.getDueDateString() != null ? phpItem.getDueDateString() : "");
        args.putString("php_item_conten_url", phpItem.getmItemContentURL());
        args.putString("php_item_appointment_book_date", phpItem.getApptBookCode());
        args.putString("php_itemId", phpItem.getmItemID());
        args.putString("php_item_group", phpItem.getmGroupID());
        args.putString("ealert_content", phpItem.getmItemElartContent());
        args.putString("ealert_ID", phpItem.getEAlertId());
        args.putString("eAlert_ReadDate", phpItem.getEAlertReadDate());
        args.putString("eAlert_Suppressed", phpItem.getEAlertSuppressed());
        args.putString("uiHint", phpItem.getmUIHint());
        args.putString("php_carepath_code", phpItem.getmCarePathCode());

        return args;
    }

    /**
     * Clearing first keeps repeated menu creation from adding the search item twice.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.kp_lp_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            openSearch();
        }
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * syncState aligns the hamburger indicator with the drawer's restored open or closed state,
     * which ActionBarDrawerToggle needs after the activity is created.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Method used to set up the navigation drawers
     */
    public final void setupDrawer() {
        // Wires the drawer's header, sign-out row and list and builds the toggle; it needs the
        // toolbar from setupToolbar and the typefaces from setupViews.
        drawerLayout = (DrawerLayout) (findViewById(R.id.drawer_layout));
        layout = (RelativeLayout) findViewById(R.id.nav_layout);
        drawerList = (ListView) findViewById(R.id.lstdrawer);
        RelativeLayout navHeaderContainer = (RelativeLayout) findViewById(R.id.nav_header_container);
        // The empty listener makes the header clickable, so taps on it are consumed instead of
        // reaching the views behind the drawer.
        navHeaderContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView tvSignOutText = (TextView) findViewById(R.id.txt_sign_out);
        tvSignOutText.setTypeface(mediumTypeface);
        tvSignOutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.getInstance().logEvent(appContext, "settings", "Action", "Sign out");
                AppState.getInstance().setFPCancelled(false);
                AppUtils.performSignOff(KpLandingPage.this, (KPApplication) getApplication());
            }
        });

        RelativeLayout dmcContainer = (RelativeLayout) findViewById(R.id.nav_dmc_container);
        dmcContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(layout);
            }
        });
        // The adapter is built here and rebuilt in onDrawerOpened and onResume so that the badge
        // counts in the drawer are current each time it is seen.
        navAdapter = new NavDrawerAdapter(KpLandingPage.this, buildNavItems());
        drawerList.setAdapter(navAdapter);
        drawerToggle = new ActionBarDrawerToggle(
                this,                                   /* host Activity */
                drawerLayout,             /* DrawerLayout object */
                toolbar,                                   /* nav drawer icon to replace 'Up' caret */
                R.string.drawer_open,   /* "open drawer" description */
                R.string.drawer_close   /* "close drawer" description */
        ) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // Rebuilding the list on each open picks up badge counts that changed since the last
            // open.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                navAdapter = new NavDrawerAdapter(KpLandingPage.this, buildNavItems());
                drawerList.setAdapter(navAdapter);
            }
        };

        // Registers the drawer with the shared helper so onBackPressed can close it through
        // AppUtils.navigationDrawers.
        AppUtils.navigationDrawers.setLandingPageNavigationDrawerLayout(drawerLayout);
        drawerList.setOnItemClickListener(new NavItemClickListener());
        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * Forwarding the change lets the toggle update its indicator for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Maps a drawer position to its icon; the position is used as an index into NavItem.values(),
     * which works because each NavItem position equals its declaration index.
     */
    public final int getNavIcon(int navIndex) {
        int drawableId = R.drawable.nav_apple_icon;
        // An index of 15 or more would throw here; buildNavItems only passes positions taken from
        // the enum.
        NavItem item = NavItem.values()[navIndex];
        switch (item) {
            case HOME:
                drawableId = R.drawable.home;
                break;

            case HEALTH_REMINDERS:
                drawableId = R.drawable.nav_healthreminder;
                break;

            case APPTS:
                drawableId = R.drawable.nav_appointment;
                break;

            case PASTVISITS:
                drawableId = R.drawable.nav_past_visit;
                break;

            case EVISIT:
                drawableId = R.drawable.nav_evisit;
                break;

            case TEST_RESULTS:
                drawableId = R.drawable.nav_testresults;
                break;

            case REFILL_PRESCRIPTIONS:
                drawableId = R.drawable.nav_refill;
                break;

            case EMAIL_DOCTORS:
                drawableId = R.drawable.nav_email;
                break;

            case QUESTIONNAIRE:
                drawableId = R.drawable.nav_questionnaire;
                break;

            case ARCHIVE:
                drawableId = R.drawable.nav_archive;
                break;

            case GET_CARE:
                drawableId = R.drawable.nav_getcare;
                break;

            // EMPTY, CONTACT, LOCATIONS and SETTINGS have no case and keep the default
            // nav_apple_icon.
            default:
                break;
        }
        return drawableId;
    }

    /**
     * The row order must match the NavItem order, because NavItemClickListener turns the clicked
     * row index into NavItem.values()[position]; the fifteen rows follow the enum from HOME at 0
     * to SETTINGS at 14.
     */
    public final ArrayList<NavDrawerItem> buildNavItems() {
        prefs2 = PreferenceStore.getInstance(KpLandingPage.this, "authcodePref");
        dataManager = DataServiceFacade.getInstance(KpLandingPage.this);

        // A new list is built on each call and also stored in navItems, so the field holds the
        // list from the latest rebuild.
        navItems = new ArrayList<>();
        // Home
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.HOME)),
                getString(NavItem.getLabelRes(NavItem.HOME)), 0));
        // Only the health reminders, appointments and email rows carry badge counts; every other
        // row passes 0.
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.HEALTH_REMINDERS)),
                getString(NavItem.getLabelRes(NavItem.HEALTH_REMINDERS)), AppUtils.getPhpBadgeCount(this)));

        // Appointments
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.APPTS)),
                getString(NavItem.getLabelRes(NavItem.APPTS)), AppUtils.getApptBadgeCount(this)));
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.PASTVISITS)),
                getString(NavItem.getLabelRes(NavItem.PASTVISITS)), 0));
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.EVISIT)),
                getString(NavItem.getLabelRes(NavItem.EVISIT)), 0));

        // Test Results
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.TEST_RESULTS)),
                getString(NavItem.getLabelRes(NavItem.TEST_RESULTS)), 0));

        // emails
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.EMAIL_DOCTORS)),
                getString(NavItem.getLabelRes(NavItem.EMAIL_DOCTORS)), AppUtils.getEmailBadgeCount(this)));

        // refill Prescription
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.REFILL_PRESCRIPTIONS)),
                getString(NavItem.getLabelRes(NavItem.REFILL_PRESCRIPTIONS)), 0));

        // Get Care modules
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.GET_CARE)),
                getString(NavItem.getLabelRes(NavItem.GET_CARE)), 0));

        // Questionnaire
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.QUESTIONNAIRE)),
                getString(NavItem.getLabelRes(NavItem.QUESTIONNAIRE)), 0));

        // Archive
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.ARCHIVE)),
                getString(NavItem.getLabelRes(NavItem.ARCHIVE)), 0));

        // Divider
        navItems.add(new NavDrawerItem(-1, getString(NavItem.getLabelRes(NavItem.EMPTY)), 0));

        // Call AACC
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.CONTACT)),
                getString(NavItem.getLabelRes(NavItem.CONTACT)), 0));

        // facility locations
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.LOCATIONS)),
                getString(NavItem.getLabelRes(NavItem.LOCATIONS)), 0));

        // Settings
        navItems.add(new NavDrawerItem(this.getNavIcon(NavItem.getPosition(NavItem.SETTINGS)),
                getString(NavItem.getLabelRes(NavItem.SETTINGS)), 0));

        return navItems;
    }

    /**
     * Opens the search tab (13) straight away; unlike onClick, it does not consult or close the
     * sSessionChecked gate.
     */
    public final void openSearch() {
        Analytics.getInstance().logEvent(appContext, "search", "Action", "Click Search");
        Intent intent = new Intent(this, KpUserMainActivity.class);
        intent.putExtra("KPLandingPageTabPosition", 13);
        intent.putExtra("KPLandingPageRowPosition", 0);
        AppState.getInstance().setFromLandingPage(true);
        startActivity(intent);
    }

    /**
     * Called when a data event finishes; it advances the refresh chain by one step: referrals,
     * then appointments, then an optional API manager refresh, then a reload of the cards, with
     * the flags deciding where the chain currently is.
     */
    @Override
    public void onDBEventComplete(boolean result) {
        super.onDBEventComplete(result);

        // The get-care request is handled on its own and consumed once: success opens the module,
        // failure reloads the cards.
        if (getCareRequested) {
            getCareRequested = false;
            finishTransparentActivity();
            if (result) {
                AppUtils.launchGetCareModule(appContext, this);
            } else {
                loadLandingData();
            }
        }
        // First step after the referrals download from startRefreshTransparent: marks the doctor
        // step as next and starts the appointments download, which brings the next completion
        // here.
        if (apptDownloadRequested) {
            apptDownloadRequested = false;
            doctorDownloadRequested = true;
            refreshPending = false;
            landingRefreshPending = false;
            AppState.getInstance().setApptConfirmed(true);
            dataManager.downloadAppointments(appContext, this);
        } else if (doctorDownloadRequested) {
            doctorDownloadRequested = false;
            // Questionnaire
            if (questionnaireRequested) {
                questionnaireRequested = false;
                // getRefreshKpLandingPage is set by handleIfydNotification for the
                // IFYD-with-appointment case, so this branch also carries that push through the
                // full chain.
                if (AppState.getInstance().getRefreshKpLandingPage()) {
                    refreshPending = true;
                    dataManager.refreshApiWithApiManager(appContext, this, 235, false);
                } else {
                    dataManager.unRegisterBroadcastEvents(appContext);
                    // The reload is posted through uiHandler, created on the main thread by the
                    // shown callers, so the view updates in loadLandingData run there rather than
                    // on the thread delivering this event.
                    if (uiHandler != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                /** Landing page Cards data population */
                                loadLandingData();
                                finishTransparentActivity();
                            }
                        });
                    }
                }
            }
            //refresh button from landing page screen
            else if (AppState.getInstance().getRefreshKpLandingPage()) {
                refreshPending = true;
                dataManager.refreshApiWithApiManager(appContext, this, 235, false);
            }

        } else if (refreshPending) {
            // Final step of a full or IFYD-only refresh: closes the transparent cover, reloads the
            // cards and clears the AppState refresh flags and notification payload so the same
            // push is not handled again.
            refreshPending = false;
            finishTransparentActivity();
            dataManager.unRegisterBroadcastEvents(appContext);
            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadLandingData();
                    }
                });
            }
            // Clearing these after the reload keeps onResume from starting another IFYD refresh
            // when the screen resumes.
            AppState.getInstance().setShouldCallAllAPIForIFYD(false);
            AppState.getInstance().setRefreshKpLandingPage(false);
            AppState.getInstance().setShouldCallOnlyIFYD(false);
            AppState.getInstance().setNotificationPayload(null);
        } else if (landingRefreshPending) {
            // Completion of a php retry from handlePreventionClick: reopens the launch gate,
            // closes the cover and refreshes only the php card.
            landingRefreshPending = false;
            sSessionChecked = false;
            dataManager.unRegisterBroadcastEvents(appContext);
            finishTransparentActivity();
            if (uiHandler != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshPhpCardStateAfterUpdate();
                    }
                });
            }
        }
    }

    /**
     * Starts the full refresh chain when the network is available; otherwise it waits 100 ms on
     * the calling thread and shows the network error alert.
     */
    public final void startDownloadIfOnline() {
        boolean success = AppUtils.isNetworkAvailable(appContext);
        if (success) {
            AppState.getInstance().manualRefreshStarted = true;
            uiHandler = new Handler();
            startRefreshTransparent();
        } else {
            // The interrupted wait is only logged, and then the alert is skipped as well.
            try {
                Thread.sleep(100);
                dialog = new AlertDialogWrapper(KpLandingPage.this, "",
                        appContext.getString(R.string.alert_network_error), "Ok", dismissListener,
                        null, null);
                dialog.showDialog();
            } catch (InterruptedException e) {
                Logger.exception(e.getMessage());
            }
        }
    }

    /**
     * Same steps as startDownloadIfOnline; it is the entry used for the IFYD flags in onResume and
     * for the IFYD-with-appointment push.
     */
    public final void retryDownload() {
        boolean success = AppUtils.isNetworkAvailable(appContext);
        if (success) {
            AppState.getInstance().manualRefreshStarted = true;
            uiHandler = new Handler();
            startRefreshTransparent();
        } else {
            try {
                Thread.sleep(100);
                dialog = new AlertDialogWrapper(KpLandingPage.this, "",
                        appContext.getString(R.string.alert_network_error), "Ok", dismissListener,
                        null, null);
                dialog.showDialog();
            } catch (InterruptedException e) {
                Logger.exception(e.getMessage());
            }
        }
    }

    /**
     * Covers the screen with TransparentFrameActivity under request code 0, which
     * finishTransparentActivity later closes, and starts the referrals download on a worker
     * thread.
     */
    public final void startRefreshTransparent() {
        AppState.getInstance().setAppointmentRefreshStatusFlg(false);
        uiHandler = new Handler();

        // The request code must stay 0, because finishTransparentActivity closes the activity by
        // that code and onActivityResult reacts to code 0.
        Intent intent = new Intent(this, TransparentFrameActivity.class);
        startActivityForResult(intent, 0);

        // The network check and the flag setup run off the main thread; if the network is gone at
        // that point nothing is requested.
        Thread t = new Thread(new Runnable() {
            public void run() {
                if (AppUtils.isNetworkAvailable(KpLandingPage.this)) {
                    AppState.getInstance().setNeedReferralsReqInAppt(false);
                    // apptDownloadRequested marks the next completion as the referrals result,
                    // which onDBEventComplete turns into the appointments download.
                    apptDownloadRequested = true;
                    doctorDownloadRequested = false;
                    refreshPending = false;
                    landingRefreshPending = false;
                    AppState.getInstance().setShouldCallAllAPIForIFYD(false);
                    AppState.getInstance().setShouldCallOnlyIFYD(false);

                    // The download event is registered before the request so the completion can
                    // reach onDBEventComplete.
                    dataManager.registerDownloadEvent(appContext);
                    dataManager.downloadReferrals(appContext, KpLandingPage.this);
                }
            }
        });
        t.start();
    }

    /**
     * Releases the socket factories of both network clients on a background thread; any exception
     * is only logged.
     */
    public final void releaseSocketsAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkClient.getInstance().getSocketFactory().releaseSocket();
                    HttpRequestClient.getInstance().getSocketFactory().releaseSocket();
                    HttpRequestClient.getInstance().releaseSocketFactoryResources();
                    NetworkClient.getInstance().releaseSocketFactoryResources();
                } catch (Exception e) {
                    Logger.info("Exception While Releasing the Socket Connection..");
                }
            }
        }).start();
    }

    /**
     * Resets the stack-operation flag and registers the push receiver with the application
     * context.
     */
    public final void initAppState() {
        AppState.getInstance().setIgnoreStackOperation(false);
        GcmReceiverRegistry.getInstance().registerGCMReceiver(getApplicationContext());
    }

    /**
     * Installs the toolbar as the action bar with the hamburger as home indicator and no title;
     * the drawer toggle built later depends on this toolbar.
     */
    public final void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.app_bar_home);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.drawable_hamburger_vector);//replacing hamburger icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Only the font is set here; showGenericBanner fills the text and the card's click listener.
     */
    public final void setupGenericBannerTitle() {
        genericBannerTitle = this.findViewById(R.id.txt_genericBanner_title);
        genericBannerTitle.setTypeface(regularTypeface);
    }

    /**
     * Reads every card's data synchronously from the facade, then shows or hides each card; cards
     * that may clear landingCardsVisible are handled before the php branch, which reads it, and
     * the lower list is built last from the collected titles.
     */
    public final void loadLandingData() {
        surgeryPackages = dataManager.getSurgeryPackageData(appContext);
        phpItem = dataManager.getPhpLandingPageListItem(appContext);
        appointments = dataManager.getAppointmentListView(appContext, false);
        timelyTip = dataManager.getLandingPageTipItem(appContext);
        referralCount = dataManager.getReferralCount(appContext);
        pregnancySubscription = dataManager.getPregnancySubscriptionData(appContext, "20");
        newBabyPackageList = dataManager.getNewBabyPackageData(appContext);

        // A fresh title list on every pass, so titles from the previous pass do not repeat in the
        // lower list.
        cardTitles = new ArrayList<>();
        /** Referral Card*/
        updateReferralCount();

        /** Surgery Cards*/
        bindSurgeryList();

        /** IFYD Cards*/
        observeProviderData();
        // Both IFYD observers deliver through LiveData, so their cards may appear and clear
        // landingCardsVisible after this method has already decided the php card.
        observeIfydData();

        /** Questionnaire Card*/
        updateQuestionnaireCard();

        // Decides whether group one's top margin is measured from its layout
        if ((surgeryPackages == null || surgeryPackages.isEmpty()) && phpItem == null) {
            // Example: no surgery packages and no php item but one appointment gives true; with
            // none of the listed data the flag keeps its earlier value.
            if ((appointments != null && !appointments.isEmpty()) || timelyTip != null || (pregnancySubscription.isSubscribed().equalsIgnoreCase(appContext.getString(R.string.yes_text)))) {
                hasLandingContent = true;
            }
        } else {
            hasLandingContent = true;
        }
        // Appointment Card
        if (appointments != null && !appointments.isEmpty()) {

            // showAppointmentCard can still hide the card and add its title when no upcoming or
            // same-day past appointment is found.
            showAppointmentCard();
        } else {
            // Without appointments the appointment entry moves into the lower list.
            cardTitles.add(getString(R.string.appt_text));
            appointmentLayout.setVisibility(View.GONE);
        }

        /** Timely Tips Card*/
        updateTipsCard();

        /** Maternity Card*/
        updateMaternityCard();

        /** Personal Doctors*/
        loadMyDoctors();

        /** New baby Card*/
        bindNewBabyList();

        // The e-visit title is added to the lower list on every pass.
        cardTitles.add(getString(R.string.e_visit_card_title));

        /** Email*/
        if (AppUtils.getEmailBadgeCount(appContext) > 0) {
            // Unread mail shows the email card with the count; without unread mail the email entry
            // moves into the lower list instead.
            eydLayout.setVisibility(View.VISIBLE);
            updateEmailCard(AppUtils.getEmailBadgeCount(appContext));
            landingCardsVisible = false;
        } else {
            eydLayout.setVisibility(View.GONE);
            cardTitles.add(getString(R.string.landing_email_your_doctor));
        }

        /** PHP Card*/
        if (phpItem != null) {
            bindPhpCard();
            updatePhpBadge();
        } else {
            // With no php item, a finished download (in memory or persisted) shows the retry or
            // up-to-date state, chosen by needDownload with code 209; before any download the card
            // gets only the neutral placeholder image.
            if (downloadCompleted) {
                updatePhpCardState(AppUtils.needDownload(209, this));
            } else if (!downloadCompleted && ("true").equalsIgnoreCase(prefs2.getString("isLandingPageDownloadCompleted", null))) {
                updatePhpCardState(AppUtils.needDownload(209, this));
            } else {
                // Placeholder state before any landing download: no title, no view link, and the
                // default prevention image on the round background.
                viewAllOrHistory.setVisibility(View.GONE);
                phpTitle.setVisibility(View.GONE);
                phpTitle.setText("");
                phpImageCard.setBackgroundResource(R.drawable.card_image_background_circle);
                phpImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.actionbar_prevention));
            }
        }

        // The pharmacy title is added on every pass; the information title only when the stored
        // IFYD history value parses as true, and Boolean.parseBoolean returns false for null or
        // any other text.
        cardTitles.add(getString(R.string.pharmacy));

        if (Boolean.parseBoolean(dataManager.getIFYDHasHistoryFromSharedPreference(appContext)))
            cardTitles.add(getString(R.string.information));

        // The adapter is rebuilt with this activity as its CardActionListener, which is how
        // onGetCareCardClick is reached.
        HomeCardAdapter lg = new HomeCardAdapter(appContext, cardTitles, KpLandingPage.this, this);
        group2List.setAdapter(lg);
        group2List.setLayoutManager(new LinearLayoutManager(KpLandingPage.this));

    }

    /**
     * Shows the new baby list with a fresh adapter when packages exist and clears
     * landingCardsVisible; with a null or empty list the view is hidden.
     */
    public final void bindNewBabyList() {

        if (newBabyPackageList != null && !newBabyPackageList.isEmpty()) {
            newBabyRecyclerView.setVisibility(View.VISIBLE);
            NewBabyAdapter newBabyAdapter = new NewBabyAdapter(appContext, newBabyPackageList);
            newBabyRecyclerView.setAdapter(newBabyAdapter);
            newBabyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            landingCardsVisible = false;
        } else {
            newBabyRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Flattens the facade's member-to-doctors map into doctors: a member whose first entry has no
     * display name becomes one placeholder carrying that member's info, and otherwise all of the
     * member's doctors are added.
     */
    public final void loadMyDoctors() {
        doctors = new ArrayList<>();
        Map<String, List<ProvdrJsonObj>> myDoctor = dataManager.getMyDoctorsList(appContext);
        for (Map.Entry<String, List<ProvdrJsonObj>> myDoctors : myDoctor.entrySet()) {
            Logger.info("Memberid = " + myDoctors.getKey() + ": ");

            // Each member's list is read through get(0), so the code expects at least one entry
            // per member.
            List<ProvdrJsonObj> docList = myDoctors.getValue();

            // If member does not have any doctor list
            if (docList.get(0).getDisplayName() == null || docList.get(0).getDisplayName().length() == 0) {
                ProvdrJsonObj docJson = new ProvdrJsonObj();
                docJson.setDisplayName(null);
                docJson.setMemberInfoObj(docList.get(0).getMemberInfoObj());
                doctors.add(docJson);
            } else {
                // Example: member A with doctors X and Y and member B with an unnamed entry yields
                // X, Y and a placeholder for B, three entries in all.
                for (int i = 0; i < docList.size(); i++) {
                    doctors.add(docList.get(i));
                }
            }

        }
        // Images are requested after the list is complete, so their slot indices follow this final
        // order.
        loadDoctorImages();

    }

    /**
     * The tip card shows only when there is at least one unread tip and a landing tip was loaded;
     * either missing hides it.
     */
    public final void updateTipsCard() {
        if (dataManager.getUnReadTipsNumber(appContext) > 0) {
            if (timelyTip != null) {
                timelyTipCard.setVisibility(View.VISIBLE);
                timelyTipsHeaderTitle.setText(R.string.txt_health_tips);
                bindTimelyTip();
                landingCardsVisible = false;
            } else {
                timelyTipCard.setVisibility(View.GONE);
            }
        } else {
            timelyTipCard.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the doctors' non-empty image URLs into a LinkedHashSet, which drops repeats while
     * keeping first-seen order, then requests one image per URL.
     */
    public final void loadDoctorImages() {
        LinkedHashSet<String> uniqueUrls = new LinkedHashSet<>();

        // Example: two members who share a doctor give one URL, so the image appears once instead
        // of filling two slots.
        for (ProvdrJsonObj doctor : doctors) {
            if (!AppUtils.isEmpty(doctor.getImageUrl())) {
                uniqueUrls.add(doctor.getImageUrl());
            }
        }

        // The list index becomes the image slot, so the first distinct URL goes to slot one.
        doctorImageUrls = new ArrayList<>(uniqueUrls);

        if (!doctorImageUrls.isEmpty()) {
            for (int i = 0; i < doctorImageUrls.size(); i++) {
                loadDoctorImage(i, doctorImageUrls.get(i));
            }
        } else {
            // With no URLs only the first slot gets the choose-a-doctor image; the other slots are
            // left as they are.
            doctorImage1.setImageResource(R.drawable.choose_doctor_rounded);
        }

    }

    /**
     * Downloads one doctor image with Volley and draws it into the slot chosen by index; width and
     * height 0 ask Volley for no size limit.
     */
    public final void loadDoctorImage(final int index, String imageUrl) {
        // Volley delivers both listeners on the main thread, so the image views can be changed
        // directly in them.
        ImageRequest request = new ImageRequest(imageUrl, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        // Slots two and three become visible only when their image arrives; an
                        // index above 2 matches no case, so that image is dropped.
                        switch (index) {
                            case 0:
                                setCircleImage(doctorImage1, response);
                                break;
                            case 1:
                                doctorImage2.setVisibility(View.VISIBLE);
                                setCircleImage(doctorImage2, response);
                                break;
                            case 2:
                                doctorImage3.setVisibility(View.VISIBLE);
                                setCircleImage(doctorImage3, response);
                                break;

                        }
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Whichever index fails, the first slot is reset to the choose-a-doctor
                        // image.
                        doctorImage1.setImageResource(R.drawable.choose_doctor_rounded);
                    }
                });
        // The request runs on the shared queue from ImageLoaderManager rather than on one made for
        // this screen.
        ImageLoaderManager.getInstance(appContext).getRequestQueue().add(request);


    }

    /**
     * Crops the bitmap to a circle through AppUtils before showing it in the given slot.
     */
    public final void setCircleImage(ImageView imageView, Bitmap bitmap) {
        Bitmap circleBitmap = AppUtils.getCircleBitmap(bitmap);
        imageView.setImageBitmap(circleBitmap);

    }

    /**
     * Back never leaves directly because super is not called: the drawer is closed if open, then
     * after 300 ms the exit confirmation appears.
     */
    @Override
    public void onBackPressed() {
        AppUtils.navigationDrawers.closeNavigationDrawerIfOpen();
        // The 300 ms delay lets the drawer close before the dialog opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showExitDialog();
            }
        }, 300);
    }

    /**
     * Builds the exit confirmation; Yes tears down the session and finishes, No only reopens the
     * launch gate.
     */
    public final void showExitDialog() {

        // Returning while a dialog is already showing keeps repeated back presses from stacking
        // dialogs.
        if (exitDialog != null) {
            if (exitDialog.isShowing()) return;
        }

        exitDialog = new AlertDialogWrapper(KpLandingPage.this, getString(R.string.exit_text),
                getString(R.string.exit_msg), getString(R.string.yes_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Setting the download display flag makes the next onCreate start DownloadActivity
                // again.
                AppState.getInstance().setDownloadActivityScreenDisplay(true);
                flag = false;
                dialog.dismiss();
                // The shared timers are stopped before the sign-off so they do not fire during the
                // teardown.
                application.stopKeepAliveTimer();
                application.stopAPIManagerTimer();
                stopTimer();
                sSessionChecked = false;
                if (AppState.getInstance().getBookingFlowContextID() != null) {
                    AppUtils.handleCAAPSLogout(appContext, null);
                }
                // Token revocation and cookie reset come first; the server sign-off then runs on a
                // background thread because it uses the network.
                TokenService.startRevokeTokenService(appContext);
                AppUtils.resetCookies();
                // The sign-off thread is not awaited; the 300 ms sleep below is the only wait
                // before the sockets are released and the activity finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        dataManager.performServerSignOff(KpLandingPage.this);
                    }
                }).start();
                // Storing "timeOut" and the AppState flag lets the next launch treat this session
                // as ended.
                prefs2.putBoolean("timeOut", true, true);
                AppState.getInstance().setTimeOutNotReqFlg(true);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Logger.info(e.getMessage());
                }
                // Socket release runs on its own thread, so finish() below does not wait for it.
                releaseSocketsAsync();
                KpLandingPage.this.finish();
            }
        }, getString(R.string.no_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // No keeps the user here and reopens the launch gate so the next tap can
                        // navigate.
                        sSessionChecked = false;
                        flag = false;
                        dialog.dismiss();
                    }
                });

        exitDialog.showDialog();
    }

    /**
     * Routes an "ssb" push: a referral count above zero opens the referrals tab (11); otherwise
     * the appointments tab (3) opens in list type 1 without a row extra.
     */
    public final void openNearestReferral(Intent intent) {
        int result;
        DataServiceFacade dm = DataServiceFacade.getInstance(KpLandingPage.this);

        result = dm.getReferralCount(appContext);
        if (result == 0) {
            result = -1;
        }
        if (result > 0) {
            intent.putExtra("KPLandingPageTabPosition", 11);
            intent.putExtra("KPLandingPageRowPosition", 0);
        } else {
            intent.putExtra("KPLandingPageTabPosition", 3);
            //First row of tab 3
            AppState.getInstance().setApptListType(1);
        }
        AppState.getInstance().setIsEAlertNotification(true);
    }

    /**
     * Makes the card visible first; bindNextAppointment hides it again and adds its title to the
     * lower list when it finds no appointment to show.
     */
    public final void showAppointmentCard() {
        appointmentLayout.setVisibility(View.VISIBLE);
        updateApptBadge();
        bindNextAppointment();
    }

    /**
     * The badge shows the facade's count as plain text when it is above zero and is hidden
     * otherwise.
     */
    public final void updateApptBadge() {
        int apptCount = dataManager.getApptBadgeCount(appContext);
        if (apptCount > 0) {
            apptBadgeCount.setVisibility(View.VISIBLE);
            apptBadgeCount.setText("" + apptCount);
        } else {
            apptBadgeCount.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the appointment card from the next due appointment, or from a past appointment on the
     * same day when none is due, then wires the card's tap; without either, the card is hidden and
     * its title goes to the lower list.
     */
    public final void bindNextAppointment() {

        // The next appointment index in AppState is reset to 0 on every bind pass.
        AppState.getInstance().setNextApptIndex(0);

        if (appointments.size() > 0) {
            // DateUtils picks the next due appointment from the list using the PST zone.
            nextAppointment = DateUtils.getNextDueApptInPST(appointments);

            // With nothing still due, a past appointment for the whole day is used so a visit from
            // earlier today can still show.
            if (nextAppointment == null) {
                nextAppointment = AppUtils.getPastApptForFullDay(appContext);
            }

            // An appointment without a date is treated as missing and takes the hide branch below.
            if (nextAppointment != null && nextAppointment.getAppointmentDate() != null) {
                landingCardsVisible = false;
                // The formatter is first used without a zone for the appointment, then switched to
                // PST for today; both strings are only logged.
                dateFormat = new SimpleDateFormat("EEE MMM dd yyyy");
                Long apptDateTimeInMillis = DateUtils.getApptDateTimeyyyymmddHHmm(nextAppointment.getAppointmentDate(), nextAppointment.getAppointmentTime());
                apptDateTime = new Date(apptDateTimeInMillis);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(apptDateTimeInMillis);
                Logger.info("Landing page  APPT DATE AND TIME : " + cal.get(Calendar.DAY_OF_MONTH) + " : " + cal.get(Calendar.HOUR) + " : " + cal.get(Calendar.MINUTE) + " AM_PM : " + cal.get(Calendar.AM_PM));
                Date date = new Date();
                String apptDate = dateFormat.format(apptDateTime);
                dateFormat.setTimeZone(DateUtils.setTimeZoneToPST());
                String todayDate = dateFormat.format(date);
                Logger.info("Appt Date and Time>>>" + apptDate);
                Logger.info("Today Date and Time>>>" + todayDate);
                // The day and time text is built from the millis, and surgery appointments are
                // passed through so DateUtils can format them differently.
                apptDayTime.setText(DateUtils.prepareDayHourIn12Hrs(String.valueOf(apptDateTimeInMillis), nextAppointment.isSurgery()));
                // The first space-separated token becomes the month in upper case and the second
                // the day number.
                String[] mdd_mon_date = DateUtils.getDate_mon_day(apptDateTimeInMillis).split(" ");
                if (mdd_mon_date != null) {
                    apptMonth.setText(mdd_mon_date[0].toUpperCase());
                    this.apptDate.setText(mdd_mon_date[1]);
                }

                // The member name appears only on accounts with more than one member; a
                // single-member account hides it.
                if (nextAppointment.getMemberName() != null && dataManager.getMemberListCount(appContext) > 1) {
                    apptHeaderTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
                    apptMemberName.setVisibility(View.VISIBLE);
                    apptMemberName.setText(nextAppointment.getMemberName().toUpperCase());
                } else {
                    apptHeaderTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
                    apptMemberName.setText("");
                    apptMemberName.setVisibility(View.GONE);
                }

                // Surgery appointments list every provider's display name one per line, with null
                // names turned into text by handleStrNull; trim removes the trailing line break,
                // so providers A and B give "A\nB".
                if (nextAppointment.isSurgery()) {
                    AppointmentSurgeryObject appointmentSurgeryObject = nextAppointment.getAppointmentSurgeryObject();
                    if (appointmentSurgeryObject != null && appointmentSurgeryObject.getProviders() != null) {
                        List<Providers> providers = appointmentSurgeryObject.getProviders();
                        // If the surgery object or its provider list is null, the doctor text is
                        // left unchanged from the previous bind.
                        StringBuilder sb = new StringBuilder();
                        if (providers != null) {
                            for (int i = 0; i < providers.size(); i++) {
                                sb.append(AppUtils.handleStrNull(providers.get(i).getDisplayName()));
                                sb.append("\n");
                            }
                        }
                        // Other appointments show the doctor name when present and hide the line
                        // otherwise.
                        apptDoctor.setText(sb.toString().trim());
                    }

                } else if (!AppUtils.isEmpty(nextAppointment.getDoctorName())) {
                    apptDoctor.setVisibility(View.VISIBLE);
                    apptDoctor.setText(nextAppointment.getDoctorName());
                } else {
                    apptDoctor.setText("");
                    apptDoctor.setVisibility(View.GONE);
                }

                // Type codes map to labels: P is office, or surgery procedure when the appointment
                // is a surgery, V is video, T telephone and W online; another code leaves an empty
                // label that is still made visible.
                if (nextAppointment.getAppttype() != null) {
                    String apptTypeText = "";

                    if ("P".equalsIgnoreCase(nextAppointment.getAppttype())) {
                        apptTypeText = nextAppointment.isSurgery() ? getString(R.string.surgery_procedure_title) : getString(R.string.appt_type_office);
                    } else if ("V".equalsIgnoreCase(nextAppointment.getAppttype())) {
                        apptIsVideo = true;
                        apptTypeText = getString(R.string.appt_type_video);
                    } else if ("T".equalsIgnoreCase(nextAppointment.getAppttype())) {
                        apptTypeText = getString(R.string.appt_type_telephone);
                    } else if ("W".equalsIgnoreCase(nextAppointment.getAppttype())) {
                        apptTypeText = getString(R.string.appt_type_online);
                    }

                    apptType.setText(apptTypeText);
                    apptType.setVisibility(View.VISIBLE);
                } else {
                    apptType.setVisibility(View.GONE);
                }
                // Check-in status 3 or 4 shows "check-in available", 5 shows "checked in", and any
                // other value or null hides both the text and its dot.
                String checkInStatus = nextAppointment.getCheckinStatusId();
                apptCheckinDot.setTextSize(17);
                // The status is compared as text against "4" and "3", so a value such as "04"
                // would not match.
                if (checkInStatus != null && (checkInStatus.equalsIgnoreCase(String.valueOf(4)) ||
                        checkInStatus.equalsIgnoreCase(String.valueOf(3)))) {

                    apptCheckin.setText(getString(R.string.checkin_available_txt_appt));
                    apptCheckin.setTextColor(ContextCompat.getColor(appContext, R.color.appt_check_in));
                    apptCheckinDot.setTextColor(ContextCompat.getColor(appContext, R.color.appt_check_in));

                    showCheckinStatus();

                } else if (checkInStatus != null && checkInStatus.equalsIgnoreCase(String.valueOf(5))) {
                    // Checked in uses the signin_help color for both the text and the dot, while
                    // available uses appt_check_in.
                    apptCheckin.setText(getString(R.string.checked_in_text_appt));
                    apptCheckin.setTextColor(ContextCompat.getColor(appContext, R.color.signin_help));
                    apptCheckinDot.setTextColor(ContextCompat.getColor(appContext, R.color.signin_help));

                    showCheckinStatus();

                } else {
                    // Clearing the text as well as hiding keeps an old status from showing if the
                    // views are made visible later.
                    apptCheckin.setText("");
                    apptCheckin.setVisibility(View.GONE);
                    apptCheckinDot.setText("");
                    apptCheckinDot.setVisibility(View.GONE);
                }

                // Runs after the check-in block on purpose: showVvUpdateBanner overwrites the same
                // line, so the update warning wins over the check-in status.
                if (apptIsVideo) {
                    // A hard or soft interrupt for this action id means the app must be updated
                    // before the video visit, so the warning replaces the check-in line.
                    InterruptListInfo interrupt = AppUtils.isVVUpdateBannerRequired(dataManager, appContext, "001-001-001");
                    if (interrupt != null && (interrupt.getType().equalsIgnoreCase("hard") || interrupt.getType().equalsIgnoreCase("soft"))) {
                        showVvUpdateBanner();
                    }
                    apptIsVideo = false;
                }


                // The listener reads nextAppointment when tapped, so it opens the appointment from
                // the latest bind; it launches directly without the sSessionChecked gate.
                appointmentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ServiceUrls.isMaintenanceMode = false;

                        Intent intent = new Intent(KpLandingPage.this, KpUserMainActivity.class);
                        intent.putExtra("KPLandingPageTabPosition", 3);
                        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 3
                        intent.putExtras(buildApptBundle(nextAppointment));

                        if (nextAppointment.isSurgery()) {
                            intent.putExtra("appt_surgery_data", nextAppointment.getAppointmentSurgeryObject());
                            intent.putExtra("appt_has_surgery", true);
                        } else {
                            intent.putExtra("appt_has_surgery", false);
                        }

                        AppState.getInstance().setmDownloadPersonalDoctor(true);
                        AppState.getInstance().setApptListType(1);
                        // Code 201 decides whether the appointments tab must download first; the
                        // pending flag carries that decision to the tab.
                        if (AppUtils.needDownload(201, KpLandingPage.this)) {
                            AppState.getInstance().apptDownloadPending = true;
                        }
                        AppState.getInstance().setFromLandingPage(true);
                        startActivity(intent);
                    }
                });
            } else {
                // A found appointment without a date hides the card the same way as an empty list.
                cardTitles.add(getString(R.string.appt_text));
                appointmentLayout.setVisibility(View.GONE);

            }
        } else {
            // This branch is reached only if the list is empty; loadLandingData calls this method
            // only for a non-empty list.
            cardTitles.add(getString(R.string.appt_text));
            appointmentLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Reloads only the php item after a retry download and applies the same three-way choice as
     * loadLandingData: bind the item, show the retry or up-to-date state, or show the placeholder.
     */
    public final void refreshPhpCardStateAfterUpdate() {
        phpItem = dataManager.getPhpLandingPageListItem(appContext);
        if (phpItem != null) {
            bindPhpCard();
            updatePhpBadge();
        } else {
            if (downloadCompleted) {
                updatePhpCardState(AppUtils.needDownload(209, this));
            } else if (!downloadCompleted && ("true").equalsIgnoreCase(prefs2.getString("isLandingPageDownloadCompleted", null))) {
                updatePhpCardState(AppUtils.needDownload(209, this));
            } else {
                viewAllOrHistory.setVisibility(View.GONE);
                phpTitle.setVisibility(View.GONE);
                phpTitle.setText("");
                phpImageCard.setBackgroundResource(R.drawable.card_image_background_circle);
                phpImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.actionbar_prevention));
            }
        }
    }

    /**
     * updates unRead email count in EYD
     *
     * @param unRead number of count
     */
    public final void updateEmailCard(int unRead) {
        ((TextView) eydLayout.findViewById(R.id.eyd_header_title)).setTypeface(boldTypeface);
        ((TextView) eydLayout.findViewById(R.id.eyd_unread_mail)).setText(getString(R.string.eyd_you_have) + " " + Integer.toString(unRead) + " " + getString(R.string.eyd_new_msgs));
        ((TextView) eydLayout.findViewById(R.id.eyd_unread_mail)).setTypeface(boldTypeface);
        ((LinearLayout) eydLayout.findViewById(R.id.eyd_background_image_card)).setBackgroundResource(R.drawable.eyd_background_circle);
        ((ImageView) eydLayout.findViewById(R.id.eyd_img_holder)).setImageResource(R.drawable.iconemail);
        ((TextView) eydLayout.findViewById(R.id.eyd_view_all)).setTypeface(regularTypeface);
    }

    /**
     * Both DownloadActivity and TransparentFrameActivity are started with request code 0, so a
     * successful result from either comes here and marks the landing download as done.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result leaves the download state and timers as they
        // were.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // A "partial_refresh" extra shows the silent-login failure alert; data is read without
            // a null check.
            if (data.getBooleanExtra("partial_refresh", false)) {
                dialog = new AlertDialogWrapper(this, getResources()
                        .getString(R.string.error_title),
                        getResources().getString(
                                R.string.alert_error_for_silent_login_fail),
                        getResources().getString(R.string.ok_text),
                        dismissListener, null, null);

                dialog.showDialog();
            }
            // The IFYD partial alert is shown here and again from onResume when the download also
            // succeeded.
            if (AppState.getInstance().isIfydRefreshStatusCode50()) {
                AppUtils.showPartialDownloadAlertIFYD(appContext, this);

            }
            // The persisted "true" lets later launches restore downloadCompleted in onCreate and
            // resume checks read it.
            downloadCompleted = true;
            prefs2.putString("isLandingPageDownloadCompleted", "true", true);
            if (downloadCompleted) {
                findViewById(R.id.content_layout).setVisibility(View.VISIBLE);

                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            }
            // Enabling keep-alive here lets onStart restart the timers later; the API manager
            // timer is started only by onStart.
            keepAliveEnabled = true;
            if (keepAliveEnabled) {
                Logger.info(this.getLocalClassName() + " timer started");
                if ((application.timerTask == null)) {
                    application.startTimerTask(KpLandingPage.this);
                }
                application.startKeepAliveTimer();
            }

        }
    }

    /**
     * Handles sign out and app exit requests
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "signOut" set to "yes" returns to LoginActivity with CLEAR_TOP and marks the timeout;
        // "appExit" set to "yes" stops the timers and finishes; any other intent is ignored.
        String signOutFlg = intent.getStringExtra("signOut");
        if ("yes".equalsIgnoreCase(signOutFlg)) {
            Intent intentObj = new Intent(KpLandingPage.this, LoginActivity.class);
            intentObj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            prefs2.putBoolean("timeOut", true, true);
            AppState.getInstance().setTimeOutNotReqFlg(true);
            startActivity(intentObj);
            finish();
        } else if ("yes".equalsIgnoreCase(intent.getStringExtra("appExit"))) {
            // The exit branch stops the timers and records the timeout but starts no other screen.
            application.stopKeepAliveTimer();
            application.stopAPIManagerTimer();
            stopTimer();
            sSessionChecked = false;
            prefs2.putBoolean("timeOut", true, true);
            AppState.getInstance().setTimeOutNotReqFlg(true);
            KpLandingPage.this.finish();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the screen on every return: AppState visibility and context, the drawer, and
        // either the session-error sign-off or a full card reload followed by refresh, push
        // routing, margin, doctor heading and banner scheduling.
        super.onResume();
        AppState.getInstance().setAppVisibleFlg(true);
        AppState.getInstance().setmContextForSendMsgFailed(this);

        // Undoes the FLAG_NOT_TOUCHABLE set when the personal doctors row was tapped, so the
        // window accepts touches again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        AppState.getInstance().setAppPausedFlg(true);


        // Rebuilding the drawer list picks up badge counts changed on other screens.
        navAdapter = new NavDrawerAdapter(KpLandingPage.this, buildNavItems());
        drawerList.setAdapter(navAdapter);
        findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        // With a session error, cards are not loaded; the dialog's OK stops the timers, signs off
        // on a background thread and returns to LoginActivity.
        if (sessionError) {
            KPError error = new ErrorMapper().getErrorDetails(20);

            // The error title and message come from ErrorMapper code 20.
            AlertDialogWrapper dialog = new AlertDialogWrapper(KpLandingPage.this, error.getTitle(), error.getMessage(), "OK", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    flag = false;
                    dialog.dismiss();
                    AppUtils.resetCookies();
                    if (null == application) {
                        application = (KPApplication) getApplication();
                    }
                    application.stopKeepAliveTimer();
                    application.stopAPIManagerTimer();
                    stopTimer();
                    // application and dataManager are fetched again if missing before use, so the
                    // sign-off does not depend on onCreate having set them.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == dataManager) {
                                dataManager = DataServiceFacade.getInstance((KpLandingPage.this));
                            }
                            dataManager.performServerSignOff(appContext);
                        }
                    }).start();
                    sSessionChecked = false;
                    Intent intent = new Intent(KpLandingPage.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    prefs2.putBoolean("timeOut", true, true);
                    AppState.getInstance().setTimeOutNotReqFlg(true);
                    startActivity(intent);
                    KpLandingPage.this.finish();
                }

            }, null, null);

            dialog.showDialog();

        } else {
            // Reopening the gate here is what lets the next tap launch after the previous screen
            // closed; landingCardsVisible is reset before the card helpers clear it.
            sSessionChecked = false;
            landingCardsVisible = true;
            /** Landing page Cards data population */
            loadLandingData();

            // Coming back from the questionnaire starts the full refresh chain; onDBEventComplete
            // consumes questionnaireRequested in its doctor step.
            if (questionnaireRequested) {

                startDownloadIfOnline();
            }
            // An IFYD request from elsewhere runs either the full chain or, for IFYD only, the
            // code 235 API manager refresh that ends in the refreshPending reload.
            if (AppState.getInstance().isShouldCallAllAPIForIFYD()) {
                retryDownload();
            } else if (AppState.getInstance().isShouldCallOnlyIFYD()) {
                // Same steps as the IFYD-without-appointment branch of handleIfydNotification,
                // with refreshPending set so the completion reloads the cards.
                uiHandler = new Handler();
                Intent intent = new Intent(this, TransparentFrameActivity.class);
                startActivityForResult(intent, 0);
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        if (AppUtils.isNetworkAvailable(KpLandingPage.this)) {
                            AppState.getInstance().setNeedReferralsReqInAppt(false);
                            apptDownloadRequested = false;
                            doctorDownloadRequested = false;
                            refreshPending = true;
                            landingRefreshPending = false;
                            dataManager.registerDownloadEvent(appContext);
                            AppState.getInstance().setShouldCallAllAPIForIFYD(false);
                            AppState.getInstance().setRefreshKpLandingPage(false);
                            AppState.getInstance().setShouldCallOnlyIFYD(false);
                            dataManager.refreshApiWithApiManager(appContext, KpLandingPage.this, 235, false);
                        }
                    }
                });
                t.start();
            }
            // Opens the screen a push notification points to
            if (downloadCompleted || AppState.getInstance().isFromPushNotification()) {
                // Push routing runs once the landing download is done or the screen was opened
                // from a push; the push flag is cleared first so the same push is not routed again
                // on the next resume.
                if (AppState.getInstance().isFromNotification()) {
                    AppState.getInstance().setIsFromPushNotification(false);
                    boolean isFragment = true;

                    Intent intent = new Intent(this, KpUserMainActivity.class);
                    // getPushTab falls back to "notab", which matches no case below and so
                    // launches nothing.
                    String tabName = getPushTab();

                    // Each case sets the destination tab; isFragment decides whether the prepared
                    // intent is launched at the end.
                    switch (tabName) {
                        case "default":
                        case "php":
                            intent.putExtra("KPLandingPageTabPosition", 2);
                            break;
                        case "appt":
                            intent.putExtra("KPLandingPageTabPosition", 3);
                            AppState.getInstance().setApptListType(1);
                            AppState.getInstance().setAppointmentRefreshStatusFlg(true);
                            break;

                        case "tip":
                            intent.putExtra("KPLandingPageTabPosition", 6);
                            intent.putExtra("KPLandingPageRowPosition", 0);
                            break;

                        case "ealert":
                            intent.putExtra("KPLandingPageTabPosition", 2);
                            AppState.getInstance().setIsEAlertNotification(true);
                            break;

                        // The "ssb" tab chooses between referrals and appointments by the current
                        // referral count.
                        case "ssb":
                            openNearestReferral(intent);
                            break;

                        // Only a single surgery package opens its detail; with zero or several
                        // nothing is launched.
                        case "surgery":
                            surgeryPackages = dataManager.getSurgeryPackageData(appContext);
                            if (surgeryPackages != null && surgeryPackages.size() == 1) {
                                prepareSurgeryIntent(intent, false);
                            } else {
                                isFragment = false;
                            }
                            break;

                        // IFYD pushes refresh this screen instead of opening another one.
                        case "ifyd":
                            handleIfydNotification();
                            isFragment = false;
                            break;

                        // Unknown tab names, including the "notab" fallback, launch nothing.
                        default:
                            isFragment = false;
                            break;
                    }
                    // Push launches bypass the sSessionChecked gate and go straight to
                    // KpUserMainActivity.
                    if (isFragment) {
                        AppState.getInstance().setFromLandingPage(true);
                        startActivity(intent);
                    }
                }
            }
        }

        //To fix number alignment issue in member list.
        adjustGroupOneMargin(hasLandingContent);

        //Choose a Doctor and Your Doctors text logic.
        int unsetDoctorCount = 0;

        // The heading becomes "personal doctor" as soon as any entry has a name; it becomes
        // "choose a doctor" only when every entry is unnamed, for example two placeholders give a
        // count of 2 equal to the size; an empty list leaves the text unchanged.
        for (int i = 0; i < doctors.size(); i++) {
            if (!AppUtils.isEmpty(doctors.get(i).getDisplayName())) {
                chooseDoctorText.setText(R.string.text_personal_doctor);
            } else {
                unsetDoctorCount++;
                if (unsetDoctorCount == doctors.size()) {
                    chooseDoctorText.setText(R.string.text_choose_a_doctor);
                }
            }
        }
        // Interrupts are re-checked 500 ms later when the download is done and the banner has not
        // shown, when a previous session's download is persisted and the banner was not dismissed,
        // or when the banner is already visible, so it can be hidden if the interrupt went away.
        if (downloadCompleted && !vvBannerShown) {
            postRefreshInterrupts();
        } else {
            if (!downloadCompleted && ("true").equalsIgnoreCase(prefs2.getString("isLandingPageDownloadCompleted", null)) && !AppState.getInstance().isVVUpdateBannerDismissed()) {
                postRefreshInterrupts();
            } else {
                if (downloadCompleted && vvUpdateCard.getVisibility() == View.VISIBLE) {
                    postRefreshInterrupts();
                }
            }
        }

        // The generic banner is scheduled at 500 ms and the terms card at 1000 ms; both assign
        // pendingRunnable, so the field ends up holding the later one.
        if (downloadCompleted && !genericBannerShown) {
            pendingRunnable = () -> showGenericBanner("001-001-002");
            delayHandler.postDelayed(pendingRunnable, 500);
        }


        if (downloadCompleted && !termsCardShown) {
            pendingRunnable = () -> showTcbBanner();
            delayHandler.postDelayed(pendingRunnable, 1000);

        }


        // It is to show partial download alert for IFYD api in case of 50 status code
        if (AppState.getInstance().isDownloadSuccess() && AppState.getInstance().isIfydRefreshStatusCode50()) {
            // Shows the IFYD partial alert only after a successful download that returned status
            // 50 for the IFYD refresh.
            AppUtils.showPartialDownloadAlertIFYD(appContext, this);
        }
    }

    /**
     * The terms card slides in only after the download, once per activity, and only while the
     * preference still asks for it.
     */
    public final void showTcbBanner() {
        if (downloadCompleted && !termsCardShown && prefs2.getBoolean("isTCBAnnerToBeShown", false)) {
            termsCardShown = true;
            slideUpCard(termsCard);
        }
    }

    /**
     * Shows the video update banner for the first hard or soft interrupt of action "001-001-001",
     * and only when the appointments include a due video visit; otherwise a visible banner is
     * hidden.
     */
    public final void refreshInterrupts() {
        // The facade returns the interrupts stored for the given action id.
        List<InterruptListInfo> ilist = dataManager.fetctInterruptListWRTActionID(appContext, "001-001-001");
        boolean isEnable = false;
        if (ilist != null && !ilist.isEmpty()) {
            for (InterruptListInfo info : ilist) {
                // Interrupts with an empty type or a type other than soft or hard are skipped.
                if (!AppUtils.isEmpty(info.getType()) && (info.getType().equalsIgnoreCase("soft") || info.getType().equalsIgnoreCase("hard"))) {
                    // The due-video check is repeated for each matching interrupt, so without a
                    // due video visit no banner is shown.
                    if (DateUtils.getNextDueVVApptInPST(appointments)) {
                        // A hard interrupt offers "update", which opens the store; a soft one
                        // offers "dismiss", which hides the card and records the dismissal so
                        // onResume stops re-checking it.
                        if (info.getType().equalsIgnoreCase("hard")) {
                            vvUpdateButton.setText(getResources().getString(R.string.update));
                            vvUpdateCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppUtils.launchPlayStore(KpLandingPage.this);

                                }
                            });
                        } else {
                            vvUpdateButton.setText(getResources().getString(R.string.dismiss));
                            vvUpdateCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AppState.getInstance().setVVUpdateBannerDismissed(true);
                                    hideVvUpdateCard();

                                }
                            });
                        }
                        // Without a message the card is not shown, although the interrupt still
                        // counts as handled.
                        if (!AppUtils.isEmpty(info.getMsg())) {
                            vvUpdateTitle.setVisibility(View.VISIBLE);
                            vvUpdateTitle.setText(info.getMsg());
                            // The slide animation plays only the first time; later checks just
                            // make the card visible.
                            if (!vvBannerShown) {
                                slideUpCard(vvUpdateCard);
                            } else {
                                vvUpdateCard.setVisibility(View.VISIBLE);

                            }

                        }
                        isEnable = true;
                        vvBannerShown = true;
                        // Only the first qualifying interrupt is used.
                        break;
                    }
                }
            }
            // Nothing qualified, so a banner left visible from an earlier check is hidden.
            if (!isEnable && vvUpdateCard.getVisibility() == View.VISIBLE) {
                hideVvUpdateCard();
            }
        } else {
            // With no interrupts stored, a visible banner is hidden as well.
            if (vvUpdateCard.getVisibility() == View.VISIBLE) {
                hideVvUpdateCard();
            }
        }
    }

    /**
     * Runs refreshInterrupts after 500 ms on delayHandler instead of during the resume pass.
     */
    public final void postRefreshInterrupts() {
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                refreshInterrupts();
            }
        };
        delayHandler.postDelayed(pendingRunnable, 500);
    }

    /**
     * Turns the check-in line of the appointment card into a red "update required" notice with a
     * bullet dot; it changes only the card, not the update banner.
     */
    public final void showVvUpdateBanner() {
        apptCheckin.setText(getResources().getString(R.string.app_update_required));
        apptCheckin.setTextColor(ContextCompat.getColor(appContext, R.color.red_color));
        apptCheckin.setVisibility(View.VISIBLE);
        apptCheckin.setTypeface(regularTypeface);
        apptCheckinDot.setTextColor(ContextCompat.getColor(appContext, R.color.red_color));
        // The escape is the bullet character drawn as the dot.
        apptCheckinDot.setText("\u2022");
        apptCheckinDot.setVisibility(View.VISIBLE);
        apptCheckinDot.setTextSize(17);
    }

    /**
     * Plays the hiding animation on the banner, then after 500 ms removes the child at index 1 of
     * groupOneAndTwoLayout and marks the banner GONE; the index ties this to the layout's child
     * order.
     */
    public final void hideVvUpdateCard() {
        Animation slideDown = AnimationUtils.loadAnimation(appContext, R.anim.signin_banner_slide_up);
        slideDown.reset();
        vvUpdateCard.clearAnimation();
        slideDown.setFillAfter(true);
        vvUpdateCard.startAnimation(slideDown);
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Removing the view after the animation keeps the space from staying reserved once
                // the banner disappears.
                groupOneAndTwoLayout.removeViewAt(1);
                vvUpdateCard.setVisibility(View.GONE);
            }
        };
        delayHandler.postDelayed(pendingRunnable, 500);
    }

    /**
     * Shows the first stored interrupt for the given action id as the generic banner, with a tap
     * opening that interrupt's navigation data in an external browser.
     */
    public final void showGenericBanner(String actionID) {
        List<InterruptListInfo> ilist = dataManager.fetctInterruptListWRTActionID(appContext, actionID);
        if (ilist != null && !ilist.isEmpty()) {
            for (InterruptListInfo info : ilist) {
                // The listener keeps a reference to this interrupt, so a tap opens the data of the
                // interrupt shown.
                genericBannerCard.setOnClickListener((View view) -> AppUtils.loadExternalBrowserForGenericBanner(KpLandingPage.this, info.getNavigateTypeData()));
                if (!AppUtils.isEmpty(info.getMsg())) {
                    genericBannerTitle.setVisibility(View.VISIBLE);
                    genericBannerTitle.setText(info.getMsg());
                    // The slide plays only the first time; later calls just make the card visible.
                    if (!genericBannerShown) {
                        slideUpCard(genericBannerCard);
                    } else {
                        genericBannerCard.setVisibility(View.VISIBLE);
                    }

                }
                genericBannerShown = true;
                // Only the first interrupt is used, and genericBannerShown is set even if its
                // message is empty.
                break;
            }
        }
    }

    /**
     * Drawer variant of the appointments intent: tab 3 in list type 1, with code 201 deciding
     * whether a download is left pending, but without analytics or the personal doctor flag.
     */
    public final void prepareApptIntent(Intent intent) {
        ServiceUrls.isMaintenanceMode = false;
        intent.putExtra("KPLandingPageTabPosition", 3);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 3
        AppState.getInstance().setApptListType(1);
        if (AppUtils.needDownload(201, KpLandingPage.this)) {
            AppState.getInstance().apptDownloadPending = true;
        }
    }

    /**
     * Wires the terms card: its view button goes through onClick, where btn_view opens tab 99, and
     * its dismiss button turns the preference off and hides the card.
     */
    public final void setupTcbCard() {
        termsCard = findViewById(R.id.terms_and_conditions_card);
        TextView tvTcbText = findViewById(R.id.tv_header_content);
        tvTcbText.setTypeface(regularTypeface);

        tcbViewButton = findViewById(R.id.btn_view);
        tcbViewButton.setTypeface(boldTypeface);

        tcbDismissButton = findViewById(R.id.btn_dismiss);
        tcbDismissButton.setTypeface(boldTypeface);

        tcbViewButton.setOnClickListener(this);
        tcbDismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is turned off before hiding so showTcbBanner and slideUpCard do
                // not bring the card back.
                prefs2.putBoolean("isTCBAnnerToBeShown", false, false);
                hideTermsCard();

            }
        });
    }

    /**
     * Plays the hiding animation, then after 500 ms removes the child at index 0 of mainContainer
     * and marks the card GONE; the index ties this to the layout's child order.
     */
    public final void hideTermsCard() {
        Animation slideDown = AnimationUtils.loadAnimation(appContext, R.anim.signin_banner_slide_up);
        slideDown.reset();
        termsCard.clearAnimation();
        slideDown.setFillAfter(true);
        termsCard.startAnimation(slideDown);
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // Removing the view frees the space the card used at the top of the container.
                mainContainer.removeViewAt(0);
                termsCard.setVisibility(View.GONE);
            }
        };
        delayHandler.postDelayed(pendingRunnable, 500);
    }

    /**
     * Slides a card in with bottom_up, then on the animation's end plays slide_down and chains the
     * next banner: the terms card if it is still due, otherwise the generic banner if it has not
     * been shown.
     */
    public final void slideUpCard(final CardView cardType) {
        Animation slideUp = AnimationUtils.loadAnimation(appContext, R.anim.bottom_up);
        slideUp.reset();
        cardType.clearAnimation();
        slideUp.setFillAfter(true);
        cardType.startAnimation(slideUp);
        // The listener is attached after startAnimation; it is still in place when the animation
        // ends, so the end callback runs.
        slideUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The card becomes visible only when the first animation ends.
                cardType.setVisibility(View.VISIBLE);
                Animation slideDown = AnimationUtils.loadAnimation(appContext, R.anim.signin_banner_slide_down);
                slideDown.reset();
                cardType.clearAnimation();
                slideDown.setFillAfter(true);
                cardType.startAnimation(slideDown);

                // Marking termsCardShown before the delayed slide keeps showTcbBanner from
                // starting a second slide of the same card.
                if (!termsCardShown && prefs2.getBoolean("isTCBAnnerToBeShown", false)) {
                    termsCardShown = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            slideUpCard(termsCard);
                        }
                    }, 500);

                } else if (!genericBannerShown) {
                    // Each shown banner can start the next one, so the update banner can lead to
                    // the terms card, which then leads to the generic banner.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showGenericBanner("001-001-002");
                        }
                    }, 500);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shows the denial message that PermissionUtils builds for the request code with a single OK
     * button.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        String permissionsText = PermissionUtils.permissionDeniedMessage(requestCode, KpLandingPage.this);
        dialog = new AlertDialogWrapper(KpLandingPage.this, getResources().getString(R.string.permission_denied), permissionsText, getResources().getString(R.string.ok_text), dismissListener, null, null);
        dialog.showDialog();
    }

    /**
     * Records in AppState that a context menu was closed, after the base handling.
     */
    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
        AppState.getInstance().setContextMenuclosedFlg(true);
    }

    /**
     * Resets the php card to its no-item layout, then chooses between the retry state when the
     * download failed, the "up to date" state when no other card is showing, or hiding the card.
     */
    public final void updatePhpCardState(boolean downloadError) {
        // This method is to update prevention card based on api download error
        phpBadgeCount.setText("");
        phpBadgeCount.setVisibility(View.GONE);
        phpImageCard.setVisibility(View.VISIBLE);
        phpImageCard.setBackgroundResource(R.drawable.card_image_background_circle);
        phpImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.actionbar_prevention));
        phpMemberName.setVisibility(View.GONE);
        phpBadgeCount.setVisibility(View.GONE);
        viewAllOrHistory.setText(appContext.getString(R.string.view_history));
        phpSubDescription.setVisibility(View.GONE);
        phpDescription.setVisibility(View.GONE);
        eAlertImage.setVisibility(View.GONE);
        phpTitle.setVisibility(View.VISIBLE);
        phpTitle.setTypeface(regularTypeface);
        phpTitle.setTextSize(17);
        // The retry label is stored in upper case; handlePreventionClick compares it ignoring
        // case, so it still matches the retry string.
        if (downloadError) {
            phpCard.setVisibility(View.VISIBLE);
            phpTitle.setText(appContext.getString(R.string.php_api_fail_new_message));
            viewAllOrHistory.setText(appContext.getString(R.string.retry).toUpperCase());
            viewAllOrHistory.setVisibility(View.VISIBLE);
            phpImage.setVisibility(View.VISIBLE);
        } else if (landingCardsVisible) {
            // landingCardsVisible is still true only when no other card showed in this pass, so
            // the "up to date" message stands in for an empty landing page.
            phpCard.setVisibility(View.VISIBLE);
            phpTitle.setText(appContext.getString(R.string.lp_update_to_date));
            viewAllOrHistory.setText(appContext.getString(R.string.view_history));
            viewAllOrHistory.setVisibility(View.VISIBLE);
            phpImage.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the php card is hidden because other cards already fill the page.
            phpCard.setVisibility(View.GONE);
        }
    }

    /**
     * The link's text decides the action: the retry label starts a php-only download behind the
     * transparent cover, while any other label opens the health reminders tab.
     */
    public final void handlePreventionClick(Intent intent) {
        Analytics.getInstance().logEvent(appContext, "homescreen", "Action", "Prevention");

        // The text comparison ignores case, matching the upper-case retry label set by
        // updatePhpCardState.
        if (getResources().getString(R.string.retry).equalsIgnoreCase(viewAllOrHistory.getText().toString())) {
            sSessionChecked = true;

            boolean manualRefresh = AppUtils.isNetworkAvailable(this);
            if (manualRefresh) {
                // landingRefreshPending marks the completion so onDBEventComplete refreshes only
                // the php card; sSessionChecked set to true keeps onClick from also launching the
                // main screen.
                startActivityForResult(new Intent(KpLandingPage.this, TransparentFrameActivity.class), 0);
                landingRefreshPending = true;
                doctorDownloadRequested = false;
                refreshPending = false;
                apptDownloadRequested = false;
                dataManager.registerDownloadEvent(appContext);
                // The download event is registered just before the prevention download so its
                // completion reaches onDBEventComplete.
                dataManager.downloadPreventionItems(appContext, this);

            } else {
                // Without a network the generic network alert is shown and nothing else changes.
                AppUtils.showNetworkAlert(this);
            }
        } else {
            // This branch leaves sSessionChecked as it is, so onClick launches only if the gate is
            // already open, which onResume ensures.
            intent.putExtra("KPLandingPageTabPosition", 2);
            intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 2
            AppState.getInstance().setmDownloadPersonalDoctor(true);
            prefs2.putBoolean("isFreshUserData", false, true);
            AppState.getInstance().setPhpBageFromPushCount(-1);
            if (AppUtils.needDownload(209, this)) {
                AppState.getInstance().preventionDownloadPending = true;
            } else if (phpItem != null) {
                AppState.getInstance().usePreventionCache = true;
                AppState.getInstance().preventionRefreshRequired = false;
            }
        }

    }

    /**
     * Clears both texts first so an empty title or summary does not leave a previous tip's text
     * behind.
     */
    public final void bindTimelyTip() {
        timelyTipTitle.setText("");
        timelyTipSubtitle.setText("");

        if (!AppUtils.isEmpty(timelyTip.getTitle()))
            timelyTipTitle.setText(timelyTip.getTitle());
        if (!AppUtils.isEmpty(timelyTip.getSummary()))
            timelyTipSubtitle.setText(timelyTip.getSummary());
        // The card's click goes through onClick, which opens the tip detail with this tip's
        // bundle.
        timelyTipCard.setOnClickListener(this);
    }

    /**
     * Fills the maternity card: header, week line made of the pregnancy_week string, a space and
     * the subscription's week number, the background and icon, and the read-information text.
     */
    public final void bindMaternityHeader() {
        ((TextView) maternityLayout.findViewById(R.id.maternity_header_title)).setText(R.string.your_pregnancy);
        ((TextView) maternityLayout.findViewById(R.id.maternity_header_title)).setTypeface(boldTypeface);

        ((TextView) maternityLayout.findViewById(R.id.maternity_week)).setText(getResources().getString(R.string.pregnancy_week) + " " + pregnancySubscription.getWeekNumber());
        ((TextView) maternityLayout.findViewById(R.id.maternity_week)).setTypeface(boldTypeface);
        ((TextView) maternityLayout.findViewById(R.id.maternity_week)).setTextSize(22);
        ((LinearLayout) maternityLayout.findViewById(R.id.maternity_background_image_card)).setBackgroundResource(R.drawable.maternity_background_circle);
        ((ImageView) maternityLayout.findViewById(R.id.maternity_img_holder)).setImageResource(R.drawable.iconpregnancy);
        ((TextView) maternityLayout.findViewById(R.id.maternity_read_info)).setText(R.string.maternity_read_information);
    }

    /**
     * Fills the php card from phpItem: care path title, a status icon with due date or a bold
     * status line, the doctor message bell and the member name.
     */
    public final void bindPhpCard() {
        phpTitle.setVisibility(View.VISIBLE);
        phpTitle.setTypeface(boldTypeface);
        viewAllOrHistory.setText(getResources().getString(R.string.view_all));
        viewAllOrHistory.setVisibility(View.VISIBLE);

        // A care path name gets size 22 and a 12 converted top margin on the image; without one
        // the title is empty at size 17 and the margin is left unchanged.
        if (!AppUtils.isEmpty(phpItem.getCarePathName())) {
            phpTitle.setText(phpItem.getCarePathName());
            phpTitle.setTypeface(boldTypeface);
            phpTitle.setTextSize(22);
            phpImageLayoutParams.setMargins(phpImageLayoutParams.leftMargin, AppUtils.convertPXtoDP(appContext, 12), phpImageLayoutParams.rightMargin, phpImageLayoutParams.bottomMargin);
            phpImage.setLayoutParams(phpImageLayoutParams);
        } else {
            phpTitle.setText("");
            phpTitle.setTextSize(17);
        }

        // getPhpDrawable returns 0 when the short status has no icon.
        int phpDrawable = AppUtils.getPhpDrawable(AppUtils.handleStrNull(phpItem.getStatusShort()));
        // With an icon the description holds just the due date, which updatePhpDueDate writes
        // itself.
        if (phpDrawable != 0) {
            phpDescription.setVisibility(View.VISIBLE);
            updatePhpDueDate();
            phpImageCard.setVisibility(View.VISIBLE);
            phpImageCard.setBackgroundResource(R.drawable.white_card_image_background_circle);
            phpImage.setImageDrawable(ContextCompat.getDrawable(appContext, phpDrawable));
        } else {
            // Without an icon the image is hidden and the description becomes the status text,
            // such as "DUE - D" for status "Due" and due date D, with its first 3 characters bold.
            phpImageCard.setVisibility(View.GONE);
            // Status in bold, followed by the due date
            SpannableString statusText = new SpannableString(AppUtils.handleStrNull(phpItem.getStatusShort()).toUpperCase() + " - " + updatePhpDueDate());
            // updatePhpDueDate also writes plain text into the description, which the spannable
            // replaces on the next line.
            statusText.setSpan(new StyleSpan(Typeface.BOLD), 0, AppUtils.handleStrNull(phpItem.getStatusShort()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            phpDescription.setText(statusText);
        }

        // The doctor message line shows only when an eAlert id exists and its suppressed value is
        // exactly "0".
        if (phpItem.getEAlertId() != null && !"".equals(phpItem.getEAlertId()) && phpItem.getEAlertSuppressed() != null
                && !phpItem.getEAlertSuppressed().isEmpty() && "0".equalsIgnoreCase(phpItem.getEAlertSuppressed())) {
            phpSubDescription.setVisibility(View.VISIBLE);
            phpSubDescription.setText(getResources().getString(R.string.message_from_your_doctor_action));
            eAlertImage.setVisibility(View.VISIBLE);
            // A read date makes the bell grey; an empty or null read date makes it red.
            if (phpItem.getEAlertReadDate() != null && phpItem.getEAlertReadDate().length() > 0) {
                eAlertImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.php_landing_ealert_bell_grey));
            } else {
                eAlertImage.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.php_landing_ealert_bell_red));
            }
        } else {
            phpSubDescription.setVisibility(View.GONE);
            eAlertImage.setVisibility(View.GONE);
        }

        // The member's first name shows only on accounts with more than one member and when a name
        // is found for the item's MRN.
        String memberFirstName = dataManager.getMemberFirstName(appContext, phpItem.getMrn());
        if (dataManager.getMemberListCount(appContext) > 1 && !AppUtils.isEmpty(memberFirstName)) {
            phpMemberName.setText(memberFirstName.toUpperCase());
            phpMemberName.setVisibility(View.VISIBLE);
        } else {
            phpMemberName.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the due date of the prevention item and returns it
     */
    public final String updatePhpDueDate() {
        // Picks the due date text by status: "Scheduled" uses the formatted appointment book date,
        // otherwise the formatted landing due date when it and a status exist, otherwise the raw
        // due date string; anything else gives "".
        boolean isScheduled = "Scheduled".equalsIgnoreCase(AppUtils.handleStrNull(phpItem.getStatusShort()));
        String dueDate = "";
        if (isScheduled) {
            if (!"".equalsIgnoreCase(AppUtils.handleStrNull(phpItem.getApptBookCode()))) {
                dueDate = DateUtils.formatOriginalDueDate(phpItem.getApptBookCode());
            }
        } else if (!"".equalsIgnoreCase(AppUtils.handleStrNull(phpItem.getDueDateLp()))) {
            if (!"".equalsIgnoreCase(AppUtils.handleStrNull(phpItem.getStatusShort()))) {
                dueDate = DateUtils.formatOriginalDueDate(phpItem.getDueDateLp());
            }
        } else if (!"".equalsIgnoreCase(AppUtils.handleStrNull(phpItem.getDueDateString()))
                && !"".equalsIgnoreCase(AppUtils.handleStrNull(phpItem.getStatusShort()))) {
            // The due date string is used as it is, without the formatting applied to the other
            // two dates.
            dueDate = phpItem.getDueDateString();
        }
        // The description always gets the result, so callers that want a different text must set
        // it afterwards.
        phpDescription.setText(dueDate);
        return dueDate;
    }

    /**
     * The badge shows the facade's php count when it is above zero; otherwise the text is cleared
     * and the badge hidden.
     */
    public final void updatePhpBadge() {
        int phpCardBadgeCount = dataManager.getPhpBadgeCount(appContext);
        if (phpCardBadgeCount > 0) {
            phpBadgeCount.setBackgroundResource(R.drawable.badge_count_background_circle);
            phpBadgeCount.setVisibility(View.VISIBLE);
            phpBadgeCount.setText(Integer.toString(phpCardBadgeCount));
        } else {
            phpBadgeCount.setText("");
            phpBadgeCount.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the permission_denied_settings text to the usual denial message; it is used when
     * Android will no longer show the rationale, so the user is pointed to settings instead.
     */
    private void showPermissionDeniedDialog(int requestCode) {
        String permissionsText = PermissionUtils.permissionDeniedMessage(requestCode, KpLandingPage.this);
        dialog = new AlertDialogWrapper(KpLandingPage.this, getResources().getString(R.string.permission_denied), (permissionsText + " " + appContext.getResources().getString(R.string.permission_denied_settings)), getResources().getString(R.string.ok_text), dismissListener, null, null);
        dialog.showDialog();
    }

    /**
     * Handles the location (104) and call (106) permission results; a grant continues the original
     * action and a denial shows one of two messages.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since each of these requests asks for one permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 104/**LOCATION_PERMISSION*/) {
                openLocationsTab();
            } else if (requestCode == 106 /**CALL NUMBER*/) {
                if (AppUtils.isCallOptionAvailable(this)) {
                    PermissionUtils.invokeCall(this);
                }
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(

                this,
                permissions[0])) {
            // A rationale still available means the user can be asked again, so the plain denial
            // message is shown.
            if (requestCode == 104/**LOCATION_PERMISSION*/) {
                onPermissionDenied(requestCode);
            } else if (requestCode == 106 /**CALL NUMBER*/) {
                onPermissionDenied(requestCode);
            }
        } else {
            // No rationale means a later request will not prompt, so the message also points to
            // settings.
            if (requestCode == 104/**LOCATION_PERMISSION*/) {
                showPermissionDeniedDialog(requestCode);
            } else if (requestCode == 106 /**CALL NUMBER*/) {
                showPermissionDeniedDialog(requestCode);
            }
        }

    }

    /**
     * Opens the facility locations tab (8) through the same sSessionChecked gate as onClick.
     */
    public final void openLocationsTab() {

        Intent intent = new Intent(KpLandingPage.this, KpUserMainActivity.class);

        intent.putExtra("KPLandingPageTabPosition", 8);
        intent.putExtra("KPLandingPageRowPosition", 0);//First row of tab 8

        if (!sSessionChecked) {
            AppState.getInstance().setFromLandingPage(true);
            startActivity(intent);
            sSessionChecked = true;
        }

    }

    /**
     * Finish the Transparent Activity
     */
    public final void finishTransparentActivity() {
        // finishActivity(0) closes the child that this activity started for result with request
        // code 0, which is the TransparentFrameActivity in the refresh paths.
        finishActivity(0);
    }

    /**
     * Shows the referral card when there are referrals
     */
    public final void updateReferralCount() {
        // A positive referral count shows the referral card and clears landingCardsVisible; zero
        // or less hides it.
        if (referralCount > 0) {
            referralLayout.setVisibility(View.VISIBLE);
            landingCardsVisible = false;
        } else {
            referralLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any questionnaire counted for the landing page shows the card and clears
     * landingCardsVisible.
     */
    public final void updateQuestionnaireCard() {
        if (dataManager.getQuestionnaireListCountForLandingPage(appContext) != 0) {
            questionnaireLayout.setVisibility(View.VISIBLE);
            landingCardsVisible = false;
        } else {
            questionnaireLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Splits the surgery packages by due date: due today or later goes to the top group one list,
     * earlier dates to the past surgery list, and each list is hidden when it ends up empty.
     */
    public final void bindSurgeryList() {
        if (surgeryPackages != null && !surgeryPackages.isEmpty()) {
            List<PackageData> listfIsDueDate = new ArrayList<>();
            List<PackageData> listfNotDueDate = new ArrayList<>();
            // Example: with packages due tomorrow, today and three days ago, the first two go to
            // the upcoming list and the last to the past list.
            for (int i = 0; i < surgeryPackages.size(); i++) {
                Date nextDue1 = DateUtils.getSurgeryDueDateInDateFormat(surgeryPackages.get(i).getDueDate());
                // equals covers a due date on the current day, so same-day surgery counts as
                // upcoming.
                if (nextDue1.after(DateUtils.getCurrentDateInDateFormat()) || nextDue1.equals(DateUtils.getCurrentDateInDateFormat())) {
                    listfIsDueDate.add(surgeryPackages.get(i));
                } else {
                    listfNotDueDate.add(surgeryPackages.get(i));
                }
            }
            // Only the upcoming list clears landingCardsVisible; past surgeries alone do not.
            if (!listfIsDueDate.isEmpty()) {
                group1List.setVisibility(View.VISIBLE);
                DueDateCardAdapter adapter = new DueDateCardAdapter(appContext, listfIsDueDate);
                group1List.setAdapter(adapter);
                group1List.setLayoutManager(new LinearLayoutManager(this));
                landingCardsVisible = false;
            } else {
                group1List.setVisibility(View.GONE);
            }
            // Past surgeries get their own adapter so they render in a different card style.
            if (!listfNotDueDate.isEmpty()) {
                pastSurgeryRecycler.setVisibility(View.VISIBLE);
                SurgeryCardAdapter surgeryCardAdapter = new SurgeryCardAdapter(appContext, listfNotDueDate);
                pastSurgeryRecycler.setAdapter(surgeryCardAdapter);
                pastSurgeryRecycler.setLayoutManager(new LinearLayoutManager(this));
            } else {
                pastSurgeryRecycler.setVisibility(View.GONE);
            }
        } else {
            group1List.setVisibility(View.GONE);
            pastSurgeryRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * With group one content, group two's top margin is derived from group one's measured height
     * after layout; without it a fixed 70, converted through AppUtils, is used.
     */
    public final void adjustGroupOneMargin(boolean hasDataInMemberList) {
        if (hasDataInMemberList) {
            /* Measures group one after layout and sets the top margin of group two from its height */
            group1Container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Logger.info("Group one layout height : " + group1Container.getHeight());
                    // Example: if the conversions gave 140 and 16, a group one height of 100 gives
                    // a margin of 40, a height of 130 gives 10, which is raised to 16, and a
                    // height of 200 gives 16.
                    int grp1LPHeightInDp = AppUtils.convertPXtoDP(appContext, 70);
                    int minDistanceBetween = AppUtils.convertPXtoDP(appContext, 8);
                    // The margin fills the gap up to the converted 70, with the converted 8 as its
                    // minimum.
                    if (group1Container.getHeight() < grp1LPHeightInDp) {
                        int margin = grp1LPHeightInDp - group1Container.getHeight();
                        if (margin < minDistanceBetween) {
                            setGroup2TopMarginPx(minDistanceBetween);
                        } else {
                            setGroup2TopMarginPx(margin);
                        }
                    } else {
                        setGroup2TopMarginPx(minDistanceBetween);
                    }
                    // removeOnGlobalLayoutListener exists from JELLY_BEAN on; removing it means
                    // the margin is set once per call instead of on every layout pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        group1Container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            // Same conversion as the measured path, so both branches set the margin in the same
            // unit.
            setGroup1TopMargin(70);
        }

    }

    /**
     * Converts the given value through AppUtils.convertPXtoDP and applies it as group two's top
     * margin.
     */
    public final void setGroup1TopMargin(int topMargin) {
        setGroup2TopMarginPx(AppUtils.convertPXtoDP(appContext, topMargin));
    }

    private void setGroup2TopMarginPx(int topMarginPx) {
        // New params replace the container's existing ones, so any margins other than top are
        // reset to 0 and both sizes become MATCH_PARENT.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, topMarginPx, 0, 0);
        group2Container.setLayoutParams(params);
    }

    /**
     * Shows the check-in text with a dash separator in the dot view.
     */
    public final void showCheckinStatus() {
        apptCheckin.setVisibility(View.VISIBLE);
        apptCheckinDot.setText("-");
        apptCheckinDot.setVisibility(View.VISIBLE);
    }

    /**
     * Reached through HomeCardAdapter when the get-care row is tapped; when code 236 needs a
     * download, URL patterns load behind the transparent cover and onDBEventComplete finishes the
     * launch, otherwise the module opens at once.
     */
    @Override
    public void onGetCareCardClick() {

        // The transparent cover is started before the download so the user cannot tap while it
        // runs.
        if (AppUtils.needDownload(236, appContext)) {
            Intent intent = new Intent(KpLandingPage.this, TransparentFrameActivity.class);
            startActivityForResult(intent, 0);
            getCareRequested = true;
            dataManager.downloadURLPatterns(appContext, 236, KpLandingPage.this, false);
        } else {
            AppUtils.launchGetCareModule(appContext, this);

        }
    }

    /**
     * Turns a drawer row index into the NavItem at that index and runs its action 300 ms later,
     * after the drawer has started closing.
     */
    public class NavItemClickListener implements AdapterView.OnItemClickListener {

        public NavItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position,
                                long id) {
            // The drawer's close starts right away below, so the delayed action runs once it is on
            // its way out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index lookup relies on buildNavItems adding rows in enum order.
                    NavItem item = NavItem.values()[position];
                    switch (item) {
                        case CONTACT:
                            callAacc();
                            break;

                        case REFILL_PRESCRIPTIONS:
                            openRefillPrescriptions(position);
                            break;

                        case LOCATIONS:
                            openFacilityLocations(position);
                            break;

                        case TEST_RESULTS:
                            Analytics.getInstance().logEvent(appContext, "navigation", "Type", getString(R.string.nav_test_results));
                            TestResultSettings.getInstance().setSsoSession(dataManager.getSsoSessionId(appContext));
                            selectItem(position);
                            AppState.getInstance().setFromTestResultOrRefill(true);
                            break;

                        case QUESTIONNAIRE:
                            openEmailQuestionnaire();
                            break;

                        case EVISIT:
                            openEVisit();
                            break;

                        case PASTVISITS:
                            openPastVisits();
                            break;

                        // The divider row does nothing when tapped.
                        case EMPTY:
                            break;

                        // HOME, HEALTH_REMINDERS, APPTS, EMAIL_DOCTORS, GET_CARE, ARCHIVE and
                        // SETTINGS reach selectItem through this branch after logging their label.
                        default:
                            Analytics.getInstance().logEvent(appContext, "navigation", "Type", getString(NavItem.getLabelRes(item)));
                            selectItem(position);
                            break;
                    }
                }
            }, 300);
            drawerLayout.closeDrawer(layout);
        }

        /**
         * Opens the past visit summary page from the app profile config in the in-app web view; an
         * empty URL shows an error dialog instead.
         */
        public final void openPastVisits() {
            String pastVisitsUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl");
            // handleStrNull turns a missing config value into text before the empty check, so a
            // null URL also takes the error path.
            if (AppUtils.handleStrNull(pastVisitsUrl).isEmpty()) {
                AppUtils.showErrorDialog(KpLandingPage.this);
            } else {
                Analytics.getInstance().logEvent(appContext, "navigation", "Type", appContext.getString(R.string.past_visits));
                Analytics.getInstance().logEvent(appContext, "past_visits", "Source", "Navigation");
                AppUtils.launchAEMPageInAppWebView(appContext, KpLandingPage.this, appContext.getString(R.string.past_visits), pastVisitsUrl, dataManager.getMRN(appContext), true);
            }
        }

        /**
         * Same web view launch as openQuestionnaire, but it does not set questionnaireRequested,
         * so returning from it does not start a refresh.
         */
        public final void openEmailQuestionnaire() {
            AppState.getInstance().setEnableJavaScript(5);
            Analytics.getInstance().logEvent(appContext, "navigation", "Type", appContext.getString(R.string.email_quest));
            Analytics.getInstance().logEvent(appContext, "questionnaire", "Source", "Navigation");
            AppUtils.launchAEMPageInAppWebView(KpLandingPage.this, KpLandingPage.this, appContext.getString(R.string.email_quest), AppUtils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), dataManager.getMRN(appContext), true);
        }

        /**
         * On versions that need runtime permissions the tab opens only if location permission is
         * already held; otherwise the code 104 branch of onRequestPermissionsResult opens the same
         * tab after a grant.
         */
        public final void openFacilityLocations(int position) {
            Analytics.getInstance().logEvent(appContext, "navigation", "Type", getString(R.string.nav_facility_locations));
            if (PermissionUtils.checkVersionCode()) {
                if (PermissionUtils.checkRuntimePermission(104, "android.permission.ACCESS_FINE_LOCATION", KpLandingPage.this)) {
                    selectItem(position);
                }
            } else {
                selectItem(position);
            }
        }

        /**
         * Opens the e-visit page from the app profile config in the in-app web view; an empty URL
         * shows an error dialog instead.
         */
        public final void openEVisit() {
            String eVisitUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl");
            if (AppUtils.handleStrNull(eVisitUrl).isEmpty()) {
                AppUtils.showErrorDialog(KpLandingPage.this);
            } else {
                Analytics.getInstance().logEvent(appContext, "navigation", "Type", appContext.getString(R.string.e_visit_title));
                Analytics.getInstance().logEvent(appContext, "e_visit", "Source", "Navigation");
                AppUtils.launchAEMPageInAppWebView(appContext, KpLandingPage.this, appContext.getString(R.string.e_visit_title), eVisitUrl, dataManager.getMRN(appContext), true);
            }
        }

        /**
         * Shows the call dialog with the advice title and number strings.
         */
        public final void callAacc() {
            Analytics.getInstance().logEvent(appContext, "call_aacc", "Source", "Navigation");
            Analytics.getInstance().logEvent(appContext, "navigation", "Type", "Call AACC");
            AppUtils.showCallDialog(R.string.appt_advice_title, getResources()
                    .getString(R.string.appt_advice_number), KpLandingPage.this, "Call AACC");
        }

        /**
         * Refill goes to the native tab only when the "refillNativeFl" config value parses as
         * true; otherwise AppUtils handles the refill, and in both cases the AppState flag is set.
         */
        public final void openRefillPrescriptions(int position) {
            Analytics.getInstance().logEvent(appContext, "refill_prescriptions", "Source", "Navigation");
            Analytics.getInstance().logEvent(appContext, "navigation", "Type", "Refill Prescriptions");
            if (AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl") != null && Boolean.parseBoolean(AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl"))) {
                selectItem(position);
            } else {
                AppUtils.refillPrescription(appContext, KpLandingPage.this);
            }
            AppState.getInstance().setFromTestResultOrRefill(true);
        }

    }


    /**
     * Shows the maternity card for subscribed members
     */
    public final void updateMaternityCard() {
        // The subscription's flag is compared with the yes_text string ignoring case; a match
        // shows and fills the card and clears landingCardsVisible.
        if (pregnancySubscription.isSubscribed().equalsIgnoreCase(appContext.getString(R.string.yes_text))) {
            maternityLayout.setVisibility(View.VISIBLE);
            bindMaternityHeader();
            landingCardsVisible = false;
        } else {
            maternityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Re-subscribes to the IFYD provider data with "true", the list shown in the appointment IFYD
     * recycler; its callback shows the list with a fresh adapter, or hides it for null data.
     */
    public final void observeProviderData() {

        // Removing the previous observers first keeps each card pass from adding one more callback
        // to the same data.
        if (providerLiveData != null) {
            providerLiveData.removeObservers(this);
        }
        providerLiveData = viewModel.getDownloadedResourceProviderData(appContext, this, "true");
        // LiveData runs this on the main thread, possibly after loadLandingData has returned, so
        // landingCardsVisible may be cleared after the php card was decided.
        providerLiveData.observe(this, downloadedResourceJoinProvider -> {
            if (downloadedResourceJoinProvider != null) {
                ifydApptRecycler.setVisibility(View.VISIBLE);
                ifydApptRecycler.setHasFixedSize(true);
                ifydApptRecycler.setNestedScrollingEnabled(false);
                ifydApptRecycler.setAdapter(new IfydCardAdapter(appContext, downloadedResourceJoinProvider));
                landingCardsVisible = false;
            } else {
                ifydApptRecycler.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same as observeProviderData but with "false", feeding the recycler for IFYD items without an
     * appointment.
     */
    public final void observeIfydData() {

        if (ifydLiveData != null) {
            ifydLiveData.removeObservers(this);
        }
        // Both helpers call the same view model method and differ only in the flag string.
        ifydLiveData = viewModel.getDownloadedResourceProviderData(appContext, this, "false");
        ifydLiveData.observe(KpLandingPage.this, new Observer<List<IFYDWrapperObject>>() {

            @Override
            public void onChanged(List<IFYDWrapperObject> ifydWrapperObjects) {
                if (ifydWrapperObjects != null) {
                    ifydNoApptRecycler.setVisibility(View.VISIBLE);
                    ifydNoApptRecycler.setHasFixedSize(true);
                    ifydNoApptRecycler.setNestedScrollingEnabled(false);
                    ifydNoApptRecycler.setAdapter(new IfydCardAdapter(appContext, ifydWrapperObjects));
                    landingCardsVisible = false;
                } else {
                    ifydNoApptRecycler.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the "message" entry of the stored notification payload and compares it with the two
     * IFYD title strings, ignoring case; any other message does nothing.
     */
    public final void handleIfydNotification() {
        String pushMessage = null;
        if (AppState.getInstance().getNotificationPayload() != null) {
            pushMessage = (String) AppState.getInstance().getNotificationPayload().get("message");
        }
        // The with-appointment title runs the full chain and sets the landing refresh flag, so
        // onDBEventComplete adds the code 235 API manager refresh before reloading.
        if (pushMessage != null && getString(R.string.ifyd_title_with_appt).equalsIgnoreCase(pushMessage)) {
            AppState.getInstance().setRefreshKpLandingPage(true);
            retryDownload();

        } else if (pushMessage != null && getString(R.string.ifyd_title_without_appt).equalsIgnoreCase(pushMessage)) {
            // The without-appointment title skips referrals and appointments and runs only the
            // code 235 refresh, with refreshPending set so the completion reloads the cards.
            uiHandler = new Handler();
            Intent intent = new Intent(KpLandingPage.this, TransparentFrameActivity.class);
            startActivityForResult(intent, 0);
            Thread t = new Thread(new Runnable() {
                public void run() {
                    if (AppUtils.isNetworkAvailable(KpLandingPage.this)) {
                        AppState.getInstance().setNeedReferralsReqInAppt(false);
                        apptDownloadRequested = false;
                        doctorDownloadRequested = false;
                        refreshPending = true;
                        landingRefreshPending = false;
                        dataManager.registerDownloadEvent(appContext);
                        AppState.getInstance().setShouldCallAllAPIForIFYD(false);
                        AppState.getInstance().setRefreshKpLandingPage(false);
                        AppState.getInstance().setShouldCallOnlyIFYD(false);
                        dataManager.refreshApiWithApiManager(appContext, KpLandingPage.this, 235, false);
                    }
                }
            });
            t.start();
        }
    }

    /**
     * Returns the push tab name in lower case: the intent's "tab" extra, else the AppState tab
     * name, else "notab"; for example an extra of "APPT" gives "appt".
     */
    public final String getPushTab() {
        Logger.info("getTabDetails() - Tab name for Push Notification in getIntent(): " + getIntent().getStringExtra("tab"));
        Logger.info("getTabDetails() - Tab name for Push Notification in RuntimeData: " + AppState.getInstance().getTabName());

        // The intent extra wins over AppState when both are set.
        String tabName = getIntent().getStringExtra("tab");
        if (AppUtils.isEmpty(tabName)) {
            if (AppUtils.isEmpty(AppState.getInstance().getTabName())) {
                tabName = "notab";
            } else {
                tabName = AppState.getInstance().getTabName();
            }

        }
        return tabName.toLowerCase();
    }

    /**
     * Builds the main-screen intent for a drawer item and launches it through the sSessionChecked
     * gate; HOME launches nothing because this screen is home.
     */
    public void selectItem(int position) {
        selectedNavItem = NavItem.values()[position];
        boolean isFragment = true;
        Intent intent = new Intent(this, KpUserMainActivity.class);
        // Every item that the click listener sends here has its own case; the default covers only
        // items the listener handles itself.
        switch (selectedNavItem) {
            case HOME:
                isFragment = false;
                break;

            case HEALTH_REMINDERS:
                prepareHealthRemindersIntent(intent);
                break;

            case APPTS:
                prepareApptIntent(intent);
                break;

            case TEST_RESULTS:
                intent.putExtra("KPLandingPageTabPosition", 4);
                intent.putExtra("KPLandingPageRowPosition", 0);
                break;

            case EMAIL_DOCTORS:
                AppState.getInstance().setFromKPPageForEmail(true);
                intent.putExtra("KPLandingPageTabPosition", 7);
                intent.putExtra("KPLandingPageRowPosition", 0);
                break;

            case REFILL_PRESCRIPTIONS:
                intent.putExtra("KPLandingPageTabPosition", 15);
                intent.putExtra("KPLandingPageRowPosition", 0);
                break;

            case GET_CARE:
                intent.putExtra("KPLandingPageTabPosition", 16);
                intent.putExtra("KPLandingPageRowPosition", 0);
                break;

            case ARCHIVE:
                prepareArchiveIntent(intent);
                break;

            case LOCATIONS:
                intent.putExtra("KPLandingPageTabPosition", 8);
                intent.putExtra("KPLandingPageRowPosition", 0);
                break;

            case SETTINGS:
                intent.putExtra("KPLandingPageTabPosition", 10);
                intent.putExtra("KPLandingPageRowPosition", 0);
                break;

            default:
                break;
        }
        // EMPTY is excluded explicitly, and the gate keeps a second drawer tap from launching
        // twice before onResume reopens it.
        if (selectedNavItem != NavItem.EMPTY && !sSessionChecked && isFragment) {
            AppState.getInstance().setFromLandingPage(true);
            startActivity(intent);
            sSessionChecked = true;
        }
    }

    /**
     * Enum for Nav Items
     */
    public enum NavItem {
        /**
         * Each position equals the constant's declaration index from 0 to 14, which getNavIcon and
         * the drawer click rely on when they index NavItem.values(); the second value is the label
         * string resource.
         */
        HOME(0, R.string.nav_home),
        HEALTH_REMINDERS(1, R.string.nav_health_reminders),
        APPTS(2, R.string.nav_appointments),
        PASTVISITS(3, R.string.past_visits),
        EVISIT(4, R.string.e_visit_title),
        TEST_RESULTS(5, R.string.nav_test_results),
        EMAIL_DOCTORS(6, R.string.nav_email_your_doctor),
        REFILL_PRESCRIPTIONS(7, R.string.refill_prescriptions),
        GET_CARE(8, R.string.nav_get_care_text),
        QUESTIONNAIRE(9, R.string.email_quest),
        ARCHIVE(10, R.string.tab_title_archive),
        EMPTY(11, R.string.empty),
        CONTACT(12, R.string.nav_call_advice_nurse),
        LOCATIONS(13, R.string.nav_facility_locations),
        SETTINGS(14, R.string.tab_title_settings);

        /**
         * Both fields are public and not final, so any code can change them; the static getters
         * only read them.
         */
        public int position;
        public int labelRes;

        NavItem(int position, int labelRes) {
            this.position = position;
            this.labelRes = labelRes;
        }

        /**
         * Static getters that take the item rather than being instance methods; buildNavItems uses
         * them for every row.
         */
        public static int getLabelRes(NavItem item) {
            return item.labelRes;
        }

        public static int getPosition(NavItem item) {
            return item.position;
        }
    }

}

/*
 * Runs the signed-in user's main screen. It holds a navigation drawer whose rows line up
 * one-to-one with the NavSection values, a toolbar, and one fragment container. installFragment,
 * openSurgeryFragment, openTermsFragment and the appointment-detail path in onCreate put screens
 * into that container. Intent extras and AppState flags, read in onCreate and onResume, choose the
 * first screen through selectItem or openLandingPageRow, and drawer taps reach the same selectItem
 * after a short delay. Much state is shared through the AppState singleton, including
 * currentFragment, which onRequestPermissionsResult uses to pass permission results to the screen
 * on top. Back navigation and the drawer icon follow the fragment back stack, while pending flags
 * carry results from other activities and notifications into later lifecycle steps.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.database.AppointmentQueries;
import app.mail.sent.AttachmentFragment;
import app.mail.sent.SentMessageDetailFragment;
import app.mail.sent.SentMessagesFragment;
import app.member.adapter.MemberProfileFragment;
import app.member.adapter.SettingsFragment;
import app.appointment.booking.ui.AppointmentDetailFragment;
import app.appointment.booking.ui.AppointmentListFragment;
import app.appointment.booking.ui.AppointmentVideoVisitFragment;
import app.appointment.booking.ui.EmailDoctorListener;
import app.appointment.booking.ui.EmailInboxFragment;
import app.appointment.booking.ui.FacilitiesFragment;
import app.appointment.booking.ui.HealthReminderFragment;
import app.appointment.booking.ui.NavDrawerAdapter;
import app.appointment.booking.ui.SearchFragment;
import app.appointment.booking.ui.SurgeryDetailFragment;
import app.appointment.booking.ui.PrivacyStatementFragment;
import app.appointment.booking.ui.TermsFragment;
import app.appointment.booking.ui.TimelyTipDetailFragment;
import healthtips.archive.HealthTipsArchiveFragment;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.resources.PharmacySession;
import app.resources.RxRefillPromoListener;
import n.a.b.b.w.callback.BookingFlowListener;
import n.a.b.b.w.callback.GetCarePatternListener;
import app.getcare.detail.CareOptionsFragment;
import app.getcare.detail.GetCareFragment;
import app.drug.webview.PharmacyCheckoutFragment;
import app.drug.webview.PrescriptionListFragment;
import analytics.AnalyticsLogger;
import analytics.LoginNavigator;
import app.testresult.ui.TestResultFragment;
import app.testresults.util.TestResultsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.NavDrawerItem;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.ttg.p2c.view.appointment.AppointmentDetailsFragment;
import org.kp.tpmg.ttg.p2c.view.appointment.AppointmentDetailsFragmentForVideoVisit;
import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.ttg.tpmglocalization.callbacks.SignOutCallbackListener;

/**
 * The activity implements several callback interfaces so fragments and helpers can call back into
 * it. Most of these implementations pass the call on to AppUtils, Analytics, DataServiceFacade or
 * selectItem, so a change to one of those helpers can change behaviour here.
 */
public class KpUserMainActivity extends KPBaseActivity implements TimelyTipDetailFragment.TimelyTipDetailActionsInterface,
		DataServiceFacade.ApiListenerMarker, EmailDoctorListener, SentMessageDetailFragment.DeleteListener,
		org.kp.tpmg.preventivecare.alpha.messages.view.SentMessageDetailsFragment.DeleteListener, AnalyticsLogger,
		LoginNavigator, RxRefillPromoListener, GetCarePatternListener, BookingFlowListener, SignOutCallbackListener {
	/**
	 * installFragment sets this true in the email, health reminder, appointment list and fallback
	 * branches, and nothing in this class sets it back to false. When permission 104 is denied and
	 * no listed fragment is on top, this flag decides between showing a dialog and finishing the
	 * activity.
	 */
	public boolean fragmentShown = false;
	/**
	 * Set when request 403 comes back with RESULT_OK. The next onPostResume pops two back-stack
	 * entries and clears the flag.
	 */
	public boolean popBackPending = false;
	/**
	 * Set when request 1 comes back with RESULT_OK. onPostResume turns it into the AppState
	 * visible and appointment-refresh flags. If popBackPending is also set, the pops run first and
	 * the refresh waits for a later onPostResume.
	 */
	public boolean refreshPending = false;
	/**
	 * phpDetailPending and phpDetailExtras are filled in onCreate from an intent marked
	 * "php_detail_fragment". The HealthReminderFragment branch of installFragment uses them once,
	 * then clears the flag.
	 */
	public boolean phpDetailPending;
	public Bundle phpDetailExtras;
	/**
	 * Same pattern as the php pair: filled from "appt_detail_fragment" in onCreate and used once
	 * by the AppointmentListFragment branch of installFragment.
	 */
	public boolean apptDetailPending;
	public Bundle apptDetailExtras;
	/**
	 * Same pattern again: filled from "tip_detail_fragment" and used once by the
	 * HealthTipsArchiveFragment branch of installFragment.
	 */
	public boolean tipDetailPending;
	public Bundle tipDetailExtras;
	/**
	 * Rebuilt by buildNavItems each time the drawer opens. Position i holds the row for the
	 * NavSection whose index is i, and selectItem depends on this when it reads the screen title
	 * by position.
	 */
	public ArrayList<NavDrawerItem> navItems;
	public ListView drawerList;
	public ActionBarDrawerToggle drawerToggle;
	public NavDrawerAdapter navAdapter;
	public DrawerLayout drawerLayout;
	public CharSequence screenTitle;
	/**
	 * Always this activity. It is assigned first thing in onCreate because setupDrawer and the
	 * branches of installFragment read it.
	 */
	public Context context;
	/**
	 * Assigned inside buildNavItems, which setupDrawer calls during onCreate. That makes it
	 * available before the intent routing and permission callbacks use it.
	 */
	public DataServiceFacade memberManager;
	/**
	 * The launching intent's extras, which may be null. The IFYD branch of installFragment,
	 * openSurgeryFragment and openTermsFragment read it.
	 */
	public Bundle intentExtras;
	/**
	 * Suspended on every section switch in installFragment and again in onDestroy.
	 */
	public LocationTracker locator;
	/**
	 * Added in onCreate and removed in onDestroy. Every change to the back stack re-evaluates
	 * whether the toolbar shows the drawer icon or the back arrow.
	 */
	public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {
			// Goes through the static helper, which calls updateDrawerIndicator on this activity.
			refreshBackStackState(KpUserMainActivity.this);
		}
	};
	/**
	 * currentSection is the section picked by the last selectItem call. lastSection keeps the last
	 * section that was not EMPTY, and the drawer uses it to restore its highlight when it opens.
	 */
	public NavSection currentSection;
	public NavSection lastSection;
	public View navLayout;
	public Toolbar toolbar;

	@Override
	public void deleteCallback() {
		// Pops the detail screen the delete came from. Then, if the sent list tagged "sentlist" is
		// still in the manager, it is told to redraw without the deleted message.
		getSupportFragmentManager().popBackStack();
		SentMessagesFragment sentFolderFragment = (SentMessagesFragment) getSupportFragmentManager().findFragmentByTag("sentlist");
		if(sentFolderFragment != null){
			sentFolderFragment.updateUi();
		}
	}

	@Override
	public void goToLoginScreen() {
		// Signs off through the data facade and passes this activity as the callback target.
		DataServiceFacade.getInstance(context).signOff(this);
	}

	/**
	 * replaces current fragment with the passed child fragment
	 * 
	 * @param fragment
	 *            the child fragment to be added
	 */
	public final void installFragment(Fragment fragment) {
		// The default arguments are "view" = 1. Several branches below replace this bundle with
		// another one, so the "view" key reaches only the screens that keep it.
		Bundle bundle = new Bundle();
		bundle.putInt("view", 1);
		fragment.setArguments(bundle);
		// Clears the whole back stack.
		int count = getSupportFragmentManager().getBackStackEntryCount();
		// popBackStack with a null name and the inclusive flag removes every entry, and it runs
		// asynchronously. The action bar title therefore still belongs to the current screen on
		// each pass. If that title is the appointment-detail title,
		// ServiceUrls.fromAppointmentDetail is set. With an empty stack the loop body never runs
		// and the flag is left as it was.
		for (int i = 0; i < count; i++) {
			if (context.getResources().getString(R.string.actionbar_title_appt_detail)
					.equalsIgnoreCase(getSupportActionBar().getTitle().toString())) {

				ServiceUrls.fromAppointmentDetail = true;
			}
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		// Location tracking is paused whenever a new section replaces the container. Screens that
		// need it start it again themselves.
		if (locator != null) {
			locator.suspendLocator(context);
		}
		// Every branch sets up the toolbar and replaces the container with a fade transition, and
		// none of them adds to the back stack. A section therefore becomes the root screen, and
		// back from it reaches the empty-stack case in popFragmentOrFinish, which finishes the
		// activity.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (fragment instanceof EmailInboxFragment) {
			// Logs that the email screen was reached from navigation and resets the AppState last
			// position to 0 before the inbox loads.
			Analytics.getInstance().logEvent(context, "email", "Source",
					"Navigation");
			showToolbar(true, screenTitle.toString());
			fragmentShown = true;
			AppState.getInstance().setLastPosition(0);
			// The "EmailFragment" tag lets other code look up the inbox in the fragment manager.
			fragmentTransaction.replace(R.id.fragment_container, fragment, "EmailFragment");
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof FacilitiesFragment) {
			// The toolbar shows the title that was current on entry. screenTitle switches to the
			// facilities title only afterwards, so that newer title appears later, when the drawer
			// closes or a screen restores screenTitle.
			showToolbar(true, screenTitle.toString());
			// "loaddata" is put into the same bundle object that was passed to setArguments above.
			bundle.putInt("loaddata", 1);
			AppState.getInstance().setmDownloadFavFacitlity(true);
			screenTitle = getString(R.string.title_facilities);
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof HealthReminderFragment) {
			showToolbar(true, screenTitle.toString());
			fragmentShown = true;
			AppState.getInstance().setmDownloadPersonalDoctor(true);
			// The intent extras replace the default bundle, with a detail marker added. Clearing
			// the flag first makes a later visit to this section open the plain list.
			if (phpDetailPending) {
				phpDetailPending = false;
				phpDetailExtras.putString("php_detail_fragment", "true");
				fragment.setArguments(phpDetailExtras);
			}
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof AppointmentListFragment) {
			showToolbar(true, screenTitle.toString());
			fragmentShown = true;
			AppState.getInstance().setmDownloadPersonalDoctor(true);
			if (apptDetailPending) {
				apptDetailPending = false;
				// The appointment list reads the same "php_detail_fragment" key as a marker that a
				// detail screen is pending.
				apptDetailExtras.putString("php_detail_fragment", "true");
				fragment.setArguments(apptDetailExtras);
			} else if (AppState.getInstance().isFromIFYDDetail()) {
				bundle.putString("DATE", intentExtras.getString("DATE"));
				bundle.putString("TIME", intentExtras.getString("TIME"));
				bundle.putString("mrn", intentExtras.getString("mrn"));
				fragment.setArguments(bundle);
			}
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof HealthTipsArchiveFragment) {
			showToolbar(true, screenTitle.toString());
			if (tipDetailPending) {
				tipDetailPending = false;
				tipDetailExtras.putString("tip_detail_fragment", "true");
				fragment.setArguments(tipDetailExtras);
			}
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof SearchFragment) {
			showToolbar(true, screenTitle.toString());
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof TestResultFragment) {
			showToolbar(true, screenTitle.toString());
			Analytics.getInstance()
					.logScreenEvent(context, "Test Results");
			// The list holds the primary member and their proxies. Each entry's image location is
			// set to the app's private files directory path before the list is handed over.
			ArrayList<ProfileDropDownData> members = AppointmentQueries.getInstance(context)
					.getPrimaryAndTheirProxyUsersForTestResult();
			for (int i = 0; i < members.size(); i++) {
				members.get(i).setMemberImageUri(context.getFilesDir().toString());
			}
			bundle.putSerializable("entitlementsdata", AppointmentQueries.getInstance(context)
					.getAllEntitlementDecisions());
			bundle.putSerializable("memberData", members);
			// The test results screen gets its request header values in its arguments: device and
			// OS values from ServiceUrls, the SSO session id from the data facade, and fixed app
			// strings.
			HeaderParameters HeaderParameters = new HeaderParameters();
			HeaderParameters.setAndroidOsVersion(ServiceUrls.osVersion);
			HeaderParameters.setApiKey("YOUR_API_KEY");
			HeaderParameters.setAppName("KPPC");
			HeaderParameters.setSsoSession(memberManager.getSsoSessionId(context));
			HeaderParameters.setUserAgentType(ServiceUrls.deviceModel);
			HeaderParameters.setUserAgentCategory("A");
			HeaderParameters.setUserAgent(ServiceUrls.deviceModelName);
			bundle.putSerializable("headersData", HeaderParameters);
			fragment.setArguments(bundle);
			// The base URL comes from the app profile key "wsBaseURL". If that key is absent, the
			// value passed here is whatever the config lookup returns.
			TestResultsUtils.setEnvUrl(AppUtils.getKeyValueFromConFigMapAppProfile("wsBaseURL"));
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof PrescriptionListFragment) {
			// The pharmacy screen hides the main toolbar. With false, showToolbar only hides it
			// and ignores the title argument, so screenTitle is set here so the drawer can restore
			// it later.
			screenTitle = context.getString(R.string.pharmacy);
			showToolbar(false, context.getString(R.string.pharmacy));
			// Loads the values the refill screens need before the list is shown.
			AppUtils.loadValuesForRxRefillActivity(context);
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof CareOptionsFragment) {
			// Stores the container id in AppState so the get-care screens can put their own
			// children into the same container.
			AppState.getInstance().setFragmentContainerId(R.id.fragment_container);
			showToolbar(true, screenTitle.toString());
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else if (fragment instanceof GetCareFragment) {
			AppState.getInstance().setFragmentContainerId(R.id.fragment_container);
			// Unlike the other branches, the title here is a fixed string and does not come from
			// screenTitle.
			showToolbar(true, "Get Care");
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		} else {
			// Any other fragment, such as SettingsFragment, SearchFragment's siblings or
			// PrivacyStatementFragment, takes this plain path and marks a fragment as shown.
			showToolbar(true, screenTitle.toString());
			fragmentShown = true;
			fragmentTransaction.replace(R.id.fragment_container, fragment);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		}
		fragmentTransaction.commit();
	}

	public final void selectLocationsItem() {
		// Same as tapping the locations row, except there is no permission check.
		selectItem(NavSection.getIndex(NavSection.LOCATIONS));
	}

	@Override
	public void loadExternalBrowser(String url) {
		// An empty or null URL shows the get-care error dialog instead of opening the browser.
		if (!AppUtils.isEmpty(url)) {
			AppUtils.loadExternalBrowser(context, url, context.getString(R.string.get_care));
		} else {
			AppUtils.showErrorDialogForGetCare(context);
		}
	}

	@Override
	public void logEventWithBundle(Context mContext, String event, Bundle props) {
		// The mContext argument is ignored. Both logging methods use the activity's own context
		// field.
		Analytics.getInstance().logEvent(context, event, props);
	}

	@Override
	public void logScreenEvent(Context mContext, String screen) {
		Analytics.getInstance().logScreenEvent(context, screen);
	}

	/**
	 * go back to the parent fragment, or if there isn't a parent, finish
	 */
	public final void popFragmentOrFinish() {
		// While the action bar title is "Appointment confirmation", back does nothing.
		// String.valueOf turns a null title into "null", so this comparison never throws.
		if ("Appointment confirmation".equalsIgnoreCase(String.valueOf(getSupportActionBar().getTitle()))) {
		} else {
			// The get-care title is restored before the pop, so the screen that reappears beneath
			// care options gets the right title.
			if (getSupportFragmentManager().findFragmentByTag("CareOptions") instanceof CareOptionsFragment) {
				getSupportActionBar().setTitle(context.getString(R.string.get_care));
			}
			// finish does not end this method, so the back-stack step below still runs after the
			// surgery screen asks the activity to close.
			if (getSupportFragmentManager().findFragmentByTag("TAG_SURGERY") instanceof SurgeryDetailFragment) {
				finish();
			}
			// The tag, including its leading space, must match the one openTermsFragment uses. The
			// privacy-title case finishes only when AppState says the user came from terms, and
			// the banner flag is cleared afterwards.
			if (getSupportFragmentManager().findFragmentByTag(" terms and conditions") instanceof TermsFragment
					|| (getResources()
							.getString(R.string.actionbar_title_privacy_practice)
							.equalsIgnoreCase(String.valueOf(getSupportActionBar().getTitle())) && AppState.getInstance().isFromTermsAndCondtion())) {
				finish();
				AppState.getInstance().setFromTermsAndConditionBanner(false);
			}
			// Pops one entry when the stack has any. Otherwise it clears the saved facility marker
			// details and closes the activity.
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStack();
			} else {
				AppState.getInstance().setFacMarkerLocationDetails(null);
				finish();
			}
		}
	}

	@Override
	public void matchGetCarePatternValue(String patternValue) {
		// A non-empty pattern is matched against the pattern data stored in the database for the
		// signed-in member's MRN. An empty pattern shows the get-care error dialog.
		if (!AppUtils.isEmpty(patternValue)) {
			AppUtils.matchPatternsInURL(
					this,
					context,
					memberManager.getMRN(context),
					patternValue,
					memberManager.getPatternsDataFromDB(context),
					context.getString(R.string.get_care));
		} else {
			AppUtils.showErrorDialogForGetCare(context);
		}
	}

	public final void openWithoutActionBarTabs() {
		// Fragment code 105 is passed in the extras for the other activity to read. This activity
		// then finishes, so back from there does not return here.
		Bundle bundle = new Bundle();
		Intent intent;
		intent = new Intent(this, ActivityWithoutActionBarTabs.class);
		bundle.putInt("fragment", 105);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	public final void openSurgeryFragment() {
		// Uses the launching intent's extras as the surgery screen's arguments.
		openSurgeryFragment(intentExtras);
	}

	private void openSurgeryFragment(Bundle arguments) {
		Fragment fragment = new SurgeryDetailFragment();
		fragment.setArguments(arguments);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The "TAG_SURGERY" tag is what popFragmentOrFinish looks for to close the whole activity
		// on back. The entry is added to the back stack.
		fragmentTransaction.replace(R.id.fragment_container, fragment, "TAG_SURGERY");
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 1 with RESULT_OK queues an appointment refresh. Request 402 handles a finished
		// email compose. Request 403 with RESULT_OK queues a double pop. The fragment changes wait
		// until onPostResume, except for 402. super is always called last so fragments still
		// receive the result.
		switch (requestCode) {
			case 1:
				if (resultCode == Activity.RESULT_OK) {
					refreshPending = true;
				}
				break;
			case 402:
				onEmailComposeResult(resultCode);
				break;
			case 403:
				if (resultCode == Activity.RESULT_OK) {
					popBackPending = true;
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		try {
			// With no action bar or no title, none of the title comparisons below can run, so back
			// just pops one entry or finishes.
			if (getSupportActionBar() == null || getSupportActionBar().getTitle() == null) {
				if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
					getSupportFragmentManager().popBackStack();
				} else {
					finish();
				}
				return;
			} else {
				// The remaining choices are made by comparing the action bar title with known
				// strings. A title change on any screen therefore changes what back does on it.
				if ("Appointment confirmation".equalsIgnoreCase(getSupportActionBar().getTitle().toString())) {
				} else {
					// The detail title is switched back to the list title before the pop, so the
					// list does not show the detail screen's title.
					if (getString(R.string.timely_tips_text).equalsIgnoreCase(
							getSupportActionBar().getTitle().toString())) {
						getSupportActionBar().setTitle(getString(R.string.nav_timely_tips));
					}
					// Leaving the compose or reply screen first asks whether to discard the draft.
					// A "yes" goes through navigateBack to popFragmentOrFinish.
					if (getString(R.string.actionbar_title_email_compose).equalsIgnoreCase(
							getSupportActionBar().getTitle().toString())
							|| getString(R.string.actionbar_title_email_reply).equalsIgnoreCase(
									getSupportActionBar().getTitle().toString())) {
						showDiscardDialog();
					} else if ((getString(R.string.txt_health_reminders).equalsIgnoreCase(getSupportActionBar()
							.getTitle().toString()) && AppState.getInstance().fromUsbDeeplink)) {
						// Clearing the deeplink flag before finishing makes later back presses on
						// this screen behave normally.
						AppState.getInstance().fromUsbDeeplink = false;
						finish();
					} else {
						popFragmentOrFinish();
					}
				}
			}
		} catch (NullPointerException e) {
			// Any exception raised while handling back is logged and swallowed, and the screen
			// stays as it is.
			Logger.exception(e.getMessage());
		} catch (Exception e) {
			Logger.exception(e.getMessage());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the drawer toggle's icon in step with the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
		// Records in AppState that a context menu has just closed.
		AppState.getInstance().setContextMenuclosedFlg(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// screenTitle and context are set before super.onCreate and before setupDrawer, which
		// reads context for the sign-out font.
		screenTitle = getTitle();
		this.context = this;
		prefs = PreferenceStore.getInstance(getApplicationContext(), "authcodePref");
		// The "appCrashed" preference in the "authcodePref" store, on SDK levels above JELLY_BEAN,
		// asks the activity to finish. finish does not return, so the rest of onCreate still runs.
		if (prefs.getBoolean("appCrashed", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			finish();
		}
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window content out of screenshots and non-secure displays, such as
		// the recent-apps preview.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		AppState.getInstance().setNotificationAlreadyPresent(false);
		setContentView(R.layout.kp_main_layout);
		locator = LocationTracker.getInstance(this);
		// setupDrawer runs before setupToolbar, so the toolbar field is still null when the drawer
		// toggle is built. The toolbar becomes the support action bar only afterwards.
		setupDrawer();
		setupToolbar();
		Intent intent = getIntent();
		intentExtras = intent.getExtras();

		// Notification launches are routed in onResume, and a "dmc_detail_fragment" = "true"
		// launch skips routing entirely. Every other launch picks a screen here.
		if (!AppState.getInstance().isFromNotification()
				&& (intent.getStringExtra("dmc_detail_fragment") == null || !intent.getStringExtra(
						"dmc_detail_fragment").equalsIgnoreCase("true"))) {
			if (AppState.getInstance().isFromLandingPage() || AppState.getInstance().isPHPAppotBookingComnfirmed()
					|| AppState.getInstance().isFromIFYDDetail()
					|| AppState.getInstance().isGetCareApptBookingConfirmed()) {
				// Landing-page and booking-confirmation launches open the row given by the two
				// intent positions, with 0 when an extra is missing. Both confirmation flags are
				// then reset so a later launch is not treated the same way.
				openLandingPageRow(intent.getIntExtra("KPLandingPageTabPosition", 0),
						intent.getIntExtra("KPLandingPageRowPosition", 0));
				AppState.getInstance().setPHPAppotBookingComnfirmed(false);
				AppState.getInstance().setGetCareApptBookingConfirmed(false);
			} else {
				// Otherwise the section index stored in AppState is reopened, which is the last
				// one selected.
				selectItem(AppState.getInstance().getNavFragmentIndex());
			}
		}
		getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
		// Each pending-detail flag stores the whole set of intent extras and installs its section.
		// If several are set, each later installFragment replaces the earlier screen.
		if (intent.getStringExtra("php_detail_fragment") != null
				&& intent.getStringExtra("php_detail_fragment").equalsIgnoreCase("true")) {
			phpDetailExtras = intent.getExtras();
			phpDetailPending = true;
			installFragment(new HealthReminderFragment());
		}
		if (intent.getStringExtra("appt_detail_fragment") != null
				&& intent.getStringExtra("appt_detail_fragment").equalsIgnoreCase("true")) {
			apptDetailExtras = intent.getExtras();
			apptDetailPending = true;
			installFragment(new AppointmentListFragment());
		}
		if (intent.getStringExtra("tip_detail_fragment") != null
				&& intent.getStringExtra("tip_detail_fragment").equalsIgnoreCase("true")) {
			tipDetailExtras = intent.getExtras();
			tipDetailPending = true;
			installFragment(new HealthTipsArchiveFragment());
		}
		// The landing page's appointment card opens an appointment's detail with one of these flags.
		if (intent.getBooleanExtra("GOTO_P2CAppointmentDetailFragmentForVV", false)
				|| intent.getBooleanExtra("GOTO_P2CAppointmentDetailFragment", false)) {
			// When both flags are set, the video-visit detail wins. The full intent extras become
			// the fragment's arguments.
			Fragment appointmentDetail = intent.getBooleanExtra("GOTO_P2CAppointmentDetailFragmentForVV", false)
					? new AppointmentDetailsFragmentForVideoVisit() : new AppointmentDetailsFragment();
			appointmentDetail.setArguments(intent.getExtras());
			// Added to the back stack on top of the section chosen above, so back returns to that
			// section.
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, appointmentDetail)
					.addToBackStack(null).commit();
		}
	}

	@Override
	public void onDestroy() {
		if (locator != null) {
			// Pauses location tracking and removes the listener that onCreate added, so back-stack
			// changes no longer reach this activity.
			locator.suspendLocator(context);
		}
		getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// The drawer indicator is enabled only when the back stack is empty. In that case the
			// home button opens or closes the drawer. Otherwise it acts as back through
			// handleBackNavigation.
			if (drawerToggle.isDrawerIndicatorEnabled()) {
				if (drawerToggle.onOptionsItemSelected(item)) {
					return true;
				}
			}
			handleBackNavigation();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.info("Activity onPause");
	}

	@Override
	public void onPermissionDenied(int requestCode) {
		// Shows the denied-permission dialog, with its message chosen by request code.
		PermissionUtils.permissionDeniedDailogue(this, PermissionUtils.permissionDeniedMessage(requestCode, this));
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the toggle with the drawer's open or closed state after the activity state is
		// restored.
		drawerToggle.syncState();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// The two pops set up by request 403 run here, once the activity has resumed. The refresh
		// flags are handled only when no pop is pending.
		if (popBackPending) {
			getSupportFragmentManager().popBackStack();
			getSupportFragmentManager().popBackStack();
			popBackPending = false;
		} else if (refreshPending) {
			AppState.getInstance().setAppVisibleFlg(true);
			AppState.getInstance().setAppointmentRefreshStatusFlg(true);
			refreshPending = false;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// An interrupted request, whose arrays are empty, is dropped. Every
		// grant is routed only to the fragment AppState currently records. If none of the listed
		// types matches, the result is dropped, except for 104.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			// 106: a grant starts the phone call only if the device can place calls.
			if (requestCode == 106) {
				if (AppUtils.isCallOptionAvailable(KpUserMainActivity.this)) {
					PermissionUtils.invokeCall(KpUserMainActivity.this);
				}

			} else if (requestCode == 104) {
				// 104 is the fine-location request used by the drawer and landing-page location
				// checks. A grant goes to the detail, facilities or surgery screen on top.
				// Otherwise the locations section opens, which completes a location tap that was
				// waiting on the permission prompt.
				if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
					((AppointmentDetailFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				} else if (AppState.getInstance().currentFragment instanceof FacilitiesFragment) {
					((FacilitiesFragment) AppState.getInstance().currentFragment)
							.onPermissionReceived(requestCode, true);
				} else if (AppState.getInstance().currentFragment instanceof SurgeryDetailFragment) {
					((SurgeryDetailFragment) AppState.getInstance().currentFragment)
							.onPermissionReceived(requestCode, true);
				} else {
					selectLocationsItem();
				}
			} else if (requestCode == 101) {
				// 101 is passed only to the member profile screen. For any other current fragment
				// the grant goes nowhere.
				if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
					((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				}
			} else if (requestCode == 109) {
				// 109: the map starts with the camera, audio and phone-state entries marked
				// granted, and then the actual results overwrite them. A permission left out of
				// the request therefore counts as granted.
				Map<String, Integer> perms = new HashMap<String, Integer>();
				perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				// All three must be granted before the video-visit or appointment list screen is
				// told. For example, camera granted and audio denied leaves audio at -1, so no
				// screen is called.
				if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, true);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentListFragment) {
						((AppointmentListFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, true);
					}
				}
			} else if (requestCode == 105) {

				// 105 goes to the appointment detail screen or the video-visit screen, whichever
				// is current.
				if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
					((AppointmentDetailFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				} else if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
					((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				}
			} else if (requestCode == 110) {

				// 110 goes to the appointment screens first. If neither is current, the pharmacy
				// checkout screen recorded in PharmacySession gets the raw arrays to check itself.
				if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
					((AppointmentDetailFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				} else if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
					((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				} else if (PharmacySession.getInstance().getRequestPermissionFragment() instanceof PharmacyCheckoutFragment) {
					((PharmacyCheckoutFragment) PharmacySession.getInstance().getRequestPermissionFragment())
							.onRequestPermissionsResult(requestCode, permissions, grantResults);
				}
			} else if (requestCode == 107) {

				// 107 goes to the member profile screen or the attachment screen.
				if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
					((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				} else if (AppState.getInstance().currentFragment instanceof AttachmentFragment) {
					((AttachmentFragment) AppState.getInstance().currentFragment).onPermissionReceived(
							requestCode, true);
				}
			}
		} else if (permissions.length > 0) {

			if (requestCode == 104) {
				// shouldShowRequestPermissionRationale is true after a plain denial and false
				// after "don't ask again". So the first branch calls onPermissionReceived(false),
				// and the other calls onPermissionCheckWithNeverAskAgain.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
						((AppointmentDetailFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentListFragment) {
						((AppointmentListFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof FacilitiesFragment) {
						((FacilitiesFragment) AppState.getInstance().currentFragment)
								.onPermissionReceived(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof SurgeryDetailFragment) {
						((SurgeryDetailFragment) AppState.getInstance().currentFragment)
								.onPermissionReceived(requestCode, false);
					} else if (fragmentShown) {
						PermissionUtils.permissionDeniedDailogue(this,
								PermissionUtils.permissionDeniedMessage(requestCode, this));
					} else {
						finishForPermission(requestCode);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
						((AppointmentDetailFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentListFragment) {
						((AppointmentListFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof FacilitiesFragment) {
						((FacilitiesFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof SurgeryDetailFragment) {
						((SurgeryDetailFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (fragmentShown) {
						PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this,
								PermissionUtils.permissionDeniedMessage(requestCode, this));
					} else {
						finishOnNeverAskAgain(requestCode);
					}
				}
			} else if (requestCode == 106) {
				// A plain denial of 106 shows the ordinary denied dialog, and a "don't ask again"
				// denial shows the never-ask-again dialog.
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					onPermissionDenied(requestCode);
				} else {
					showNeverAskAgainDialog(requestCode);
				}
			}

			// This chain starts a second if, but request codes are distinct, so at most one block
			// of the two chains runs for any result.
			if (requestCode == 101) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			} else if (requestCode == 109) {
				// The rationale case applies if any one of the three video-visit permissions can
				// still be asked for. It does not depend on permissions[0].
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
						|| ActivityCompat.shouldShowRequestPermissionRationale(this,
								Manifest.permission.RECORD_AUDIO)
						|| ActivityCompat.shouldShowRequestPermissionRationale(this,
								Manifest.permission.READ_PHONE_STATE)) {

					if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment)
								.onPermissionReceived(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentListFragment) {
						((AppointmentListFragment) AppState.getInstance().currentFragment)
								.onPermissionReceived(requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentListFragment) {
						((AppointmentListFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			} else if (requestCode == 105) {

				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
						((AppointmentDetailFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment)
								.onPermissionReceived(requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
						((AppointmentDetailFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			} else if (requestCode == 110) {

				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
						((AppointmentDetailFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment)
								.onPermissionReceived(requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof AppointmentDetailFragment) {
						((AppointmentDetailFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AppointmentVideoVisitFragment) {
						((AppointmentVideoVisitFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			} else if (requestCode == 107) {

				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AttachmentFragment) {
						((AttachmentFragment) AppState.getInstance().currentFragment).onPermissionReceived(
								requestCode, false);
					}
				} else {
					if (AppState.getInstance().currentFragment instanceof MemberProfileFragment) {
						((MemberProfileFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					} else if (AppState.getInstance().currentFragment instanceof AttachmentFragment) {
						((AttachmentFragment) AppState.getInstance().currentFragment)
								.onPermissionCheckWithNeverAskAgain(requestCode, false);
					}
				}
			}
		}
	}

	private void showNeverAskAgainDialog(int requestCode) {
		// Same dialog as the never-ask-again cases above, with its message chosen by request code.
		PermissionUtils.permissionDeniedDailogueForNeverAskAgain(this, PermissionUtils.permissionDeniedMessage(requestCode, this));
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.info("Activity onResume");
		// Registers this activity for send-failure messages and marks the app as visible and not
		// paused.
		AppState.getInstance().setmContextForSendMsgFailed(this);
		AppState.getInstance().setAppPausedFlg(false);
		AppState.getInstance().setAppVisibleFlg(true);
		// A notification launch maps its tab name to a section. "default" and "php" open health
		// reminders, "appt" opens appointments, "tip" opens the archive, and "ealert" opens
		// reminders and also flags an e-alert. Any other name opens the landing-page row given in
		// the intent.
		if (AppState.getInstance().isFromNotification()) {
			if ("default".equalsIgnoreCase(AppState.getInstance().getTabName())
					|| "php".equalsIgnoreCase(AppState.getInstance().getTabName())) {
				selectItem(NavSection.getIndex(NavSection.HEALTH_REMINDERS));
			} else if ("appt".equalsIgnoreCase(AppState.getInstance().getTabName())) {
				selectItem(NavSection.getIndex(NavSection.APPTS));
			} else if ("tip".equalsIgnoreCase(AppState.getInstance().getTabName())) {
				selectItem(NavSection.getIndex(NavSection.ARCHIVE));
			} else if ("ealert".equalsIgnoreCase(AppState.getInstance().getTabName())) {
				selectItem(NavSection.getIndex(NavSection.HEALTH_REMINDERS));
				AppState.getInstance().setIsEAlertNotification(true);
			} else if ("ssb".equalsIgnoreCase(AppState.getInstance().getTabName())) {
				// A count of 0 becomes -1, and either way only a positive count opens the other
				// activity. For example, 3 referrals open it. With none, appointment list type 1
				// is stored and the appointments section opens.
				int count = DataServiceFacade.getInstance(this).getReferralCount(context);
				if (0 == count) {
					count = -1;
				}
				if (count > 0) {
					openWithoutActionBarTabs();
				} else {
					AppState.getInstance().setApptListType(1);
					selectItem(NavSection.getIndex(NavSection.APPTS));
				}
				AppState.getInstance().setIsEAlertNotification(true);
			} else if ("surgery".equalsIgnoreCase(AppState.getInstance().getTabName())) {
				// The notification flag is cleared before the lookup. The surgery screen opens
				// only when exactly one package exists, and that package's MRN and stored surgery
				// id go into its arguments. Zero or several packages leave the current screen as
				// it is.
				List<PackageData> packagesData = memberManager.getSurgeryPackageData(context);
				AppState.getInstance().setFromNotificationFlg(false);
				if((packagesData != null) && (packagesData.size() == 1)){
					String surgeryID = AppUtils.addSurgeryIDToDB(packagesData.get(0), context);
					Bundle bundle = new Bundle();
					bundle.putSerializable("surgery_data", packagesData.get(0));
					bundle.putString("mrn", packagesData.get(0).getMrn());
					bundle.putString("surgery_id", surgeryID);
					openSurgeryFragment(bundle);
				}
			} else {
				openLandingPageRow(getIntent().getIntExtra("KPLandingPageTabPosition", 0), getIntent()
						.getIntExtra("KPLandingPageRowPosition", 0));
			}
			// Clearing the flag keeps a later resume from routing the same notification again.
			AppState.getInstance().setFromNotificationFlg(false);
		}
		// flag and dialog come from the base activity. onStop dismisses a showing dialog and sets
		// flag, and this step shows it again on return and clears the flag.
		if (flag) {
			dialog.showDialog();
			flag = false;
		}
		// A request to email from the get-care flow opens the email section once and then clears
		// its flag.
		if (AppState.getInstance().isComingFromGetCareEmail()) {
			AppState.getInstance().setComingFromGetCareEmail(false);
			selectItem(NavSection.getIndex(NavSection.EMAIL_DOCTORS));
		}
	}

	@Override
	public void onRxRefillPromoClicked(PackageInfo packageInfo) {
		// A null package opens the in-app promo screen. Otherwise the installed package's version
		// decides how to open it.
		if (null == packageInfo) {
			Analytics.getInstance().logEvent(context,
					"my_kp_meds_promo", "Action", "Open Promo");
			Intent intent = new Intent(context, MyMedsPromoScreenActivity.class);
			startActivity(intent);
		} else {
			int appVersionCode;
			// From API P the long version code is read and cast to int, and older versions use the
			// deprecated field.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				appVersionCode = (int) packageInfo.getLongVersionCode();
			} else {
				appVersionCode = packageInfo.versionCode;
			}
			// Version code 30300 or above launches that app's sign-in activity in a new task,
			// passing this app's package name and allowing deep-link data sharing. Lower versions
			// open the app's store listing instead.
			if (appVersionCode >= 30300) {
				Intent i = new Intent();
				i.setComponent(new ComponentName(packageInfo.packageName,
						"com.montunosoftware.pillpopper.android.AutoSignInSplashActivity"));
				i.putExtra("MDO_PACKAGE_NAME", context.getPackageName());
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				AppState.getInstance().setAllowDeepLinkDataSharing(true);
				startActivity(i);
				Analytics.getInstance().logEvent(context,
						"my_kp_meds_promo", "Action",
						"Launch app");
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.kp.tpmg.android.mykpmeds"));
				startActivity(intent);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.info(getLocalClassName() + " timer started");
	}

	@Override
	public void onStop() {
		super.onStop();
		// A dialog still showing when the activity stops is dismissed, and flag is set so onResume
		// shows it again.
		if (null != dialog && dialog.isShowing()) {
			dialog.dismissDialog();
			flag = true;
		}
	}

	@Override
	public void onTrimMemory(int level) {
		// TRIM_MEMORY_UI_HIDDEN arrives when the app's UI stops being visible. It is recorded as a
		// paused state in AppState.
		if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
			AppState.getInstance().setAppPausedFlg(true);
		}
	}

	/** The diabetes care guide has no screen in this build; the request is logged, as the home screen's does. */
	public void launchDiabetesScreen() {
		Logger.info("KpUserMainActivity launchDiabetesScreen triggered");
	}

	@Override
	public void openApptScreen() {
		selectItem(NavSection.getIndex(NavSection.APPTS));
	}

	@Override
	public void openEmailYourDoctor() {
		// Marks that email was opened from within the app before selecting the section.
		AppState.getInstance().setFromKPPageForEmail(true);
		selectItem(NavSection.getIndex(NavSection.EMAIL_DOCTORS));
	}

	@Override
	public void openPhpListScreen() {
		selectItem(NavSection.getIndex(NavSection.HEALTH_REMINDERS));
	}

	public final void openTermsFragment() {
		// The launching intent's extras become the terms screen's arguments. The tag must match
		// the one popFragmentOrFinish checks, and the banner flag set here is cleared there when
		// the activity finishes from this screen.
		Fragment frg = new TermsFragment();
		frg.setArguments(intentExtras);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fragment_container, frg, " terms and conditions");
		AppState.getInstance().setFromTermsAndConditionBanner(true);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * set the drawer indicator according to the back-stack state
	 */
	public final void updateDrawerIndicator() {
		// With 0 entries the drawer icon shows. With 1 or more, the indicator is disabled and the
		// toggle shows the back arrow set in setupDrawer.
		int entryCount = getSupportFragmentManager().getBackStackEntryCount();
		boolean shouldShowMenu = entryCount == 0;

		drawerToggle.setDrawerIndicatorEnabled(shouldShowMenu);
	}

	/**
	 * Inner class to handle selection of the navigation drawer items
	 */
	public class NavItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			// The selection is posted 300 ms later, while the drawer is closed right away, so the
			// new screen loads after the drawer has started closing. The Handler is bound to the
			// main thread's looper because this runs on a UI click.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The landing flag is cleared and the tapped position stored before anything
					// else, so any later restore reopens this row.
					AppState.getInstance().setFromLandingPage(false);
					AppState.getInstance().setNavFragmentIndex(position);
					// The list position is used directly as a NavSection ordinal, which only works
					// because buildNavItems adds rows in enum order.
					NavSection section = NavSection.values()[position];
					if (section != NavSection.EMPTY) {
						if (section == NavSection.CONTACT) {
							Analytics.getInstance().logEvent(context,
									"call_aacc",
									"Source", "Navigation");
							Analytics.getInstance().logEvent(context, "navigation", "Type",
									"Call AACC");
						} else if (section == NavSection.REFILL_PRESCRIPTIONS) {
							Analytics.getInstance().logEvent(context, "navigation", "Type",
									"Refill Prescriptions");
							Analytics.getInstance().logEvent(context,
									"refill_prescriptions", "Source",
									"Navigation");
						} else {
							// The analytics type is the section's title string, except for the
							// call and refill rows, which log fixed names.
							Analytics.getInstance().logEvent(context, "navigation", "Type", getString(NavSection.getTitleResId(section)));
						}
					}
					if (section == NavSection.LOCATIONS) {
						// On versions that need runtime permissions, locations opens only if the
						// fine-location check passes. Otherwise the grant arrives in
						// onRequestPermissionsResult as request 104.
						if (PermissionUtils.checkVersionCode()) {
							if (PermissionUtils.checkRuntimePermission(104,
									android.Manifest.permission.ACCESS_FINE_LOCATION, KpUserMainActivity.this)) {
								selectItem(position);
							}
						} else {
							selectItem(position);
						}
					} else if (section == NavSection.CONTACT) {
						// The call row shows a call dialog and re-highlights its row without
						// changing the screen. It also marks the landing flag as set.
						AppState.getInstance().setFromLandingPage(true);
						AppUtils.showCallDialog(R.string.appt_advice_title,
								getResources().getString(R.string.appt_advice_number), KpUserMainActivity.this,
								"Call AACC");
						setNavSelection(KpUserMainActivity.this, NavSection.getIndex(section));
					} else if (section == NavSection.REFILL_PRESCRIPTIONS) {
						// First runs the AppUtils CAAPS logout. Only the app-profile value "true",
						// in any case, opens the native refill list. Otherwise the refill helper
						// takes over.
						AppUtils.handleCAAPSLogout(getActivityContext(KpUserMainActivity.this), null);
						setNavSelection(KpUserMainActivity.this, NavSection.getIndex(section));
						if (AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl") != null
								&& Boolean.parseBoolean(AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl"))) {
							selectItem(position);
						} else {
							AppUtils.refillPrescription(getActivityContext(KpUserMainActivity.this), KpUserMainActivity.this);
						}
						AppState.getInstance().setFromTestResultOrRefill(true);
					} else if (section == NavSection.TEST_RESULTS) {
						// The test-results row stores value 4 in AppState's JavaScript setting and
						// runs the same logout before opening its section. The questionnaire row
						// stores 5.
						AppState.getInstance().setEnableJavaScript(4);
						AppUtils.handleCAAPSLogout(getActivityContext(KpUserMainActivity.this), null);
						selectItem(position);
						AppState.getInstance().setFromTestResultOrRefill(true);
					} else if (section == NavSection.QUESTIONNAIRE) {
						AppState.getInstance().setEnableJavaScript(5);
						AppUtils.handleCAAPSLogout(getActivityContext(KpUserMainActivity.this), null);
						Analytics.getInstance().logEvent(getActivityContext(KpUserMainActivity.this),
								"questionnaire",
								"Source", "Navigation");
						// The questionnaire opens in the in-app web view with its title string,
						// the configured URL and the member's MRN.
						AppUtils.launchAEMPageInAppWebView(KpUserMainActivity.this, KpUserMainActivity.this, getActivityContext(KpUserMainActivity.this).getString(R.string.email_quest), AppUtils.getKeyValueFromConFigMapAppProfile("kpQuestionnaireUrl"), getMemberManager( KpUserMainActivity.this ).getMRN(
								getActivityContext(KpUserMainActivity.this)), true);
					} else if (section == NavSection.EVISIT) {
						String eVisitUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl");
						// A missing or empty configured URL shows the error dialog instead of
						// opening the web view. The past-visits row below follows the same rule.
						if (AppUtils.handleStrNull(eVisitUrl).isEmpty()) {
							AppUtils.showErrorDialog(KpUserMainActivity.this);
						} else {
							Analytics.getInstance().logEvent(getActivityContext(KpUserMainActivity.this),
									"e_visit",
									"Source", "Navigation");
							Analytics.getInstance().logEvent(getActivityContext(KpUserMainActivity.this), "navigation", "Type",
									getActivityContext(KpUserMainActivity.this).getString(R.string.e_visit_title));
							AppUtils.launchAEMPageInAppWebView(getActivityContext(KpUserMainActivity.this), KpUserMainActivity.this, getActivityContext(KpUserMainActivity.this).getString(R.string.e_visit_title), eVisitUrl, getMemberManager( KpUserMainActivity.this ).getMRN(
									getActivityContext(KpUserMainActivity.this)), true);
						}
					} else if (section == NavSection.PASTVISITS) {
						String pastVisistUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpPastVisitSummaryUrl");
						if (AppUtils.handleStrNull(pastVisistUrl).isEmpty()) {
							AppUtils.showErrorDialog(KpUserMainActivity.this);
						} else {
							Analytics.getInstance().logEvent(getActivityContext(KpUserMainActivity.this),
									"past_visits",
									"Source", "Navigation");
							AppUtils.launchAEMPageInAppWebView(getActivityContext(KpUserMainActivity.this), KpUserMainActivity.this, getActivityContext(KpUserMainActivity.this).getString(R.string.past_visits), pastVisistUrl, getMemberManager( KpUserMainActivity.this ).getMRN(
									getActivityContext(KpUserMainActivity.this)), true);
						}
					} else if (section == NavSection.GET_CARE) {
						selectItem(position);
					} else if (section != NavSection.EMPTY) {
						// Any other section that is not EMPTY goes straight to selectItem. Tapping
						// the EMPTY separator row does nothing beyond storing its index.
						selectItem(position);
					}
				}
			}, 300);
			getDrawerLayout(KpUserMainActivity.this).closeDrawer(getNavLayout(KpUserMainActivity.this));
		}
	}

	public void selectItem(int position) {
		// The stored index, row highlight, title and currentSection all come from the same
		// position. For example, 2 takes the title of row 2 and selects APPTS.
		AppState.getInstance().setNavFragmentIndex(position);
		highlightNavItem(position);
		screenTitle = navItems.get(position).getTitle();
		currentSection = NavSection.values()[position];
		switch (currentSection) {
		case HOME:
			// HOME has no screen here. It sets the app-name title and finishes this activity.
			setTitle(R.string.nav_app_name);
			finish();
			break;
		case HEALTH_REMINDERS:
			openHealthReminders();
			break;
		case APPTS:
			openAppointments();
			break;
		case TEST_RESULTS:
			openTestResults();
			break;
		case EMAIL_DOCTORS:
			AppState.getInstance().setFromKPPageForEmail(true);
			installFragment(new EmailInboxFragment());
			break;
		case ARCHIVE:
			// needDownload with code 203 decides whether the archive screen should fetch tips. The
			// result is left in AppState for the fragment to read.
			if (AppUtils.needDownload(203, this)) {
				AppState.getInstance().tipsDownloadPending = true;
			}
			installFragment(new HealthTipsArchiveFragment());
			break;
		case LOCATIONS:
			installFragment(new FacilitiesFragment());
			break;
		case GET_CARE:
			installFragment(new GetCareFragment());
			break;
		case SETTINGS:
			installFragment(new SettingsFragment());
			break;
		case REFILL_PRESCRIPTIONS:
			installFragment(new PrescriptionListFragment());
			break;
		// PASTVISITS, EVISIT, QUESTIONNAIRE, CONTACT and EMPTY have no case, so only the highlight
		// and title change for them.
		default:
			break;
		}
		// EMPTY never becomes lastSection, so the drawer's restored highlight always points at a
		// real section.
		if (currentSection != NavSection.EMPTY) {
			lastSection = currentSection;
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// Also updates screenTitle, so drawer open and close restore this title.
		screenTitle = title;
		getSupportActionBar().setTitle(screenTitle);
	}

	@Override
	public void showCallDialog(String phone) {
		AppUtils.showCallDialog(R.string.appt_advice_title, phone, context, "Call AACC");
	}

	@Override
	public void takeToOnlineBookingFlowScreen(Activity activity, String facilityID) {
		// Opens the general booking flow with no member, service group, birth date or department.
		AppUtils.takeToOnlineBookingFlowScreen(activity, facilityID, false, "", "", "", "");
	}

	@Override
	public void takeToPHPBookingFlowScreen(Activity activity, String facilityID, String patBirthDate, String deptID, String srvGroupID) {
		// Looks up the members eligible for booking with the given birth date.
		MemberList membERlist = memberManager.getMemberListForBookingFlow(context, patBirthDate);
		if (membERlist != null && membERlist.getMemberList().size() > 0) {
			Logger.info("Members List without male is present");
			// A single member is checked for online-booking access and then booked directly, or
			// shown an access-denied alert. Several members go to the booking flow, which gets the
			// signed-in MRN and the booking details to choose from. No members, or a null list,
			// fall back to the plain booking flow.
			if (membERlist.getMemberList().size() == 1) {
				if (memberManager.isUserCanAccessOnlineBooking(context, ((MemberData) membERlist.getMemberList().get(0)).getMrn())) {
					AppUtils.performApptBooking(activity, patBirthDate, ((MemberData) membERlist.getMemberList().get(0)).getMrn(), deptID, srvGroupID);
				} else {
					AppUtils.showAccessDeniedAlert(context, this, context.getString(R.string.access_denied_title),
							context.getString(R.string.access_denied_msg));
				}
			} else {
				AppUtils.takeToOnlineBookingFlowScreen(activity, facilityID, true, memberManager.getMRN(context), srvGroupID, patBirthDate,
						deptID);
			}
		} else {
			AppUtils.takeToOnlineBookingFlowScreen(activity, facilityID, false, "", "", "", "");
		}
	}

	public final ArrayList<NavDrawerItem> buildNavItems() {
		// Also assigns memberManager, which is why setupDrawer must run before anything that uses
		// it.
		memberManager = DataServiceFacade.getInstance( this );
		navItems = new ArrayList<>();
		// Rows are added in NavSection index order, 0 through 14. Badge counts for reminders,
		// appointments and email are read fresh on each call, so rebuilding the list is what
		// refreshes them.
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.HOME)), getString(NavSection
				.getTitleResId(NavSection.HOME)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.HEALTH_REMINDERS)), getString(NavSection
				.getTitleResId(NavSection.HEALTH_REMINDERS)), AppUtils.getPhpBadgeCount( this )));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.APPTS)), getString(NavSection
				.getTitleResId(NavSection.APPTS)), AppUtils.getApptBadgeCount( this )));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.PASTVISITS)), getString(NavSection
				.getTitleResId(NavSection.PASTVISITS)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.EVISIT)), getString(NavSection
				.getTitleResId(NavSection.EVISIT)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.TEST_RESULTS)), getString(NavSection
				.getTitleResId(NavSection.TEST_RESULTS)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.EMAIL_DOCTORS)), getString(NavSection
				.getTitleResId(NavSection.EMAIL_DOCTORS)), AppUtils.getEmailBadgeCount( this )));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.REFILL_PRESCRIPTIONS)), getString(NavSection
				.getTitleResId(NavSection.REFILL_PRESCRIPTIONS)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.GET_CARE)), getString(NavSection
				.getTitleResId(NavSection.GET_CARE)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.QUESTIONNAIRE)), getString(NavSection
				.getTitleResId(NavSection.QUESTIONNAIRE)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.ARCHIVE)), getString(NavSection
				.getTitleResId(NavSection.ARCHIVE)), 0));
		// The EMPTY row has icon -1 and stands between the feature rows and the call, locations
		// and settings rows.
		navItems.add(new NavDrawerItem(-1, getString(NavSection.getTitleResId(NavSection.EMPTY)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.CONTACT)), getString(NavSection
				.getTitleResId(NavSection.CONTACT)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.LOCATIONS)), getString(NavSection
				.getTitleResId(NavSection.LOCATIONS)), 0));
		navItems.add(new NavDrawerItem(getNavIconRes(NavSection.getIndex(NavSection.SETTINGS)), getString(NavSection
				.getTitleResId(NavSection.SETTINGS)), 0));
		return navItems;
	}

	public final int getNavIconRes(int position) {
		// The position is read as a NavSection ordinal. CONTACT, LOCATIONS and SETTINGS have no
		// case and get the default icon.
		NavSection section = NavSection.values()[position];
		int res;
		switch (section) {
		case HOME:
			res = R.drawable.home;
			break;
		case HEALTH_REMINDERS:
			res = R.drawable.nav_healthreminder;
			break;
		case APPTS:
			res = R.drawable.nav_appointment;
			break;
		case TEST_RESULTS:
			res = R.drawable.nav_testresults;
			break;
		case EMAIL_DOCTORS:
			res = R.drawable.nav_email;
			break;
		case ARCHIVE:
			res = R.drawable.nav_archive;
			break;
		case GET_CARE:
			res = R.drawable.nav_getcare;
			break;
		case REFILL_PRESCRIPTIONS:
			res = R.drawable.nav_refill;
			break;
		case PASTVISITS:
			res = R.drawable.nav_past_visit;
			break;
		case EVISIT:
			res = R.drawable.nav_evisit;
			break;
		case QUESTIONNAIRE:
			res = R.drawable.nav_questionnaire;
			break;
		default:
			res = R.drawable.nav_apple_icon;
			break;
		}
		return res;
	}

	public final void onEmailComposeResult(int resultCode) {
		// On RESULT_OK the compose and the screen beneath it are popped, and the email section is
		// installed again so the inbox reloads. Other results leave the stack alone.
		if (resultCode == Activity.RESULT_OK) {
			getSupportFragmentManager().popBackStack();
			getSupportFragmentManager().popBackStack();
			selectItem(NavSection.getIndex(NavSection.EMAIL_DOCTORS));
		}
	}

	public final void finishForPermission(int requestCode) {
		finish();
	}

	public final void finishOnNeverAskAgain(int requestCode) {
		finish();
	}

	public final void highlightNavItem(int position) {
		// Checks and scrolls to the row, and sets the action bar title from screenTitle. When
		// called through setNavSelection, the title shown is whatever screenTitle already holds.
		drawerList.setItemChecked(position, true);
		drawerList.setSelection(position);
		getSupportActionBar().setTitle(screenTitle);
	}

	public final void checkLocationsPermission() {
		// Used by landing row 3 of tab 0. When the check does not pass, the locations section
		// opens later through the 104 grant path.
		if (PermissionUtils.checkVersionCode()) {
			if (PermissionUtils.checkRuntimePermission(104,
					android.Manifest.permission.ACCESS_FINE_LOCATION, this)) {
				selectItem(NavSection.getIndex(NavSection.LOCATIONS));
			}
		} else {
			selectItem(NavSection.getIndex(NavSection.LOCATIONS));
		}
	}

	public final void checkLocationsPermissionAgain() {
		// Used by landing tab 8, with the same permission flow as checkLocationsPermission.
		if (PermissionUtils.checkVersionCode()) {
			if (PermissionUtils.checkRuntimePermission(104,
					android.Manifest.permission.ACCESS_FINE_LOCATION, this)) {
				selectItem(NavSection.getIndex(NavSection.LOCATIONS));
			}
		} else {
			selectItem(NavSection.getIndex(NavSection.LOCATIONS));
		}
	}

	/**
	 * Sets the toolbar as the support action bar with the home button enabled.
	 */
	public final void setupToolbar() {
		// Resets screenTitle to the activity title before the toolbar becomes the support action
		// bar.
		screenTitle = getTitle();
		toolbar = findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}

	public final void setupDrawer() {
		drawerLayout = findViewById(R.id.drawer_layout);
		// All views are looked up in kp_main_layout, so setContentView must run first.
		drawerList = findViewById(R.id.lstdrawer);
		navLayout = findViewById(R.id.nav_layout);
		RelativeLayout navHeaderLayout = findViewById(R.id.nav_header_container);
		// Consumes clicks on the header so they don't reach the views behind it.
		navHeaderLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		TextView logout = findViewById(R.id.txt_sign_out);
		// Reads the context field, which onCreate sets before this method runs.
		logout.setTypeface(AppUtils.setFontStyle(context, "Roboto-Medium.ttf"));
		logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Signs off through the application object. shouldShowSignout uses the same call.
				AppUtils.performSignOff(KpUserMainActivity.this, (KPApplication) getApplication());
			}
		});
		RelativeLayout navDmcLayout = findViewById(R.id.nav_dmc_container);
		// Tapping the dmc container only closes the drawer.
		navDmcLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDrawerLayout(KpUserMainActivity.this).closeDrawer(getNavLayout(KpUserMainActivity.this));
			}
		});

		navAdapter = new NavDrawerAdapter(this, buildNavItems());
		drawerList.setAdapter(navAdapter);
		// The toggle drives the home icon. Its callbacks keep the title, the fragment's drawer
		// state and the row highlight in step with the drawer.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				// Tells the current fragment that the drawer closed and puts screenTitle back on
				// the action bar.
				notifyDrawerState(false);
				getSupportActionBar().setTitle(getScreenTitle(KpUserMainActivity.this));
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				notifyDrawerState(true);

				// A new adapter with freshly built rows refreshes the badge counts each time the
				// drawer opens.
				navAdapter = new NavDrawerAdapter(KpUserMainActivity.this, buildNavItems());
				getDrawerList(KpUserMainActivity.this).setAdapter(navAdapter);

				// The current action bar title is saved as screenTitle so closing the drawer
				// restores it. The highlight then returns to the last real section, or the title
				// is re-shown when no section has been chosen yet.
				screenTitle = getSupportActionBar().getTitle();
				if (null != lastSection) {
					setNavSelection(KpUserMainActivity.this, NavSection.getIndex(lastSection));
					getDrawerList(KpUserMainActivity.this).smoothScrollToPosition(0);
				} else {
					getSupportActionBar().setTitle(getScreenTitle(KpUserMainActivity.this));
				}

				// Hides the soft keyboard so it does not stay over the open drawer.
				AppUtils.hideKeyboard( getActivityContext(KpUserMainActivity.this), drawerView );
			}
		};
		// Shown in place of the drawer icon whenever updateDrawerIndicator disables it.
		drawerToggle.setHomeAsUpIndicator(R.drawable.icon_material_navigation_back);
		// listeners:

		AppUtils.NavigationDrawers.setNavigationDrawerLayout(drawerLayout);
		// Row taps go through NavItemClickListener, and the toggle listens for drawer open and
		// close.
		drawerList.setOnItemClickListener(new NavItemClickListener());
		drawerLayout.addDrawerListener(drawerToggle);
	}

	public final void openAppointments() {
		// Clears the appointment-detail marker that installFragment may set while clearing the
		// back stack.
		ServiceUrls.fromAppointmentDetail = false;

		// Code 201 decides whether appointments need downloading. A confirmed appointment skips
		// the flag.
		if (AppUtils.needDownload(201, this) && !AppState.getInstance().isApptConfirmed()) {
			AppState.getInstance().apptDownloadPending = true;
		}
		installFragment(new AppointmentListFragment());
	}

	public final void openHealthReminders() {
		// Code 209 decides whether reminders need downloading. The tapped-member MRN is cleared
		// only after the screen is installed.
		if (AppUtils.needDownload(209, this)) {
			AppState.getInstance().preventionDownloadPending = true;
		}
		installFragment(new HealthReminderFragment());
		AppState.getInstance().setPhpItemTappedMemberMrn(null);
	}

	public final void showDiscardDialog() {
		// "Yes" leaves the compose screen through popFragmentOrFinish. "No" only closes the
		// dialog.
		AlertDialogWrapper dialog = new AlertDialogWrapper(this, getString(R.string.msg_discard_title),
				getString(R.string.msg_discard_msg), getString(R.string.yes_text), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						navigateBack(KpUserMainActivity.this);
					}
				}, getString(R.string.no_text), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.showDialog();
	}

	public final void openLandingPageRow(int parentItem, int landingPageRowPosition) {
		// parentItem is a landing tab and landingPageRowPosition a row within tab 0. Tab 0 row 0,
		// and any value without a case, leaves the current screen as it is. For example, tab 0 row
		// 1 and tab 7 both open email.
		switch (parentItem) {
		case 0:
			switch (landingPageRowPosition) {
			case 0:
				break;
			case 1:
				selectItem(NavSection.getIndex(NavSection.EMAIL_DOCTORS));
				break;
			case 2:
				selectItem(NavSection.getIndex(NavSection.ARCHIVE));
				break;
			case 3:
				checkLocationsPermission();
				break;
			case 4:
				selectItem(NavSection.getIndex(NavSection.CONTACT));
				break;
			case 5:
				selectItem(NavSection.getIndex(NavSection.SETTINGS));
				break;
			default:
				break;
			}
			break;
		case 2:
			selectItem(NavSection.getIndex(NavSection.HEALTH_REMINDERS));
			break;
		case 3:
			selectItem(NavSection.getIndex(NavSection.APPTS));
			break;
		case 4:
			selectItem(NavSection.getIndex(NavSection.TEST_RESULTS));
			break;
		case 6:
			selectItem(NavSection.getIndex(NavSection.ARCHIVE));
			break;
		case 7:
			selectItem(NavSection.getIndex(NavSection.EMAIL_DOCTORS));
			break;
		case 8:
			checkLocationsPermissionAgain();
			break;
		case 10:
			selectItem(NavSection.getIndex(NavSection.SETTINGS));
			break;
		case 11:
			openWithoutActionBarTabs();
			break;
		case 12:
			openSurgeryFragment();
			break;
		case 13:
			installFragment( new SearchFragment() );
			break;
		case 15:
			// Same refill rule as the drawer row: only the value "true" opens the native list.
			if (AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl") != null
					&& Boolean.parseBoolean(AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl"))) {
				selectItem(NavSection.getIndex(NavSection.REFILL_PRESCRIPTIONS));
			} else {
				AppUtils.refillPrescription(context, this );
			}
			break;
		case 16:
			AppState.getInstance().setFragmentContainerId(R.id.fragment_container);
			selectItem(NavSection.getIndex(NavSection.GET_CARE));
			break;
		case 17:
			AppState.getInstance().setFragmentContainerId(R.id.fragment_container);
			installFragment(new GetCareFragment());
			break;
		case 33:
			// The care-management links name their page in "feature": "privacy" or "T&C".
			if ("privacy".equalsIgnoreCase(getIntent().getStringExtra("feature"))) {
				// Any other value, including a missing "feature", opens the terms screen.
				installFragment(new PrivacyStatementFragment());
			} else {
				openTermsFragment();
			}
			break;
		case 99:
			// Code 99 always opens the terms screen.
			openTermsFragment();
			break;
		default:
			break;
		}
	}

	/**
	 * Tells the fragment on screen, when it listens, that the drawer opened or closed, so it can
	 * show or hide its own menu items.
	 */
	public final void notifyDrawerState(boolean isOpen) {
		// Only the fragment currently in the container is told, and only if it implements
		// DrawerStateListener.
		Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if (current instanceof DrawerStateListener) {
			((DrawerStateListener) current).onClick(isOpen);
		}
	}

	/**
	 * A screen's own sign-out item asks for the sign-out; it signs off through the application
	 * object like the drawer's sign-out.
	 */
	@Override
	public void shouldShowSignout(boolean show) {
		// false does nothing. true signs out at once.
		if (show) {
			AppUtils.performSignOff(KpUserMainActivity.this, (KPApplication) getApplication());
		}
	}

	/**
	 * A screen that this activity hands runtime-permission results to.
	 */
	public interface KpUserMainActivityListener {
		/**
		 * isGranted is false for a plain denial that can still be asked again.
		 */
		void onPermissionReceived(int requestCode, boolean isGranted);

		/**
		 * Called when the user chose "don't ask again". Every call in this class passes false.
		 */
		void onPermissionCheckWithNeverAskAgain(int requestCode, boolean showRationale);
	}

	/**
	 * A fragment of this screen that follows the drawer.
	 */
	public interface DrawerStateListener {
		void onClick(boolean isOpen);
	}

	public final void handleBackNavigation() {
		// Checks for a null title before the compose and reply comparisons, then behaves like back
		// without the other title cases in onBackPressed.
		if (getSupportActionBar().getTitle() != null
				&& (getString(R.string.actionbar_title_email_compose).equalsIgnoreCase(
						getSupportActionBar().getTitle().toString()) || getString(R.string.actionbar_title_email_reply)
						.equalsIgnoreCase(getSupportActionBar().getTitle().toString()))) {
			showDiscardDialog();
		} else {
			popFragmentOrFinish();
		}
	}

	public final void openTestResults() {
		// When the app profile has no test-results URL, an error dialog is shown, and its OK
		// button also finishes the activity.
		if (AppUtils.getKeyValueFromConFigMapAppProfile("kpTestResultsSummaryUrl") == null) {
			AlertDialogWrapper alertDialog = new AlertDialogWrapper(this, getResources().getString(
					R.string.error_title), getResources().getString(R.string.alert_error_app_profile), getResources()
					.getString(R.string.ok_text), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();

				}
			}, null, null);
			alertDialog.showDialog();

		} else {
			// Makes sure the action bar is visible, since the pharmacy screen may have hidden the
			// toolbar.
			getSupportActionBar().show();
			getSupportActionBar().setTitle(context.getString(R.string.nav_test_results));
			installFragment(new TestResultFragment());
		}
	}

	public final void showToolbar(boolean isDisplay, String title) {
		if (isDisplay) {
			// A pharmacy toolbar left in PharmacySession is hidden and released first, so two
			// toolbars never show together.
			if (PharmacySession.getInstance().getmRxToolBar() != null) {
				PharmacySession.getInstance().getmRxToolBar().setVisibility(View.GONE);
				PharmacySession.getInstance().setmRxToolBar(null);
			}
			toolbar.setVisibility(View.VISIBLE);
			toolbar.setTitle(title);
		// The toolbar is set as the support action bar again each time, then given the hamburger
		// indicator, home-as-up and a visible title.
		setSupportActionBar( toolbar );
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.drawable_hamburger_white_vector);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		} else {
			toolbar.setVisibility(View.GONE);
		}
	}

	/**
	 * Each index equals the constant's declaration position, so values()[i].index == i.
	 * selectItem, getNavIconRes, NavItemClickListener and the row order in buildNavItems all
	 * depend on this, so a new section must keep the index, the enum order and the row list in
	 * step.
	 */
	public enum NavSection {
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

		public int index;
		public int titleResId;

		NavSection(int index, int titleResId) {
			this.index = index;
			this.titleResId = titleResId;
		}

		public static int getIndex(NavSection section) {
			return section.index;
		}

		public static int getTitleResId(NavSection section) {
			return section.titleResId;
		}
	}

	public interface ActivityMarker {}

	/**
	 * Static accessors give anonymous and inner classes access to this activity's fields through
	 * an explicit instance.
	 */
	public static View getNavLayout(final KpUserMainActivity navigationActivity) {
		return navigationActivity.navLayout;
	}

	public static DrawerLayout getDrawerLayout(final KpUserMainActivity navigationActivity) {
		return navigationActivity.drawerLayout;
	}

	public static ListView getDrawerList(final KpUserMainActivity navigationActivity) {
		return navigationActivity.drawerList;
	}

	public static CharSequence getScreenTitle(final KpUserMainActivity navigationActivity) {
		return navigationActivity.screenTitle;
	}

	public static NavSection getLastSection(final KpUserMainActivity kpUserMainActivity) {
		return kpUserMainActivity.lastSection;
	}

	public static void setNavSelection(final KpUserMainActivity navigationActivity, final int selection) {
		// Highlights the row and shows screenTitle, without changing the screen.
		navigationActivity.highlightNavItem(selection);
	}

	public static void navigateBack(final KpUserMainActivity navigationActivity) {
		// Used by the discard dialog's "yes" button.
		navigationActivity.popFragmentOrFinish();
	}

	public static Context getActivityContext(final KpUserMainActivity navigationActivity) {
		return navigationActivity.context;
	}

	public static DataServiceFacade getMemberManager(final KpUserMainActivity navigationActivity) {
		return navigationActivity.memberManager;
	}

	public static void refreshBackStackState(final KpUserMainActivity activity) {
		// Called by backStackListener on each back-stack change.
		activity.updateDrawerIndicator();
	}

	public static CharSequence setScreenTitle(final KpUserMainActivity activity, final CharSequence screenTitle) {
		// Returns the value it stores.
		return activity.screenTitle = screenTitle;
	}

	public static NavDrawerAdapter setNavAdapter(final KpUserMainActivity kpUserMainActivity, final NavDrawerAdapter navAdapter) {
		return kpUserMainActivity.navAdapter = navAdapter;
	}

	public static NavDrawerAdapter getNavAdapter(final KpUserMainActivity activity) {
		return activity.navAdapter;
	}

	public static ArrayList getNavItemsForAdapter(final KpUserMainActivity activity) {
		// Rebuilds the rows, which also replaces navItems and memberManager on the activity.
		return activity.buildNavItems();
	}
}

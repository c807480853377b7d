/*
 * Shows the health-reminder list and keeps it current. When AppState marks a prevention download
 * as pending, it launches a transparent overlay activity and runs the facade download on a
 * background thread, with this fragment as the listener. Otherwise it loads stored items at once
 * and may open the most recent letter for an e-alert notification. onDBEventComplete closes the
 * overlay on the UI thread, then either reloads the list after 200 ms or shows a session-timeout
 * or retry dialog. dbEventHandled makes only the first completion per download take effect. A
 * "php_detail_fragment" argument of "true" opens the detail screen once.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;

import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import app.common.util.AppUtils;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class HealthReminderFragment extends Fragment implements
		DataServiceFacade.DbEventListener {


	/**
	 * Hidden while a download runs and shown again once data or the empty state is ready.
	 */
	public LinearLayout listContainer;
	public TextView emptyText;
	public FragmentManager fragmentManager;
	public CardView emptyCard;
	public Button retryButton;
	public RecyclerView recyclerView;
	public List<PHPListData> phpItems;
	/**
	 * Guards onDBEventComplete: true after the first completion, and reset to false by
	 * startDownload and by the retry button.
	 */
	public boolean dbEventHandled = false;
	public Bundle arguments;
	public AlertDialogWrapper dialog;
	/**
	 * Shared data facade; it supplies the list items, runs the download and handles sign-off.
	 */
	public DataServiceFacade repository;
	public Context context;
	public Activity activity;
	/**
	 * Created in startDownload on the UI thread, so work posted to it from the download callback
	 * runs on the UI thread.
	 */
	public Handler handler;

	@Override
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater menuInflater) {
		// Clearing the menu stops any items added by the activity or other fragments from showing;
		// setHasOptionsMenu(true) below is what makes this callback run.
		menu.clear();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(
				R.layout.php_list_layout, container,
				false);

		// context must be set before initUI and bindViews, which read strings and fonts through
		// it. bindViews must run before the retry listener and any list loading touch the views.
		context = getActivity();
		repository = DataServiceFacade.getInstance(context);
		fragmentManager = getActivity().getSupportFragmentManager();
		initUI();
		bindViews(fragmentView);
		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the stored context through the static accessor; startDownload runs only
				// when a network is available, and otherwise a network alert is shown.
				if (Utils.isNetworkAvailable(getAppContext(HealthReminderFragment.this))) {
					startDownload();
				} else {
					Utils.showNetworkAlert(getAppContext(HealthReminderFragment.this));
				}
			}

		});
		setHasOptionsMenu(true);

		// A pending download with no network shows an alert whose OK button falls back to the
		// stored list. With no pending download, the stored list is shown straight away.
		if (AppState.getInstance().preventionDownloadPending) {
			if (Utils.isNetworkAvailable(context)) {
				startDownload();
				Logger.info("refresh timely tips");
			} else {
				dialog = new AlertDialogWrapper(context,
						context.getString(R.string.data_unavailable_title),
						context.getString(R.string.alert_network_error),
						context.getString(R.string.ok_text),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								loadPhpList();
								showListContainer();
							}

						}, null, null);

				dialog.showDialog();
			}
		} else {
			loadPhpList();
			showListContainer();
			// Consumes the e-alert notification flag so the letter screen opens only once per
			// notification.
			if(AppState.getInstance().isEAlertNotification())
		{
               AppState.getInstance().setIsEAlertNotification(false);
			openLetterScreen();
		}
		}
		arguments = getArguments();
		// The flag is overwritten with "false" before navigating, so the detail screen is not
		// opened again when this view is rebuilt with the same arguments. The screen event is
		// logged only when no detail screen is opened.
		if (arguments != null && arguments.getString("php_detail_fragment")!=null && arguments.getString("php_detail_fragment").equalsIgnoreCase("true")) {
			arguments.putString("php_detail_fragment", "false");
			openDetailScreen();
		} else {
			//Tracking the screen analytics

			Analytics analytics = Analytics.getInstance();
			analytics.logScreenEvent(context, "PHP List");
		}
		return fragmentView;
	}

	// ---To start the download---
	public final void startDownload() {

		// Clearing the pending flag first means a view rebuilt during the download does not start
		// a second one.
		AppState.getInstance().preventionDownloadPending = false;
		hideListContainer();
		dbEventHandled = false;
		handler = new Handler();
		activity = getActivity();
		// Request code 0 identifies the overlay, and onDBEventComplete closes it with
		// finishActivity(0).
		Intent dialog = new Intent(activity, TransparentFrameActivity.class);
		activity.startActivityForResult(dialog, 0);

		// ---perform downloading in a background thread---
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				// ---downloading---
				repository.registerDownloadEvent(getAppContext(HealthReminderFragment.this));
				repository.downloadPreventionItems(getAppContext(HealthReminderFragment.this),
						HealthReminderFragment.this);

			}
		});

		t.start();
	}
		
	public final void initUI(){
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity)getActivity()).getSupportActionBar()
		.setTitle(
				context.getString(R.string.txt_health_reminders));
		((AppCompatActivity)getActivity()).getSupportActionBar().setIcon(null);
		
		
	}

	@Override
	public void onDBEventComplete(final boolean completedSuccessfully) {
		// Later completions for the same download are ignored until dbEventHandled is reset.
		if (dbEventHandled) {
			return;
		}

		if (completedSuccessfully) {
			repository.unRegisterBroadcastEvents(context);
			handler.post(new Runnable() {

				@Override
				public void run() {

					// Closes the overlay, then waits 200 ms before rebuilding and showing the
					// list.
					activity.finishActivity(0);
					(new Handler()).postDelayed(new Runnable() {

						@Override
						public void run() {
							loadPhpList();
							showListContainer();
						}

					}, 200);
				}

			});

		} else {

			repository.unRegisterBroadcastEvents(context);
			handler.post(new Runnable() {

                public AlertDialogWrapper sessionDialog;

                @Override
				public void run() {
					activity.finishActivity(0);
					PreferenceStore store = PreferenceStore
							.getInstance(
									getAppContext(HealthReminderFragment.this),
									"authcodePref");

					// The stored session-timeout flag is read and then cleared, so the timeout
					// dialog appears once. OK then signs the user off. When the flag is not set,
					// the retry dialog is shown.
					if (store.getBoolean("isSessionTimeOut", false)) {

						store.putBoolean("isSessionTimeOut", false,
								false);

						// Title and message come from the error details that ErrorMapper returns
						// for code 125.
						KPError errorDetails = new ErrorMapper().getErrorDetails(125);

                        sessionDialog = new AlertDialogWrapper(getAppContext(HealthReminderFragment.this),
                                errorDetails.getTitle(),
                                errorDetails.getMessage(),
                                getString(R.string.ok_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        getRepositoryOf(HealthReminderFragment.this).signOff(getActivity());

                                    }

                                }, null, null);


                        sessionDialog.showDialog();

					} else {
						showRetryDialog();
					}

				}

			});
		}

		// Set after the runnable is posted, not when it runs, so a second completion arriving
		// before the UI work is still ignored.
		dbEventHandled = true;
	}

	@Override
	public void updateMaxProgress(int maxProgress) {

	}
	/**
	 * Static accessors like this one give inner callbacks direct access to the fragment's fields
	 * and methods.
	 */
	public static Context getAppContext(HealthReminderFragment fragment){
		return fragment.context;
	}

	public static void startDownloadFor(HealthReminderFragment fragment){
		fragment.startDownload();
	}

	public static void loadPhpListFor(HealthReminderFragment fragment) {
		fragment.loadPhpList();
	}

	public static void showListContainerFor(HealthReminderFragment fragment) {
		fragment.showListContainer();
	}

	public static DataServiceFacade getRepositoryOf(HealthReminderFragment fragment) {
		return fragment.repository;
	}

	public static Activity getActivityOf(HealthReminderFragment fragment) {
		return fragment.activity;
	}

	public static void showRetryDialogFor(HealthReminderFragment fragment) {
		fragment.showRetryDialog();
	}

	public static void showEmptyStateFor(HealthReminderFragment fragment) {
		fragment.showEmptyState();
	}

	/**
	 * Returns the value it was given, so a caller can set and test in one expression.
	 */
	public static boolean setDbEventHandled(HealthReminderFragment fragment, boolean handled) {
		fragment.dbEventHandled = handled;
		return handled;
	}
	
	public final void hideListContainer(){
		listContainer.setVisibility(View.GONE);
	}
	
	public final void showListContainer(){
		listContainer.setVisibility(View.VISIBLE);
	}
	
	public final void bindViews(View fragmentView) {

		retryButton = (Button) fragmentView.findViewById(R.id.retry);
		emptyCard = (CardView) fragmentView
				.findViewById(R.id.empty_layout);
		emptyText = (TextView) fragmentView
				.findViewById(R.id.emptyUI);

		listContainer = (LinearLayout) fragmentView
				.findViewById(R.id.list_screen);

		recyclerView = (RecyclerView) fragmentView
				.findViewById(R.id.php_recyclerview);
		emptyText.setTypeface(Utils.setFontStyle(context,
				"Roboto-Regular.ttf"));
		retryButton.setTypeface(Utils.setFontStyle(context,
				"Roboto-Bold.ttf"));
	}

	/**
	 * Only view type 1 is handled; any other value leaves the list unchanged. When no profile
	 * items come back, the failure-case items are used and the adapter is told to show the failed
	 * view.
	 */
	public final void loadPhpItems(int viewType) {
		if (viewType == 1) {
			phpItems = repository
					.getPhpProfileViewItems(context);

			boolean isFailedView = false;
			if (null == phpItems || phpItems.isEmpty()) {
				Logger.info("Since Data is empty we are fetching the member data to show the API failed View");
				phpItems = repository.getPHPItemsForFailureCase(context);
				isFailedView = true;
			}
			emptyCard.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		      
		      PhpListAdapter adapter = new PhpListAdapter(
		    		  context,
		              R.layout.php_list_item,
		              viewType,phpItems,0,fragmentManager,isFailedView);
		      recyclerView.setHasFixedSize(false);
		      RecyclerView.LayoutManager phpManager = new LinearLayoutManager(context);
		      ((LinearLayoutManager) phpManager).setOrientation(LinearLayoutManager.VERTICAL);
		      recyclerView.setLayoutManager(phpManager);
		      recyclerView.setAdapter(adapter);

		}
	}

	public final void loadPhpList() {
		loadPhpItems(1);
	}

	public final void showEmptyState() {

		recyclerView.setVisibility(View.GONE);
		emptyCard.setVisibility(View.VISIBLE);

	}

	public final void openLetterScreen(){

		// Uses the most recent item that has a letter; a null result opens nothing.
		PHPListData PhpItem=repository
				.getRecentPHPItemWithLetter(context);
		Logger.info("PhpItem--->"+PhpItem);
		if(PhpItem!=null){

			Bundle arguments = new Bundle();
			arguments.putInt("letter_memeberid", PhpItem.getMemberId());
			arguments.putString("letter_memeber_name",PhpItem.getMemberFname());
			arguments.putString("letter_memeber_mrn", PhpItem.getMrn());
			arguments.putString("letter_appt_type", "php_booking");
			arguments.putString("letter_content_url",PhpItem.getLongDescription());

			arguments.putString("php_care_path_title", PhpItem.getCarepathName());
			arguments.putString("letter_itemId", PhpItem.getPhpItemId());
			// The booking code is the first action's value, or "" when the item has no actions.
			if(null!=PhpItem.getActionList()&&
					!PhpItem.getActionList().isEmpty()){
				arguments.putString("letter_bokking_code",((PhpActionListData) PhpItem
						.getActionList().get(0)).getValue());
			} else{
				arguments.putString("letter_bokking_code", "");
			}
			arguments.putString("ealert_ID",PhpItem.getealertId());
			arguments.putString("ealert_content",PhpItem.getealertContent());
			arguments.putString("eAlert_Suppressed",PhpItem.getealertSuppressed());
			arguments.putString("eAlert_ReadDate",PhpItem.getealertReadDate());
			arguments.putString("uiHint",PhpItem.getuiHint());
			arguments.putString("php_carepath_code", PhpItem.getCarepathCode());

			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			// Without network the transaction is begun but never committed, so nothing changes on
			// screen. Otherwise the letter replaces this screen and is added to the back stack, so
			// back returns here.
			if (Utils.checkNetworkAvailablity(context)) {
				Fragment letterFromDoctor = new LetterFromDoctorFragment();
				letterFromDoctor.setArguments(arguments);
				if (letterFromDoctor.isAdded()) { // if the fragment is already
					// in container
					transaction.show(letterFromDoctor);
				} else { // fragment needs to be added to frame
					// container
					transaction.replace(R.id.fragment_container,
							letterFromDoctor);
					transaction.addToBackStack(null);
					transaction.commit();
				}
			}

		}
	}

		/**
		 * Passes this fragment's own arguments, where the detail flag is already "false", and
		 * navigates only when a network is available, the same way as openLetterScreen.
		 */
		public final void openDetailScreen(){
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			if (Utils.checkNetworkAvailablity(context)) {
				Fragment phpDetails = new PhpDetailFragment();
				phpDetails.setArguments(arguments);
				if (phpDetails.isAdded()) { // if the fragment is already
					// in container
					transaction.show(phpDetails);
				} else { // fragment needs to be added to frame
					// container
					transaction.replace(R.id.fragment_container,
							phpDetails);
					transaction.addToBackStack(null);
					transaction.commit();
				}
			}
	}
	
	/**
	 * 
	 * Method to show retry dialog in case of authcode failure and data
	 * download failure
	 */
	public final void showRetryDialog() {

		// Cancel shows the empty card after 200 ms; the list container is made visible again
		// because startDownload hid it.
		AlertDialogWrapper alertDialog = new AlertDialogWrapper(
				context,
				getString(R.string.error_title),
				getString(R.string.error_status_20),
				getString(R.string.cancel_text),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								showEmptyState();
								showListContainer();
							}

						}, 200);
					}

				},
				getString(R.string.btn_txt_retry),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
						// dbEventHandled is reset so the next download's completion is handled;
						// without network, an alert's OK reloads the stored list.
						dbEventHandled = false;
						if (Utils.isNetworkAvailable(getActivity())) {
							startDownload();
						} else {
							HealthReminderFragment.this.dialog = new AlertDialogWrapper(
									(getAppContext(HealthReminderFragment.this)),
									getAppContext(HealthReminderFragment.this).getString(
											R.string.data_unavailable_title),
									getAppContext(HealthReminderFragment.this).getString(
											R.string.alert_network_error),
									getAppContext(HealthReminderFragment.this).getString(
											R.string.ok_text),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

											loadPhpList();
											showListContainer();
										}
									}, null, null);

							HealthReminderFragment.this.dialog.showDialog();
						}

					}

				});
		alertDialog.showDialog();
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Runs the terminate-search call only when AppState requested it, then clears the request
		// and its parameters. handleCAAPSLogout is called on every destroy.
		if(AppState.getInstance().isTriggerTerminateSearch()){
			Utils.callTerminateSearchWebService(context);
			AppState.getInstance().setTriggerTerminateSearch(false);
			Utils.resetParametersForTerminateSearch();
		}
		AppUtils.handleCAAPSLogout(context,null);
	}
}

/*
 * Shows one recycler list split into three sections (favourite, nearby and all facilities) and
 * opens a detail screen for a tapped row. onCreateView either starts a favourites download first
 * or loads straight away. The download shows a transparent activity and runs on a background
 * thread, and its result comes back through onDBEventComplete. loadData fills the titles and
 * lists, and setupRecyclerView builds a new adapter over them. Location permission results come
 * back through onPermissionReceived, because the fragment registers itself in AppState as the
 * current fragment before asking.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.data.facade.SessionManager2;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.NearbyPlacesData;
import org.kp.tpmg.preventivecare.alpha.view.KpNonUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class FacilitiesFragment extends Fragment implements DataServiceFacade.DbEventListener,
		KpNonUserMainActivity.NonUserCallback, KpUserMainActivity.ActivityMarker,
		FacilityListAdapter.FacilityClickListener {

	/**
	 * Request code passed to the runtime permission request and handed back to the permission
	 * callbacks below.
	 */
	private static final int REQUEST_LOCATION_PERMISSION = 104;

	public List<String> tabTitles = new ArrayList<String>();

	/**
	 * The load methods replace these lists with new ones instead of filling them, so an adapter
	 * built earlier keeps the old lists until setupRecyclerView runs again.
	 */
	public List<FacList> favourites = new ArrayList<FacList>();
	public List<NearbyPlacesData> nearbyPlaces = new ArrayList<NearbyPlacesData>();
	public List<FacList> allFacilities = new ArrayList<FacList>();
	/**
	 * Reset by checkFavouritesDownload and set once a download result is handled, so a second
	 * completion callback for the same download does no UI work.
	 */
	public boolean dbEventHandled;
	public Handler handler;
	public AlertDialogWrapper dialog;
	public Activity activity;
	public DataServiceFacade dataManager;
	public RecyclerView recyclerView;
	public Context context;
	private FragmentManager.OnBackStackChangedListener backStackListener;

	public final void checkLocationPermission() {
		// request the permission at runtime where required
		if (PermissionUtils.checkVersionCode()) {
			// register this fragment for the permission callbacks
			AppState.getInstance().currentFragment = this;
			// When the permission is not yet granted, nothing loads here; nearby places arrive
			// later through onPermissionReceived, which also rebuilds the list.
			if (PermissionUtils.checkRuntimePermission(
					REQUEST_LOCATION_PERMISSION,
					android.Manifest.permission.ACCESS_FINE_LOCATION, context)) {
				loadNearbyPlaces();
			}
		} else {
			loadNearbyPlaces();
		}
	}

	/**
	 * Must run after each load, since the adapter captures the list objects current at this
	 * moment.
	 */
	public final void setupRecyclerView() {
		FacilityListAdapter listAdapter = new FacilityListAdapter(this,
				context, tabTitles, favourites, nearbyPlaces,
				allFacilities);
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(llm);
		recyclerView.setAdapter(listAdapter);
	}

	/*
	 * Generate the list of all facilities
	 */
	public final void loadAllFacilities() {
		allFacilities = dataManager.getAllFaclityData(context);
	}

	/*
	 * Generate the list of member's favorite facilities
	 */
	public final void loadFavourites() {
		favourites = dataManager.getFavouriteFaclity(context);
	}

	/*
	 * Creates the thread which will start downloading member/search favorite
	 * facilities on user selection
	 */
	public final void checkFavouritesDownload() {
		// The Handler binds to the calling thread, so the runnables posted from onDBEventComplete
		// run there and not on the download thread.
		dbEventHandled = false;
		handler = new Handler();
		AppState.getInstance().favFacilityFlag = false;
		if (AppState.getInstance().ismDownloadFavFacitlity()) {
			if (AppUtils.isNetworkAvailable(getActivity())) {
				activity = getActivity();
				Intent activityIntent = new Intent(activity,
						TransparentFrameActivity.class);
				// Request code 0 matches the finishActivity(0) call in onDBEventComplete, which
				// closes this overlay when the download ends.
				activity.startActivityForResult(activityIntent, 0);

				new Thread(new Runnable() {
					@Override
					public void run() {
						// The download event is registered before the download starts, and
						// onDBEventComplete unregisters it.
						dataManager.registerDownloadEvent(context);
						dataManager.downloadFavoriteFacilities(context,
								FacilitiesFragment.this);
					}

				}).start();
			} else {
				dialog = new AlertDialogWrapper(
						context,
						context.getString(R.string.data_unavailable_title),
						context.getString(R.string.alert_network_error),
						context.getString(R.string.ok_text),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								if (AppUtils
										.needDownload(
												207,
												context))
									AppState.getInstance().favFacilityFlag = true;
								// With no network, the data is loaded from what is already stored
								// locally.
								loadData();
								setupRecyclerView();
							}
						}, null, null);
				dialog.showDialog();
			}
		} else {
			loadData();
			setupRecyclerView();
		}
		// The download request is cleared on every path, so a later call loads directly unless the
		// retry button sets it again.
		AppState.getInstance().setmDownloadFavFacitlity(false);
	}

	/*
	 * Generate the list of nearby facilities
	 */
	public final void loadNearbyPlaces() {

		LocationTracker mLocater = dataManager.getLocationUtilInstance(context);
		mLocater.initializeLocator(context);

		Location userLocation = mLocater.getCurrentLocation();
		// With no location fix, the previous list is kept, which is the empty initial list on
		// first load, and is still sorted by the natural order of NearbyPlacesData.
		if (null != userLocation) {
			nearbyPlaces = dataManager.getNearbyPlaces(context, userLocation,
					25);
		}
		Collections.sort(nearbyPlaces);
	}

	/*
	 * Adds the titles of the Favorite, Nearby and All facilities sections
	 * of the recyclerview
	 */
	public final void addTabTitles() {
		// Cleared first, so repeated loads keep exactly three titles in section order: favourites,
		// nearby, all.
		tabTitles.clear();
		tabTitles.add(getString(R.string.title_favorites));
		tabTitles.add(getString(R.string.fac_nearby_title_text));
		tabTitles.add(getString(R.string.title_all_facilities));
	}

	/*
	 * Retry dialog when callback fails
	 */
	public final void showRetryDialog() {
		dialog = new AlertDialogWrapper(context, getString(R.string.error_title),
				getString(R.string.error_status_20),
				getString(R.string.cancel_text),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The cancel button gives up on the download and shows the locally stored
						// data.
						dialog.dismiss();
						AppState.getInstance().setmDownloadFavFacitlity(false);
						loadData();
						setupRecyclerView();
					}
				}, getString(R.string.btn_txt_retry),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The retry button asks for the download again, and it reruns only when
						// needDownload still holds for this context.
						AppState.getInstance().setmDownloadFavFacitlity(true);
						if (AppUtils.needDownload(
								207,
								context)) {
							checkFavouritesDownload();
						}
					}
				});
		if (null != dialog && !dialog.isShowing()) {
			dialog.showDialog();
		}
	}

	/**
	 * Needs a host that is an AppCompatActivity with a support action bar; otherwise the casts or
	 * the action bar calls throw.
	 */
	public final void initUI(View rootView) {
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayShowCustomEnabled(false);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
				getString(R.string.tab_title_fac));
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);
		recyclerView = (RecyclerView) rootView
				.findViewById(R.id.fac_recycler_view_list);
	}

	/*
	 * Loads the section titles and the facility lists
	 */
	public final void loadData() {
		addTabTitles();
		loadFavourites();
		loadAllFacilities();
		// The permission check runs last, so when it loads nearby places at once they are in place
		// before the caller's setupRecyclerView.
		checkLocationPermission();
	}

	/*
	 * Implement onCreateOptionsMenu to add option item in actionbar. Implements
	 * onOptionsItemSelected to handle user selection
	 */

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clears items left by other screens before this screen's menu is inflated.
		menu.clear();
		menu.removeItem(R.id.action_ListView);
		// Inflate the menu; this adds items to the action bar if it is present.
		getActivity().getMenuInflater().inflate(R.menu.listview_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fac_home_layout, container,
				false);
		setHasOptionsMenu(true);
		getActivity().invalidateOptionsMenu();
		context = getActivity();
		Analytics.getInstance().logScreenEvent(context, "Facilities");

		Bundle bundle = getArguments();

		((AppCompatActivity) getActivity()).getSupportActionBar().show();
		dataManager = DataServiceFacade.getInstance(context);
		initUI(rootView);

		// Starts download of favourite facilities if needed
		if (null != bundle) {
			if (AppUtils.needDownload(207, context)
					&& !bundle.getBoolean("non_user")) {
				checkFavouritesDownload();
			} else {
				loadData();
				setupRecyclerView();
			}
		}
		backStackListener = new FragmentManager.OnBackStackChangedListener() {
					@Override
					public void onBackStackChanged() {
					}
				};
		// The listener is removed in onDestroyView, so it is not left on the activity's fragment
		// manager after the view is gone.
		getActivity().getSupportFragmentManager().addOnBackStackChangedListener(
				backStackListener);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		if (null != backStackListener && null != getActivity()) {
			getActivity().getSupportFragmentManager()
					.removeOnBackStackChangedListener(backStackListener);
			backStackListener = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		final SessionManager2 sessionManager = new SessionManager2();
		if (sessionManager.isSessionActive(context)) {
			Logger.info("GoogleAnalytics : NON-member visiting locate a facility");
		} else {
			Logger.info("GoogleAnalytics : member visiting locate a facility");
		}
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);
	}

	/*
	 * Broadcast end event which registered before favourite facility download
	 */
	@Override
	public void onDBEventComplete(boolean isSuccess) {

		// The overlay is closed on every call, even when the result was already handled.
		activity.finishActivity(0);
		if (!dbEventHandled) {

			// On favourite facility download failure an alert dialog is shown
			if (isSuccess) {
				dataManager.unRegisterBroadcastEvents(context);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// After a successful download, the favourites flag is raised before
						// reloading, so the rebuilt list reflects the new data.
						AppState.getInstance().favFacilityFlag = true;
						loadData();
						setupRecyclerView();
					}
				});
			} else {
				dataManager.unRegisterBroadcastEvents(context);
				handler.post(new Runnable() {
					@Override
					public void run() {
						PreferenceStore store = PreferenceStore
								.getInstance(context,
										"authcodePref");
						// A stored session timeout is read and then cleared, so its error dialog
						// appears once; its OK button signs the user off. Any other failure offers
						// a retry.
						if (store.getBoolean(
								"isSessionTimeOut", false)) {
							store.putBoolean(
									"isSessionTimeOut", false,
									false);
							final KPError error = new ErrorMapper()
									.getErrorDetails(
											125);
							dialog = new AlertDialogWrapper(context,
									error.getTitle(), error.getMessage(),
									getString(R.string.ok_text),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											dataManager
													.signOff(getActivity());
										}
									}, null, null);
							if (null != dialog && !dialog.isShowing()) {
								dialog.showDialog();
							}
						} else {
							showRetryDialog();
						}
					}
				});
			}
			dbEventHandled = true;
		}
	}

	@Override
	public void onItemClick(RecyclerView.ViewHolder viewHolder, int section,
			int lastSelectedPosition) {

		FragmentTransaction transaction = getActivity().getSupportFragmentManager()
				.beginTransaction();
		Bundle bundle = new Bundle();
		// The section index picks the list matching the tapped section. Any index outside 0 to 2
		// leaves "facid" and "facfav" unset.
		if (section == 0) {
			bundle.putString("facid",
					favourites.get(lastSelectedPosition).getFacID());
			bundle.putString("facfav",
					favourites.get(lastSelectedPosition).getFacFavourite());
		} else if (section == 1) {
			bundle.putString("facid",
					nearbyPlaces.get(lastSelectedPosition).getFacId());
			// Nearby entries carry no favourite value, so it is looked up by id in the
			// all-facilities list.
			bundle.putString("facfav", findFacFavourite(
					nearbyPlaces.get(lastSelectedPosition).getFacId()));
		} else if (section == 2) {
			bundle.putString("facid",
					allFacilities.get(lastSelectedPosition).getFacID());
			bundle.putString("facfav",
					allFacilities.get(lastSelectedPosition).getFacFavourite());
		}
		// Open Facility Details page

		Fragment fragment = new FacilityDetailFragment();
		fragment.setArguments(bundle);
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			// Added to the back stack, so back returns to this list.
			transaction.replace(R.id.fragment_container, fragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	/**
	 * Scans allFacilities in order and returns the favourite value of the first entry whose id
	 * equals facId, or null when none matches.
	 */
	private String findFacFavourite(String facId) {
		for (FacList fac : allFacilities) {
			if (null != fac.getFacID() && fac.getFacID().equals(facId)) {
				return fac.getFacFavourite();
			}
		}
		return null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Bundle bndle = null;
		bndle = new Bundle();
		bndle.putInt("loaddata", 1);
		int id = item.getItemId();
		if (id == R.id.action_MapView) {
			boolean isNetworkAvailable = AppUtils
					.checkNetworkAvailablity(context);
			if (!isNetworkAvailable) {
				return true;
			}else{
				getActivity().getSupportFragmentManager().popBackStack();
			}
		}
		return true;
	}

	public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean isGranted) {
		// Unregisters this fragment from permission callbacks before showing the denial dialog.
		AppState.getInstance().currentFragment = null;
		String permDeniedMessage = PermissionUtils.permissionDeniedMessage(
				requestCode, context);
		PermissionUtils.permissionDeniedDailogueForNeverAskAgain(context,
				permDeniedMessage);
	}

	public void onPermissionReceived(int requestCode, boolean isGranted) {
		AppState.getInstance().currentFragment = null;
		if (isGranted) {
			// Only nearby places are reloaded, and the adapter is rebuilt so that the new list
			// object is shown.
			loadNearbyPlaces();
			setupRecyclerView();
		} else {
			String permDeniedMessage = PermissionUtils.permissionDeniedMessage(
					requestCode, context);
			PermissionUtils.permissionDeniedDailogue(context,
					permDeniedMessage);
		}
	}

	@Override
	public void updateMaxProgress(int value) {

	}
}

/*
 * Shows facilities on an embedded MapView in one of three modes read from the "loaddata" argument,
 * and lets the user tap a marker to see its distance, name and address in a bottom sheet, open its
 * details, or get directions in the maps app. onCreateView inflates the layout and passes
 * lifecycle calls to the MapView. It either starts a favorites download on a worker thread behind
 * an overlay activity, or goes straight to initMapAndLoad. initMapAndLoad requests the map
 * asynchronously and loads the list for the mode; once the map exists, setupMapListeners draws
 * markers and moves the camera. The last tapped marker lives in fields here and in the AppState
 * singleton, which onActivityCreated reads back into the sheet.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import analytics.Analytics;
import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.LocationTracker;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.utilities.LocationHandlerNetworkOrGPS;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Map view of Facilities
 */
public class FacilitiesMapFragment extends Fragment implements GoogleMap.OnMarkerClickListener, DataServiceFacade.DbEventListener,
		GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener, GoogleMap.OnInfoWindowClickListener, View.OnClickListener,
		OnMapReadyCallback {

	/**
	 * MapView does not follow the fragment lifecycle by itself, so onCreate, onResume, onPause,
	 * onLowMemory, onSaveInstanceState and onDestroy are forwarded to it from the matching
	 * fragment callbacks.
	 */
	public MapView						mapView;
	/**
	 * Null until onMapReady runs and set back to null in onDestroyView; initMapAndLoad requests a
	 * new map whenever it is null, and drawMarkers and setupMapListeners do nothing while it is
	 * null.
	 */
	public GoogleMap					googleMap;
	public FragmentTransaction			transaction;
	public FragmentManager				fragmentManager;

	/**
	 * Read from the "loaddata" argument: 1 loads all facilities, 2 loads favorites, 3 loads one
	 * area by "groupid"; it stays 0 when the argument is absent, and then no list is loaded.
	 */
	public int							mode;
	/**
	 * Filled in modes 1 and 3; its items carry a numeric favorite code and the facility ID that
	 * becomes each marker's snippet.
	 */
	public List<FacilityMapData>			facilities;
	/**
	 * Filled only in mode 2; drawMarkers and onInfoWindowClick read it instead of facilities in
	 * that mode.
	 */
	public List<FavoriteMapData>			favoriteFacilities;
	public Bundle						arguments;
	public Context						context;
	public DataServiceFacade				facilityManager;
	public Location						userLocation;
	/**
	 * Refreshed by checkLocationAndNetwork and computeDistanceText; openDirections reads it only
	 * after checkLocationAndNetwork has confirmed it is non-null.
	 */
	public Location						currentLocation						= null;
	/**
	 * Created in startDownloadOrLoad, so it is bound to the thread that started the download;
	 * onDBEventComplete posts its UI work through it so that work runs on that thread.
	 */
	public Handler						handler;
	public Fragment						currentFragment;
	/**
	 * Cleared when a download starts and set after the first completion callback, so a repeated
	 * callback for the same download is ignored.
	 */
	public boolean						dbEventHandled;
	/**
	 * Key under which the MapView's own state bundle is nested inside the fragment's saved state.
	 */
	private static final String			MAPVIEW_STATE						= "mapViewSaveState";
	/**
	 * Set from the tapped marker; when both coordinates are still 0, openDirections routes by the
	 * facility address instead.
	 */
	public double						destLatitude;
	public double						destLongitude;
	/**
	 * Grows on every drawMarkers pass; in modes 1 and 3 a facility's options are added only when
	 * it lies within 25 miles of the user location.
	 */
	public List<MarkerOptions>			markerOptions						= new ArrayList<MarkerOptions>();
	public AlertDialogWrapper			alertDialog;
	public LocationTracker				locationUtil;
	public BottomSheetBehavior			bottomSheet;

	public TextView						distanceView;
	public TextView						facilityNameView;
	public TextView						facilityAddressView;
	public FloatingActionButton			directionsFab;
	public View							rootView;
	/**
	 * Kept so onDBEventComplete can close the overlay activity that startDownloadOrLoad launched
	 * with request code 0.
	 */
	public Activity						activity;
	/**
	 * Selection state from the last marker tap, written by selectMarker and read by openDirections
	 * and openFacilityDetail; facilityId is the marker snippet.
	 */
	public String						distanceText;
	public String						facilityName;
	public String						facilityAddress;
	public String						facilityId;




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// Uses the host activity's fragment manager, so the detail and list fragments replace this
		// one in the shared fragment_container.
		fragmentManager = getActivity().getSupportFragmentManager();
		facilityManager = DataServiceFacade.getInstance(context);
		setHasOptionsMenu(true);
		Analytics.getInstance().logScreenEvent(context, "Map");

		// A view kept from an earlier onCreateView is detached from its old parent before a fresh
		// layout is inflated into rootView.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		rootView = inflater.inflate(org.kp.tpmg.preventivecare.R.layout.fragment_fac_map_fragment_new, container, false);
		mapView = (MapView) rootView.findViewById(org.kp.tpmg.preventivecare.R.id.mapView);
		Bundle mapViewSaveState = null;
		if (savedInstanceState != null) {
			mapViewSaveState = savedInstanceState.getBundle(MAPVIEW_STATE);
		}
		// The MapView gets only its own nested bundle, which onSaveInstanceState stored under
		// MAPVIEW_STATE; it is null on first creation.
		mapView.onCreate(mapViewSaveState);
		mapView.onResume();

		try {
			// Lets the maps factories, such as BitmapDescriptorFactory, be used before a map
			// instance exists; a failure is only logged and creation continues.
			MapsInitializer.initialize(getActivity().getApplicationContext());
		} catch (Exception e) {
			Logger.exception("Execption while loading the map : "+e.getMessage());

		}

		arguments = this.getArguments();
		// With no arguments nothing is loaded here; onStart still calls initMapAndLoad afterwards.
		// If AppUtils.needDownload(207) is true and "non_user" is false, a connected device
		// downloads first; with no network only an alert is shown. Every other case loads at once.
		if (arguments != null) {

			if (AppUtils.needDownload(207, this.context)) {
				if (!arguments.getBoolean("non_user")) {

					if (AppUtils.isNetworkAvailable(this.getActivity())) {
						startDownloadOrLoad();
					} else {
						alertDialog = new AlertDialogWrapper(context, context.getString(org.kp.tpmg.preventivecare.R.string.data_unavailable_title), context
								.getString(org.kp.tpmg.preventivecare.R.string.alert_network_error), context
								.getString(org.kp.tpmg.preventivecare.R.string.ok_text), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Pressing OK does not retry; it only raises refreshFavorites when
								// needDownload(207) is still true.
								if (AppUtils.needDownload(207, context)) {
									AppState.getInstance().refreshFavorites = true;
								}
							}
						}, null, null);
						alertDialog.showDialog();
					}

				} else {
					initMapAndLoad();
				}
			} else {
				initMapAndLoad();
			}
		}

		// Must run on every creation, because onResume, onMapReady and selectMarker all use the
		// bottom sheet and text views it binds.
		initUI();
		return rootView;
	}

	/**
	 * Check whether the favorite facilities download is required or not. Show the popup if the favorite facilities data is not downloaded
	 */
	public final void startDownloadOrLoad() {
		// A new download may report completion once again, and the handler is created here so
		// later posts return to this calling thread.
		dbEventHandled = false;
		handler = new Handler();
		AppState.getInstance().refreshFavorites = false;
		// The download runs only when the AppState flag is set, which openFavoritesList and the
		// retry button in showErrorDialog do; otherwise local data is shown at once.
		if (AppState.getInstance().ismDownloadFavFacitlity()) {
			if (AppUtils.isNetworkAvailable(getActivity())) {
				activity = getActivity();
				// The overlay activity is started with request code 0 and closed by
				// onDBEventComplete through finishActivity(0).
				activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class), 0);

				new Thread(new Runnable() {

					@Override
					public void run() {
						// Registration happens on the same worker thread just before the download
						// starts, and onDBEventComplete undoes it; this fragment is passed as the
						// listener.
						facilityManager.registerDownloadEvent(context);
						facilityManager.downloadFavoriteFacilities(context, FacilitiesMapFragment.this);
					}
				}).start();
			} else {
				alertDialog = new AlertDialogWrapper(context, context.getString(org.kp.tpmg.preventivecare.R.string.data_unavailable_title), context
						.getString(org.kp.tpmg.preventivecare.R.string.alert_network_error), context.getString(org.kp.tpmg.preventivecare.R.string.ok_text),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (AppUtils.needDownload(207, context)) {
									AppState.getInstance().refreshFavorites = true;

								}

							}
						}, null, null);
				alertDialog.showDialog();
			}
		} else {
			initMapAndLoad();
		}
		// The flag is cleared on every path, so a later call skips the download until something
		// sets the flag again.
		AppState.getInstance().setmDownloadFavFacitlity(false);
	}

	/**
	 * Download complete call back. Reloads the map on success, otherwise shows an error.
	 */
	@Override
	public void onDBEventComplete(final boolean status) {

		// The overlay is closed on every callback, even a repeat that dbEventHandled then ignores.
		activity.finishActivity(0);
		if (!dbEventHandled) {

			// On success the map reloads with refreshFavorites raised. On failure, the
			// "isSessionTimeOut" flag in the "authcodePref" store chooses between the sign-off
			// alert and the retry dialog.
			if (status) {
				facilityManager.unRegisterBroadcastEvents(context);
				handler.post(new Runnable() {
					@Override
					public void run() {
						AppState.getInstance().refreshFavorites = true;
						initMapAndLoad();
					}
				});
			} else {
				facilityManager.unRegisterBroadcastEvents(context);
				handler.post(new Runnable() {
					@Override
					public void run() {
						PreferenceStore pref = PreferenceStore.getInstance(context, "authcodePref");
						if (pref.getBoolean("isSessionTimeOut", false)) {
							handleSessionTimeout(pref);
						} else {
							showErrorDialog();
						}
					}

				});

			}

			dbEventHandled = true;
		}

	}

	/**
	 * Check and validate the location. Show the popup if location or network is not available
	 */
	public final boolean checkLocationAndNetwork() {
		String errTitle = null;
		String errMsg = null;
		// locationUtil is assigned in onResume, so this method must only be called after the
		// fragment has resumed.
		currentLocation = locationUtil.getCurrentLocation();
		// Location is checked before network, so when both are missing only the location alert
		// appears and the result is false.
		if (currentLocation == null) {
			errTitle = getString(org.kp.tpmg.preventivecare.R.string.location_unavailable);
			errMsg = getString(org.kp.tpmg.preventivecare.R.string.location_unavailable_alert_msg);

			alertDialog = new AlertDialogWrapper(context, errTitle, errMsg, context.getString(org.kp.tpmg.preventivecare.R.string.ok_text), okClickListener, null, null);
			alertDialog.showDialog();
			return false;
		} else {

			boolean isNetworkAvailable = AppUtils.isNetworkAvailable(context);
			if (!isNetworkAvailable) {
				errTitle = getString(org.kp.tpmg.preventivecare.R.string.data_unavailable_title);
				errMsg = getString(org.kp.tpmg.preventivecare.R.string.alert_network_error);

				alertDialog = new AlertDialogWrapper(context, errTitle, errMsg, context.getString(org.kp.tpmg.preventivecare.R.string.ok_text), okClickListener, null, null);
				alertDialog.showDialog();
			}
			// true only when a location exists and the network is up; each false result has
			// already shown one alert.
			return isNetworkAvailable;
		}

	}

	/**
	 * Shared by the location and network alerts; it only dismisses the dialog.
	 */
	public final DialogInterface.OnClickListener	okClickListener	= new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									};

	/**
	 * Show the details of the facilities when user clicks Details button on map
	 */
	public final void openFacilityDetail() {
		// Builds the detail screen from facilityId, the snippet of the last marker tapped through
		// selectMarker.
		FragmentTransaction detailTransaction = fragmentManager.beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putString("facid", facilityId);
		currentFragment = new FacilityDetailFragment();
		currentFragment.setArguments(bundle);

		// A fragment created just above reports not added, so the add branch runs. It stacks the
		// detail screen over the map, and Back returns to the map.
		if (currentFragment.isAdded()) {
			detailTransaction.show(currentFragment);
			detailTransaction.addToBackStack(null);
		} else {
			detailTransaction.add(org.kp.tpmg.preventivecare.R.id.fragment_container, currentFragment);
			detailTransaction.addToBackStack(null);
			detailTransaction.commit();
		}
	}

	public final void openFavoritesList() {
		// Raises the AppState download flag that startDownloadOrLoad checks, then hands this
		// fragment's own arguments to the list screen.
		AppState.getInstance().setmDownloadFavFacitlity(true);

		currentFragment = new FacilitiesFragment();
		currentFragment.setArguments(arguments);

		if (currentFragment.isAdded()) {
			transaction.show(currentFragment);
		} else {
			// Replacing with a back-stack entry lets the Map menu item in onOptionsItemSelected
			// return here through popBackStack.
			transaction = fragmentManager.beginTransaction();
			transaction.replace(org.kp.tpmg.preventivecare.R.id.fragment_container, currentFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	public final void openDirections() {
		// Returns quietly, after the check has shown its alert, when location or network is
		// missing.
		if (!checkLocationAndNetwork()) {
			return;
		}

		String mapQuery;

		if (null == facilities || facilities.isEmpty()) {
			return;
		}

		// Both coordinates at 0 mean no marker has been picked. The start point is then the
		// reverse-geocoded address of the current location, or "lat,long" if none is found, and
		// the end is the encoded facility address. Example with a picked marker: current
		// 37.5,-122.0 and marker 37.8,-122.3 give saddr=37.5,-122.0&daddr=37.8,-122.3.
		if (0d == destLatitude && 0d == destLongitude) {
			String currentAddress = AppUtils.getAddresses(context, currentLocation.getLatitude(), currentLocation.getLongitude());
			if (!AppUtils.isEmpty(currentAddress)) {
				mapQuery = new StringBuffer("https://maps.google.com/maps?saddr=").append(Uri.encode(currentAddress)).append("&daddr=").append(Uri.encode(AppUtils.handleStrNull(facilityAddress))).toString();
			} else {
				mapQuery = new StringBuffer("https://maps.google.com/maps?saddr=").append(currentLocation.getLatitude()).append(",").append(currentLocation.getLongitude())
						.append("&daddr=").append(Uri.encode(AppUtils.handleStrNull(facilityAddress))).toString();
			}

		} else {
			mapQuery = new StringBuffer("https://maps.google.com/maps?saddr=").append(currentLocation.getLatitude()).append(",").append(currentLocation.getLongitude())
					.append("&daddr=").append(destLatitude).append(",").append(destLongitude).toString();
		}

		launchMapsApp(mapQuery);
	}

	public final void launchMapsApp(final String queryStr) {

		// The intent names the Google Maps app component explicitly, so the URL opens in that app
		// and not in a chooser.
		Intent googleMapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(queryStr));
		googleMapsIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		try {
			// Fragment.startActivity throws IllegalStateException when the fragment is not
			// attached; the stored context is then used instead. Any other failure, such as the
			// maps app being absent, is only logged.
			startActivity(googleMapsIntent);
		} catch (IllegalStateException ise) {
			if (context != null) {
				context.startActivity(googleMapsIntent);
			}

		} catch (Exception e) {
			Logger.exception("Can't load the view");
		}
	}

	/**
	 * Initialize the bottom sheet and the facility detail views
	 */
	public final void initUI() {
		directionsFab = (FloatingActionButton) rootView.findViewById(org.kp.tpmg.preventivecare.R.id.directions_fab);
		View bottomSheetView = rootView.findViewById(org.kp.tpmg.preventivecare.R.id.bottom_sheet);
		bottomSheet = BottomSheetBehavior.from(bottomSheetView);
		// The sheet starts hidden and may be hidden again by a map tap; selectMarker expands it
		// from the hidden state.
		bottomSheet.setHideable(true);
		bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
		bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {

			}


			@Override
			public void onSlide(View bottomSheet, float slideOffset) {
				// An offset of 0 is the collapsed position, where the directions button is hidden;
				// showFacilityInfo makes it visible again.
				if (slideOffset == 0) {
					directionsFab.setVisibility(View.GONE);
				}
			}
		});
		distanceView = (TextView) rootView.findViewById(org.kp.tpmg.preventivecare.R.id.rl_distance);
		// The directions button, the distance text and the address container all route to onClick;
		// the first two open directions and the container opens details.
		directionsFab.setOnClickListener(this);
		distanceView.setOnClickListener(this);
		facilityNameView = (TextView) rootView.findViewById(org.kp.tpmg.preventivecare.R.id.rl_face_name);
		facilityAddressView = (TextView) rootView.findViewById(org.kp.tpmg.preventivecare.R.id.rl_face_address);
		LinearLayout detailContainer = (LinearLayout) rootView.findViewById(org.kp.tpmg.preventivecare.R.id.face_address_container);
		detailContainer.setOnClickListener(this);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		this.googleMap = googleMap;

		distanceView.requestLayout();

		// Old markers are removed before initMapAndLoad draws the current list, so a repeat ready
		// callback from onStart does not stack duplicates.
		this.googleMap.clear();
		initMapAndLoad();
		// Set after initMapAndLoad, these listeners replace the ones setupMapListeners registered
		// on this fragment. A marker tap goes to selectMarker and returns true, which suppresses
		// the default camera move and info window. A map tap hides the sheet.
		this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				selectMarker(marker);
				return true;
			}
		});
		this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng position) {
				bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Restores the last selection saved by selectMarker into the sheet's texts; the sheet
		// itself stays hidden as initUI left it.
		Map<String, String> locationMap = AppState.getInstance().getFacMarkerLocationDetails();
		if (locationMap != null) {
			showFacilityInfo(locationMap.get("facDistance"),
					locationMap.get("facName"), locationMap.get("facAddress"));
		}
	}

	/**
	 * Request the map if needed and load the data
	 */
	public final void initMapAndLoad() {
		// Data loads even while the map is still pending: the first call fills the lists and the
		// title, and markers are drawn when onMapReady calls this again.
		if (googleMap == null) {
			mapView.getMapAsync(this);
		}
		loadArgumentsAndData();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Logger.info("Min Marker onInfoWindowClick....." + marker.getId());
		Bundle bundle = new Bundle();
		transaction = fragmentManager.beginTransaction();
		String getFacID = null;
		String getDeptID = null;
		String getfacname;
		String getdeptid;
		String getdeptname;
		String getdeptfav;
		int facfav = 0;

		// In mode 2 a marker is matched to a favorite by its snippet, the department name, or by
		// title when there is no snippet. Favorite strings are parsed as integers, so a
		// non-numeric value throws NumberFormatException.
		if (mode == 2) {
			for (FacList fvm : favoriteFacilities) {

				if (marker.getSnippet() != null && marker.getSnippet().length() > 0) {
					if (marker.getSnippet().equals(fvm.getDeptName())) {
						getDeptID = fvm.getFacID();
						String deptfav = fvm.getDeptFavourite();
						bundle.putString("facid", getDeptID);
						getfacname = fvm.getFacName();

						bundle.putString("facname", getfacname);
						getdeptfav = fvm.getDeptFavourite();
						bundle.putString("deptfav", getdeptfav);
						getdeptid = fvm.getDeptID();
						bundle.putString("deptid", getdeptid);
						getdeptname = fvm.getDeptName();
						bundle.putString("deptname", getdeptname);
						facfav = Integer.parseInt(deptfav);
						bundle.putString("facfav", String.valueOf(facfav));
						currentFragment = new FacilityDetailFragment();
						break;
					}
				} else {
					if (marker.getTitle().equals(fvm.getFacName())) {
						getFacID = fvm.getFacID();
						String fac_fav = fvm.getFacFavourite();
						transaction = fragmentManager.beginTransaction();

						bundle.putString("facid", getFacID);
						if (fac_fav != null && fac_fav.length() > 0) {
							bundle.putString("facfav", String.valueOf(Integer.parseInt(fac_fav)));
						} else {
							bundle.putString("facfav", "0");
						}
						currentFragment = new FacilityDetailFragment();
						break;
					}
				}
			}
		} else {
			// In the other modes the marker title is matched to a facility name; with no match,
			// "facid" is null and "facfav" is "0".
			for (FacilityMapData fvm : facilities) {
				if (marker.getTitle().equals(fvm.getFacName())) {
					getFacID = fvm.getFacID();
					facfav = fvm.getFavorite();
					break;
				}
			}
			transaction = fragmentManager.beginTransaction();

			bundle.putString("facid", getFacID);
			bundle.putString("facfav", String.valueOf(facfav));
			currentFragment = new FacilityDetailFragment();
		}
		currentFragment.setArguments(bundle);

		if (currentFragment.isAdded()) {
			transaction.show(currentFragment);
		} else {
			// The detail screen replaces the map with a back-stack entry, and the markers are then
			// cleared.
			transaction.replace(org.kp.tpmg.preventivecare.R.id.fragment_container, currentFragment);
			transaction.addToBackStack(null);
			transaction.commit();
		}
		if (googleMap != null) {
			googleMap.clear();
		}

	}

	/**
	 * Load the facilities for the selected mode and set the action bar title
	 */
	public final void loadArgumentsAndData() {

		if (arguments != null) {
			// getInt returns 0 when "loaddata" is absent, which matches none of the mode branches
			// below.
			mode = arguments.getInt("loaddata");
		}
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (mode == 1) {
			facilities = facilityManager.getAllFaclityForMap(context);
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(org.kp.tpmg.preventivecare.R.string.title_facilities));
		} else if (mode == 2) {
			favoriteFacilities = facilityManager.getFavouriteFaclityForMap(context);
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(org.kp.tpmg.preventivecare.R.string.title_favorites));
		} else if (mode == 3) {
			// Mode 3 needs "groupid" to pick the area and uses "areaname" as the action bar title.
			String groupId = arguments.getString("groupid");
			String areaName = arguments.getString("areaname");
			facilities = facilityManager.getAreaFaclityForMap(context, groupId);
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(areaName);
		}
		// Runs on every load, but draws and registers listeners only once the map exists.
		setupMapListeners();

	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Fetched here on each resume; checkLocationAndNetwork relies on it being set.
		locationUtil = facilityManager.getLocationUtilInstance(context);
		// A collapsed sheet shows no directions button, matching the onSlide rule in initUI.
		if(bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED ) {
			directionsFab.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The MapView writes into a separate bundle stored under MAPVIEW_STATE, which onCreateView
		// passes back to mapView.onCreate.
		Bundle mapViewSaveState = new Bundle(outState);
		mapView.onSaveInstanceState(mapViewSaveState);
		outState.putBundle(MAPVIEW_STATE, mapViewSaveState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
		// A map is requested on every start, even when one exists; onMapReady then clears and
		// reloads again, so markers reflect data that changed while stopped.
		mapView.getMapAsync(this);
		if (googleMap != null) {
			googleMap.clear();
		}
		initMapAndLoad();
	}

	/**
	 * Redraw the markers if user select the different view
	 */
	public final void setupMapListeners() {
		// The fragment is registered for marker, info-window, drag and map clicks; onMapReady
		// later replaces the marker and map click handlers.
		if (googleMap != null) {
			googleMap.getUiSettings().setZoomControlsEnabled(false);
			drawMarkers();
			googleMap.setOnMarkerClickListener(this);
			googleMap.setOnInfoWindowClickListener(this);
			googleMap.setOnMarkerDragListener(this);
			googleMap.getUiSettings().setMapToolbarEnabled(false);

			googleMap.setOnMapClickListener(this);

			final View fragmentView = getView();
			// The camera move waits for the next layout pass so the map has a size, and the
			// listener removes itself after running once. In mode 2 the loop keeps only the last
			// favorite's position, and the camera zooms to it at level 15.
			if (mode == 2 && favoriteFacilities != null) {
				if (fragmentView != null && fragmentView.getViewTreeObserver().isAlive()) {
					fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							LatLng latlngObj = null;
							for (int i = 0; i < favoriteFacilities.size(); i++) {
								latlngObj = new LatLng(favoriteFacilities.get(i).getDblLat(), favoriteFacilities.get(i).getDblLong());
							}
							if (latlngObj != null) {
								googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngObj, 15));
							}

							fragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
					});
				}
			} else {
				if (fragmentView != null && fragmentView.getViewTreeObserver().isAlive()) {
					fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// userLocation is set by drawMarkers, which runs earlier in this
							// method. The listener removes itself after one pass, and centers on
							// the user at zoom 10 when facilities is non-empty.
							if (!facilities.isEmpty()) {

								googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
										new LatLng(userLocation.getLatitude(), userLocation.getLongitude()),
										10));

							}
							fragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

						}
					});
				}
			}
		}
	}

	/**
	 * Draw the marker on the google Map
	 */
	public final void drawMarkers() {
		if (googleMap != null) {
			LatLng latlng = null;
			MarkerOptions markerOption;
			// In mode 2 an entry with both a facility and a department name gets the department
			// name as snippet and is colored by its department favorite flag. Any other entry has
			// no snippet and is colored by its facility favorite flag. Only the string "1" gives
			// violet; anything else gives red.
			if (mode == 2) {
				if (favoriteFacilities != null) {

					for (int i = 0; i < favoriteFacilities.size(); i++) {
						String favType = favoriteFacilities.get(i).getFacName();
						String deptName = favoriteFacilities.get(i).getDeptName();

						String fov;

						if (favType.length() > 0 && deptName.length() > 0) {

							latlng = new LatLng(favoriteFacilities.get(i).getDblLat(), favoriteFacilities.get(i).getDblLong());

							fov = favoriteFacilities.get(i).getDeptFavourite();

							BitmapDescriptor icon;

							if (fov != null && !"0".equalsIgnoreCase(fov) && fov.equals("1")) {
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET);
							} else {
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
							}

							markerOption = new MarkerOptions().position(latlng).title(favoriteFacilities.get(i).getFacName()).snippet(favoriteFacilities.get(i).getDeptName())
									.icon(icon);
							googleMap.addMarker(markerOption);
							markerOptions.add(markerOption);
						} else {
							latlng = new LatLng(favoriteFacilities.get(i).getDblLat(), favoriteFacilities.get(i).getDblLong());
							fov = favoriteFacilities.get(i).getFacFavourite();
							BitmapDescriptor icon;

							if (fov != null && !"0".equalsIgnoreCase(fov) && fov.equals("1")) {
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET);
							} else {
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
							}

							markerOption = new MarkerOptions().position(latlng).title(favoriteFacilities.get(i).getFacName()).icon(icon);

							googleMap.addMarker(markerOption);
						}
						markerOptions.add(markerOption);
					}
					// The camera pans to the position of the last favorite drawn.
					if (latlng != null) {
						googleMap.animateCamera(CameraUpdateFactory.newLatLng(latlng));
					}
				}
			} else {
				// In modes 1 and 3 the favorite code picks the color: 1 violet, 2 orange, anything
				// else red. The snippet is the facility ID, which selectMarker uses to look up the
				// address.
				if (!facilities.isEmpty()) {

					for (int i = 0; i < facilities.size(); i++) {
						latlng = new LatLng(facilities.get(i).getFacLat(), facilities.get(i).getFacLong());
						int favCode = facilities.get(i).getFavorite();
						String id = facilities.get(i).getFacID();

						BitmapDescriptor icon;
						switch (favCode) {
							case 1:
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET);
								break;
							case 2:
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE);
								break;
							default:
								icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
								break;
						}

						markerOption = new MarkerOptions().position(latlng).title(facilities.get(i).getFacName()).snippet(id).icon(icon);
						googleMap.addMarker(markerOption);

						// The user location is looked up again for each facility, and a blue
						// current-location marker is added in each pass; that marker has no
						// snippet, so tapping it does not open the sheet.
						LocationHandlerNetworkOrGPS locationHandlerNetworkOrGPS = new LocationHandlerNetworkOrGPS(context);
						if (locationHandlerNetworkOrGPS.canGetLocation()) {
							userLocation = locationHandlerNetworkOrGPS.getmLocation();
						}
						// Fall back to a fixed location when none is known
						if (userLocation == null || (userLocation.getLatitude() == 0d && userLocation.getLongitude() == 0d)) {
							userLocation = new Location("user location");
							userLocation.setLatitude(37.951890);
							userLocation.setLongitude(-121.776278);
						}
						MarkerOptions currentLocMarker;
						currentLocMarker = new MarkerOptions().position(new LatLng(userLocation.getLatitude(), userLocation.getLongitude())).title("Current Location")
								.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
						googleMap.addMarker(currentLocMarker);

						Location fac_location = new Location("near by location");
						fac_location.setLatitude(facilities.get(i).getFacLat());
						fac_location.setLongitude(facilities.get(i).getFacLong());

						// meters to miles
						double distance = userLocation.distanceTo(fac_location);
						// Example: 40,000 m gives 24.85 miles, which is under 25, so the options
						// are kept; 41,000 m gives 25.48 miles and is not kept.
						distance = 0.00062137119 * distance;
						Logger.info("DISTANCE : " + distance);

						if (distance < 25.0) {
							markerOptions.add(markerOption);

						}
					}
					// Pans to the last facility drawn; with an empty list nothing is drawn and the
					// camera stays where it was.
					googleMap.animateCamera(CameraUpdateFactory.newLatLng(latlng));
				}
			}
		}

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false keeps the map's default marker handling while this fragment is the
		// registered listener.
		return false;
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	@Override
	public void updateMaxProgress(int n) {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (googleMap != null) {
			googleMap.clear();
		}
		// Clearing the reference makes initMapAndLoad request a new map after the view is
		// recreated.
		mapView.onDestroy();
		googleMap = null;
	}

	/**
	 * Display view/list menu on the map
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first leaves only the map-view menu items, whatever the host activity added.
		menu.clear();
		getActivity().getMenuInflater().inflate(org.kp.tpmg.preventivecare.R.menu.mapview_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Every item is reported handled; any item not listed, including ones the activity adds,
		// only shows a toast.
		switch (menuItem.getItemId()) {
		case org.kp.tpmg.preventivecare.R.id.action_ListView:
			openFavoritesList();
			break;
		case org.kp.tpmg.preventivecare.R.id.action_MapView:
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		default:
			Toast.makeText(context, getString(org.kp.tpmg.preventivecare.R.string.default_string), Toast.LENGTH_SHORT).show();
			break;
		}
		return true;
	}

	public final void showFacilityInfo(String distanceValue, String facilityName, String facilityAddress) {

		//Show the fab only when a distance is available.
		if(distanceValue != null) {
			directionsFab.setVisibility(View.VISIBLE);
			distanceView.requestLayout();
		}
		distanceView.setText(distanceValue);
		facilityNameView.setText(facilityName);
		facilityAddressView.setText(facilityAddress);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case org.kp.tpmg.preventivecare.R.id.directions_fab:
		case org.kp.tpmg.preventivecare.R.id.rl_distance:
			openDirections();
			break;
		case org.kp.tpmg.preventivecare.R.id.face_address_container:
			openFacilityDetail();
			break;
		}
	}

	/**
	 * Computes the distance in miles from the current location to the given point
	 * 
	 * @param facLatitude
	 *            : destination location's latitude
	 * @param facLongitude
	 *            : destination location's longitude
	 * @return the formatted distance, or an empty string if the current location is unknown
	 */
	public final String computeDistanceText(double facLatitude, double facLongitude) {

		String distanceValue = "";
		// Also replaces currentLocation, which openDirections later reads.
		LocationTracker locator = facilityManager.getLocationUtilInstance(context);
		locator.initializeLocator(context);
		currentLocation = locator.getCurrentLocation();
		if (currentLocation != null) {
			Location selectedLoc = new Location("selectedLoc");
			selectedLoc.setLatitude(facLatitude);
			selectedLoc.setLongitude(facLongitude);
			double distance = currentLocation.distanceTo(selectedLoc);

			distance = 0.00062137119 * distance;

			// Shows at most two decimals and drops trailing zeros: 3,000 m becomes 1.86411 miles
			// and prints "1.86 mi".
			DecimalFormat df = new DecimalFormat("##.##");
			distanceValue = df.format(distance) + " mi";
		}
		return distanceValue;
	}

	/**
	 * Show error dialog with retry/cancel options
	 */
	public final void showErrorDialog() {

		alertDialog = new AlertDialogWrapper(context, getString(org.kp.tpmg.preventivecare.R.string.error_title), getString(org.kp.tpmg.preventivecare.R.string.error_status_20), getString(org.kp.tpmg.preventivecare.R.string.cancel_text), new DialogInterface.OnClickListener() {
			// on clicking the cancel button
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel clears the download flag and shows whatever is stored locally.
				dialog.dismiss();
				AppState.getInstance().setmDownloadFavFacitlity(false);
				initMapAndLoad();
			}
		}, getString(org.kp.tpmg.preventivecare.R.string.btn_txt_retry), new DialogInterface.OnClickListener() {
			// on clicking the retry button
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Retry raises the flag and starts the download again only while needDownload(207)
				// still holds.
				AppState.getInstance().setmDownloadFavFacitlity(true);
				if (AppUtils.needDownload(207, context)) {
					startDownloadOrLoad();
				}
			}
		});
		if (!alertDialog.isShowing()) {
			alertDialog.showDialog();
		}

	}

	/**
	 * Handles session time out error displays status 125.
	 * 
	 * @param pref
	 *            PreferenceStore
	 */
	public final void handleSessionTimeout(PreferenceStore pref) {
		// The timeout flag is reset first, so the next failed download shows the retry dialog
		// unless a new timeout is recorded.
		pref.putBoolean("isSessionTimeOut", false, false);
		ErrorMapper errorMapper = new ErrorMapper();
		KPError error = errorMapper.getErrorDetails(125);
		alertDialog = new AlertDialogWrapper(context, error.getTitle(), error.getMessage(), getString(org.kp.tpmg.preventivecare.R.string.ok_text), new DialogInterface.OnClickListener() {

			// on clicking the ok button
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// OK signs the user off through the facade.
				facilityManager.signOff(getActivity());
			}
		}, null, null);
		if (!alertDialog.isShowing()) {
			alertDialog.showDialog();
		}
	}

	/**
	 * Displays the details of the clicked facility in the view
	 * 
	 * @param selectedMarker
	 */
	public final void selectMarker(Marker selectedMarker) {
		destLatitude = selectedMarker.getPosition().latitude;
		destLongitude = selectedMarker.getPosition().longitude;
		distanceText = computeDistanceText(destLatitude, destLongitude);
		facilityName = selectedMarker.getTitle();
		facilityId = selectedMarker.getSnippet();
		// Markers without a snippet, such as the current-location marker, update the fields but
		// leave the sheet as it is. Only the first detail record is used, with newlines stripped
		// from its address.
		if (facilityId != null) {
			FacDetails tempFacility = (FacDetails) facilityManager.getFacDetails(context, facilityId).get(0);
			facilityAddress = tempFacility.getSiteAddress().replace("\n", "");
			Logger.info("MAP ADDRESS : " + facilityAddress);
			// An expanded sheet gets new text, and a hidden one gets new text and expands; a
			// collapsed or moving sheet is left untouched.
			switch (bottomSheet.getState()) {
				case BottomSheetBehavior.STATE_EXPANDED:
					Logger.info("Inside switch STATE_EXPANDED");
					showFacilityInfo(distanceText,
							facilityName, facilityAddress);
					break;
				case BottomSheetBehavior.STATE_HIDDEN:
					Logger.info("Inside switch STATE_COLLAPSED");
					showFacilityInfo(distanceText,
							facilityName, facilityAddress);
					bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
					break;
				default:
					Logger.info("Inside switch default");
					break;
			}
		}

		Map<String, String> locationMap = new HashMap<String, String>();
		locationMap.put("facDistance", distanceText);
		locationMap.put("facName", facilityName);
		locationMap.put("facAddress", facilityAddress);

		// Saved on every tap so onActivityCreated can refill the sheet after the view is
		// recreated.
		AppState.getInstance().setFacMarkerLocationDetails(locationMap);
	}
	
	@Override
	public void onMapClick(LatLng latLng) {
		// Runs only while this fragment is the map's click listener: an expanded sheet collapses
		// and loses its directions button, and any other state is left as it is.
		switch (bottomSheet.getState()) {
			case BottomSheetBehavior.STATE_EXPANDED:
				Logger.info("Inside switch STATE_EXPANDED");
				directionsFab.setVisibility(View.GONE);
			    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
				break;
			default:
				Logger.info("Inside switch defaukt");
				break;
		}
	}
}

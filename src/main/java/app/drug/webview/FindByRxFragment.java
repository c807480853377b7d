package app.drug.webview;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.drug.rx.refill.MenuRes;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.FileUtils;
import app.common.LocationService;
import app.common.PermissionUtils;
import app.common.PharmacyUtils;
import app.database2.FacilityDatabase;
import app.database2.PrescriptionDbHelper;
import app.pharmacy.placeorder.LocationDbDownloader;
import app.pharmacy.placeorder.LocationDbListener;
import app.pharmacy.placeorder.PrescriptionByRxPresenter;
import app.storage.AuthPreferences;
import app.storage.PrescriptionRepository;
import pharmacy.view.PharmacyDetailFragment;

import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.PrescriptionsByRxNumberData;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.content.FieldCountValidations;
import org.kp.tpmg.ttg.model.content.PharmacyConfigurationsRootResponse;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.service.RxRefillConnectionService;
import org.kp.tpmg.ttg.views.ActionEditText;
import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Errors;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

/**
 * Screen for finding a prescription by Rx number, either for a listed member or for someone else
 * by MRN. It adds results to the shared cart and opens pharmacy details for pick-up.
 */
public class FindByRxFragment extends PharmacyCheckoutFragment implements AdapterView.OnItemSelectedListener,
		RxRefillConnectionService.PrescriptionApiCallback, View.OnClickListener, PrescriptionListListener, RxRefillAdapter.CartListener, RxRefillAdapter.PickUpListener, LocationDbListener {
	public RxRefillUserData primaryUser;
	public RxRefillUserData selectedUser;
	public Spinner memberSpinner;
	public List<RxRefillUserData> rxUsers;
	public RelativeLayout mrnLayout, spinnerLayout, alertLayout;
	public ActionEditText mrnEditText, rxNumberEditText;

	public TextView rxNumberLabel, rxNumberDisclaimer, errorText, mrnLabel;
	public Context context;
	public Button findButton;
	public RecyclerView prescriptionsRecyclerView;
	public PrescriptionByRxPresenter prescriptionLoader;
	public RxRefillAdapter prescriptionAdapter;
	public ShoppingCartItemsViewModel cartViewModel;
	public Menu optionsMenu;
	public Toolbar toolbar;
	public Timer addedToCartTimer;
	public PharmacyConfigurationsRootResponse pharmacyConfig;
	public String selectedPharmacyId;
	public boolean locationPermissionGranted;
	public int mrnMin, mrnMax, rxMin, rxMax;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Holds the activity rather than the passed context. onAttach runs before onCreate, so the
		// presenter below already gets a non-null value.
		this.context = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prescriptionLoader = new PrescriptionByRxPresenter(context, this);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters here. initUI creates the views that loadPharmacyConfig later fills with
		// labels and length filters.
		View rootView = inflater.inflate(LayoutIds.fragment_find_by_rx_number, container, false);
		AnalyticsTracker.getInstance().logScreenEvent(context, "Find a Prescription");
		setupToolbar(rootView);
		initUI(rootView);
		observeCartItems();
		registerRefreshReceiver();
		loadPharmacyConfig();
		return rootView;
	}

	public final void registerRefreshReceiver() {
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("REFRESH_PRESCRIPTIONS"));

	}

	/**
	 * Any "REFRESH_PRESCRIPTIONS" local broadcast received while the view exists reloads the
	 * stored Rx list.
	 */
	public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			prescriptionLoader.getFindPrescriptionByRxList();
		}
	};

	public final Observer<List<RxRefillShoppingCartItem>> cartObserver = shoppingCartItems -> {
		updateCartBadge(shoppingCartItems);
	};

	public final void observeCartItems() {
		cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
		cartViewModel.getRxRefillShoppingCartItems().observe(this, cartObserver);
	}

	public final void setupUserSpinner() {
		// Builds a new list on each call, so the extra entry below is never added to the session's
		// own user list.
		rxUsers = new ArrayList<>();
		rxUsers.addAll(PharmacySession.getInstance().getRxRefillUsersList());

		// Last entry lets the user search for someone else by MRN
		RxRefillUserData userData = new RxRefillUserData();
		// This entry has only a user name and no MRN. onItemSelected treats the last position as
		// this entry.
		userData.setUserName(getString(StringResources.find_pres_for_someone_else));
		rxUsers.add(userData);

		ArrayAdapter<RxRefillUserData> spinnerArrayAdapter = new UserSpinnerAdapter(context, LayoutIds.rx_user_spinner_item,
				0, rxUsers);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		memberSpinner.setAdapter(spinnerArrayAdapter);
	}

	public final void applyTypefaces() {
		Typeface tf = PharmacyUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");
		PharmacyUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf");

		findButton.setTypeface(tf);
		rxNumberEditText.setTypeface(tf);
		mrnEditText.setTypeface(tf);
		mrnLabel.setTypeface(tf);
		rxNumberLabel.setTypeface(tf);
		rxNumberDisclaimer.setTypeface(tf);
		errorText.setTypeface(tf);
	}

	@Override
	public void getFindPrescriptionByRxList(List<PrescriptionsByRxNumberData> responseDataList) {
		// A null or empty result does nothing, so any list already shown stays as it was.
		if (responseDataList != null && responseDataList.size() > 0) {
			prescriptionsRecyclerView.setVisibility(View.VISIBLE);
			// Re-reads the cart view model before markItemsInCart reads its current items.
			observeCartItems();
			// Must run before the adapter is built, so each row is bound with its in-cart state.
			markItemsInCart(responseDataList);
			prescriptionAdapter = new RxRefillAdapter(context, responseDataList, this,
					this);
			prescriptionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
			prescriptionsRecyclerView.setAdapter(prescriptionAdapter);

			RecyclerView.ItemAnimator prescriptionRecyclerViewitemAnimator = prescriptionsRecyclerView.getItemAnimator();
			// Change animations are off, so a rebound row updates in place instead of
			// cross-fading.
			if (prescriptionRecyclerViewitemAnimator instanceof SimpleItemAnimator) {
				((SimpleItemAnimator) prescriptionRecyclerViewitemAnimator).setSupportsChangeAnimations(false);
			}
			prescriptionsRecyclerView.setHasFixedSize(true);
			prescriptionsRecyclerView.setNestedScrollingEnabled(false);
		}
	}

	public final void initUI(View rootView) {
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
		);
		memberSpinner = (Spinner) rootView.findViewById(IdRes.member_spinner);
		mrnLayout = (RelativeLayout) rootView.findViewById(IdRes.mrn_layout);
		mrnEditText = (ActionEditText) rootView.findViewById(IdRes.mrn_editbox);
		rxNumberEditText = (ActionEditText) rootView.findViewById(IdRes.rx_number_editbox);
		rxNumberLabel = (TextView) rootView.findViewById(IdRes.rx_number_label);
		rxNumberDisclaimer = (TextView) rootView.findViewById(IdRes.rx_number_disclaimer);
		memberSpinner.setOnItemSelectedListener(this);
		// This 60dp offset is replaced by 50dp below when a user list exists.
		int convertedBottomPadding = PharmacyUtils.convertToDp(60, context);
		memberSpinner.setDropDownVerticalOffset(convertedBottomPadding);
		spinnerLayout = (RelativeLayout) rootView.findViewById(IdRes.spinner_layout);
		errorText = (TextView) rootView.findViewById(IdRes.error_txt);
		findButton = (Button) rootView.findViewById(IdRes.btn_find_pres_by_rx);
		prescriptionsRecyclerView = (RecyclerView) rootView.findViewById(IdRes.prescriptions_by_rx_recycler_view);
		alertLayout = (RelativeLayout) rootView.findViewById(IdRes.alert_layout);
		mrnEditText.addTextChangedListener(rxTextWatcher);
		rxNumberEditText.addTextChangedListener(rxTextWatcher);
		mrnLabel = (TextView) rootView.findViewById(IdRes.mrn_label);

		findButton.setOnClickListener(this);

		// The first entry of the session user list is taken as the primary user and as the initial
		// selection.
		if ((PharmacySession.getInstance().getRxRefillUsersList()) != null) {
			primaryUser = PharmacySession.getInstance().getRxRefillUsersList().get(0);
			selectedUser = PharmacySession.getInstance().getRxRefillUsersList().get(0);

			spinnerLayout.setVisibility(View.VISIBLE);
			int convertedTopPadding = PharmacyUtils.convertToDp(50, context);
			memberSpinner.setDropDownVerticalOffset(convertedTopPadding);
			setupUserSpinner();
			memberSpinner.setOnItemSelectedListener(this);
		}
		String rxSearchInstructionTxt = PharmacySession.getInstance().getContentMappingModelObj().getFindByRxFieldInstText();
		String requiredFieldText = PharmacySession.getInstance().getContentMappingModelObj().getFieldRequired();
		if (!PharmacyUtils.isEmptyString(rxSearchInstructionTxt)) {
			rxNumberDisclaimer.setText(Html.fromHtml(rxSearchInstructionTxt + "<br/>" + requiredFieldText));
		}
		applyTypefaces();
		prescriptionLoader.getFindPrescriptionByRxList();

		// Returning true consumes the touch, so the field's default handling is skipped. Focus,
		// cursor and keyboard are set here by hand.
		rxNumberEditText.setOnTouchListener((v, event) -> {
			rxNumberEditText.setCursorVisible(true);//Toggling cursor
			showSoftKeyboard(rxNumberEditText);
			return true;
		});
		mrnEditText.setOnTouchListener((v, event) -> {
			mrnEditText.setCursorVisible(true);//Toggling cursor
			showSoftKeyboard(mrnEditText);
			return true;
		});
	}

	public void showSoftKeyboard(View view) {
		if (view.requestFocus()) {
			InputMethodManager imm = (InputMethodManager)
					getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public final void setupToolbar(View rootView) {
		toolbar = (Toolbar) rootView.findViewById(IdRes.app_bar);
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(StringResources.toolbar_title_find_by_rx);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onAPIError(Errors error) {
		// View changes are posted to the UI thread whatever thread delivers the callback.
		// finishActivity(0) closes the loading screen opened with request code 0.
		FindByRxFragment.this.getActivity().runOnUiThread(() -> {
			getActivity().finishActivity(0);
			clearInputFields();
			clearFocusFields();
			// The inline error is shown for every API error, including a null one.
			errorText.setVisibility(View.VISIBLE);

			if (error != null) {
				String errorMessage = error.getDescription();
				// Only code "2016" with a non-empty description shows a dialog. Other codes are
				// only logged.
				if ("2016".equalsIgnoreCase(error.getCode())) {
					AppLogger.info("Find Prescription by Rx Failure");
					if (!PharmacyUtils.isEmptyString(errorMessage)) {
						showErrorDialog(errorMessage);
					}
				} else {
					AppLogger.info("Find Prescription by Rx Failure with " + "different than 2016");
				}
			}
		});
	}

	@Override
	public void onAPIFailure() {
		FindByRxFragment.this.getActivity().runOnUiThread(() -> {
			getActivity().finishActivity(0);
			AppLogger.info("Find Prescription by Rx Failure");
			errorText.setVisibility(View.VISIBLE);
			clearInputFields();
			clearFocusFields();

		});
	}

	@Override
	public void onAPISuccess() {
		// On success the stored list is reloaded, and the new result arrives through
		// getFindPrescriptionByRxList.
		FindByRxFragment.this.getActivity().runOnUiThread(() -> {
			AnalyticsTracker.getInstance().logEventWithoutParams(context, "rx_pharmacy_detail_success");
			getActivity().finishActivity(0);
			errorText.setVisibility(View.GONE);
			AppLogger.info("Find Prescription by Rx Success");
			prescriptionLoader.getFindPrescriptionByRxList();
			clearInputFields();
			clearFocusFields();

		});
	}

	public final void clearFocusFields() {
		rxNumberEditText.clearFocus();
		mrnEditText.clearFocus();
	}

	public final void clearInputFields() {
		rxNumberEditText.setText("");
		mrnEditText.setText("");
	}


	@Override
	public void onAddClicked(RxRefillShoppingCartItem cartItem) {
		// The MRN is compared case-insensitively with the primary user's. A null MRN, or any other
		// MRN, makes the item "proxy".
		if ((cartItem.getMrn() != null) && (cartItem.getMrn().equalsIgnoreCase(primaryUser.getMrn()))) {
			cartItem.setMemberPosition(0);
			cartItem.setUserType("primary");
		} else {
			cartItem.setUserType("proxy");
		}
		cartViewModel.addCartItem(cartItem);
		showAddedToCartAnimation();
	}

	public final void showAddedToCartAnimation() {
		// The animation flags are static in PharmacyUtils and shared across screens. The first add
		// starts the alert. Each add while it is running ends it 1000 ms after that add, so adds
		// 0.5 s apart keep it up.
		if (!PharmacyUtils.addedToCartAnimating) {
			PharmacyUtils.addedToCartAnimating = true;
			PharmacyUtils.startAddedToCartAlertAnimation(
					getActivity(),
					alertLayout
			);
		} else {
			PharmacyUtils.addedToCartAlertShown = true;
			if (addedToCartTimer == null) {
				addedToCartTimer = new Timer();
			} else {
				addedToCartTimer.cancel();
				addedToCartTimer = new Timer();
			}
			addedToCartTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Runs on the timer thread, so it checks the activity is still attached before
					// posting to the UI thread.
					if (getActivity() != null && addedToCartTimer != null) {
						getActivity().runOnUiThread(() -> {
							// Stuff that updates the UI
							PharmacyUtils.endAddedToCartAnimation(getActivity(), alertLayout);
						});
					}
				}
			}, 1000L);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.btn_find_pres_by_rx) {
			PharmacyUtils.hideKeyboard(getActivity(), rxNumberEditText);
			rxNumberEditText.setCursorVisible(false);//Toggling cursor
			mrnEditText.setCursorVisible(false);//Toggling cursor
			errorText.setVisibility(View.GONE);
			// An empty Rx number sends nothing, even when the button is enabled.
			if (!TextUtils.isEmpty(rxNumberEditText.getText().toString())) {
				// A hidden MRN field means a listed member is selected, so that member's MRN is
				// sent. Otherwise the typed MRN is sent.
				if (mrnLayout.getVisibility() == View.GONE) {
					findPrescriptionByRx(rxNumberEditText.getText().toString(), selectedUser.getMrn());
				} else {
					findPrescriptionByRx(rxNumberEditText.getText().toString(), mrnEditText.getText().toString());
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		PharmacyUtils.hideSoftKeyboard(getActivity());
		int itemId = item.getItemId();
		if (itemId == IdRes.empty_cart) {
			replaceFragment(new RefillCartFragment());
		} else if (itemId == IdRes.cart_with_badge) {
			initVelvoBexAPI();
		}
		return true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Cleared first so the cart menu items are not added twice next to items already in the
		// menu.
		menu.clear();
		inflater.inflate(MenuRes.cart_menu, menu);
		PharmacyUtils.setCartIcon(menu, cartViewModel.getRxRefillShoppingCartItems().getValue().size());
		optionsMenu = menu;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		if (menu != null) {
			updateCartBadge(cartViewModel.getRxRefillShoppingCartItems().getValue());
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The last position is always the "someone else" entry. Choosing it shows the MRN field
		// and leaves selectedUser unchanged.
		int otherOptionPosition = rxUsers.size() - 1;
		if (position == otherOptionPosition) {
			mrnLayout.setVisibility(View.VISIBLE);
		} else {
			mrnLayout.setVisibility(View.GONE);
			selectedUser = rxUsers.get(position);
		}
		PharmacyUtils.hideKeyboard(getActivity(), view);
		clearFocusFields();
		// Switching member always clears both fields. The text watcher then revalidates and
		// disables the button while they are empty.
		clearInputFields();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
		if (addedToCartTimer != null) {
			addedToCartTimer.cancel();
			addedToCartTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Tells other listeners to reload the stored Rx list
		// when the screen goes away.
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("REFRESH_PRESCRIPTIONS"));
		super.onDestroy();
	}

	@Override
	public void onPause() {
		rxNumberEditText.setCursorVisible(false);//Toggling cursor
		mrnEditText.setCursorVisible(false);//Toggling cursor
		super.onPause();
		PharmacyUtils.hideKeyboard(getActivity(), memberSpinner);
	}

	public TextWatcher rxTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			validateInputs();
		}
	};

	public final void validateInputs() {
		boolean isButtonEnabled = false;
		if (mrnLayout.getVisibility() == View.VISIBLE) {
			// Each length must lie within its inclusive range. With rxMin 7 and rxMax 9, lengths 6
			// and 10 disable the button and 7 to 9 enable it. If no config loaded, every bound
			// stays 0, so only empty fields pass.
			if (mrnEditText.getText().toString().length() < mrnMin || mrnEditText.getText().toString().length() > mrnMax
					|| rxNumberEditText.getText().toString().length() < rxMin || rxNumberEditText.getText().toString().length() > rxMax) {
				isButtonEnabled = false;
			} else {
				isButtonEnabled = true;
			}

		} else {
			if (rxNumberEditText.getText().toString().length() < rxMin || rxNumberEditText.getText().toString().length() > rxMax) {
				isButtonEnabled = false;
			} else {
				isButtonEnabled = true;
			}
		}
		findButton.setEnabled(isButtonEnabled);
		// The enabled style is a blue background with white text. The disabled style is white with
		// theme-blue text.
		findButton.setBackground(context.getDrawable(isButtonEnabled ? DrawableRes.blue_round_button_style : DrawableRes.rounded_corner_white_button));
		findButton.setTextColor(ContextCompat.getColor(context, isButtonEnabled ? ColorIds.white : ColorIds.kp_theme_blue));

	}


	@Override
	public void onPickUpLinkClicked(String pharmacyId) {
		selectedPharmacyId = pharmacyId;
		// Pharmacy details need the location database. If it is missing, it is downloaded first,
		// and onDbUpdated or onDbDownloadFail continues the navigation.
		String databaseName = AuthPreferences.getInstance(context).getLocationDbName(context, "");
		if (PrescriptionDbHelper.checkIfDbExist(context, databaseName)) {
			// Request code 110 is the only code onRequestPermissionsResult acts on. When this
			// check returns false, navigation waits for that callback.
			if (PermissionUtils.checkRuntimePermission(110,
					Manifest.permission.ACCESS_FINE_LOCATION, context)) {
				locationPermissionGranted = true;
				openPharmacyDetails(pharmacyId);
			}
		} else {
			requestLocationLookup();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Only the first result is read. Any denial clears locationPermissionGranted, which
		// openPharmacyDetails passes on.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == 110) {
				locationPermissionGranted = true;
				navigateToPharmacyDetails(selectedPharmacyId);
			}
		} else {
			if (permissions.length > 0) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0])) {
					if (requestCode == 110) {
						onPermissionDenied(requestCode);
					}
				} else {
					if (requestCode == 110) {
						onPermissionDeniedNeverAskAgain(requestCode);
					}
				}
			}
			locationPermissionGranted = false;
		}
	}

	@Override
	public void onPermissionDenied(int requestCode) {
		String errorMessage = PermissionUtils.permissionDeniedMessage(requestCode, getActivity());
		PermissionUtils.permissionDeniedDialog(getActivity(), errorMessage);
	}

	@Override
	public void onPermissionDeniedNeverAskAgain(int requestCode) {
		String errorMessage = PermissionUtils.permissionDeniedMessage(requestCode, getActivity());
		PermissionUtils.permissionDeniedDialogForNeverAskAgain(getActivity(), errorMessage);
	}


	@Override
	public void onDbUpdated() {
		closeLoadingScreen();
		navigateToPharmacyDetails(selectedPharmacyId);
	}


	@Override
	public void onDbDownloadFail() {
		String databaseName = AuthPreferences.getInstance(context).getLocationDbName(context, "");
		// The bundled database is copied only when no database exists at all. Navigation continues
		// either way.
		if (!PrescriptionDbHelper.checkIfDbExist(context, databaseName)) {
			AnalyticsTracker.getInstance().logEvent(getActivity(), "pharmacy_bundled_DB_used", "reason", "no DB downloaded");
			FacilityDatabase.getInstance(getActivity()).copyLocalDB();
		}
		closeLoadingScreen();
		navigateToPharmacyDetails(selectedPharmacyId);
	}


	/**
	 * Shows the loading screen with request code 0. Both database callbacks close it with
	 * finishActivity(0).
	 */
	private void requestLocationLookup() {
		showLoadingActivity();
		LocationDbDownloader downloader = new LocationDbDownloader();
		downloader.makekpLocationApiCall(getActivity(), this, PharmacySession.getInstance().getLocationsDBURL());
	}

	private void showLoadingActivity() {
		if (getActivity() != null) {
			getActivity().startActivityForResult(new Intent(getActivity(), RxRefillTransparentLoadingActivity.class), 0);
		}
	}

	private void closeLoadingScreen() {
		if (getActivity() != null) {
			getActivity().finishActivity(0);
		}
	}

	public final void showErrorDialog(String errorMessage) {

		String title = getActivity().getResources().getString(StringResources.rx_refill_address_error_title);
		// A null message falls back to the default address error text.
		String message = errorMessage != null ? errorMessage : getActivity().getResources().getString(StringResources.rx_refill_address_error_message);
		String positiveButtonText = getActivity().getResources().getString(StringResources.rx_refill_dialog_ok_button);
		AlertDialogHelper alertDialog = new AlertDialogHelper(getActivity(), title, message, positiveButtonText, (dialogInterface, i) -> dialogInterface.dismiss(),
				null, null);
		alertDialog.showDialog();

	}

	@Override
	public void onRemoveClicked(String itemPosition) {
		cartViewModel.removeCartItem(itemPosition);
	}

	public final void refreshPrescriptionByRx(String rxNumber) {
		// Only reached from findPrescriptionByRx when a cached entry exists. It restamps that
		// entry under the same Rx number and reloads the list.
		PharmacyDetails pharmacyData = PharmacySession.getInstance().getPrescriptionByRx(rxNumber);
		pharmacyData.setLastSearchedTimeStamp(System.currentTimeMillis());
		PharmacySession.getInstance().addPrescriptionByRx(rxNumber, pharmacyData);
		clearInputFields();
		prescriptionLoader.getFindPrescriptionByRxList();
	}

	public final void findPrescriptionByRx(String rxNumber, String mrn) {
		// The service is called only when nothing is cached for this Rx number or the cached MRN
		// differs, compared case-insensitively. Otherwise the cached entry is reused.
		if (PharmacySession.getInstance().getPrescriptionByRx(rxNumber) == null || !PharmacySession.getInstance().getPrescriptionByRx(rxNumber).getMrn().equalsIgnoreCase(mrn)) {
			getActivity().startActivityForResult(new Intent(getActivity(), RxRefillTransparentLoadingActivity.class), 0);
			RxRefillConnectionService.initGetPrescriptionListByMrnService(getContext(), rxNumber, mrn, this);
		} else {
			refreshPrescriptionByRx(rxNumber);
		}
	}

	public final void updateCartBadge(List<RxRefillShoppingCartItem> shoppingCartItems) {
		int shoppingCartItemsCount = shoppingCartItems.size();
		PharmacyUtils.setCartIcon(optionsMenu, shoppingCartItemsCount);

		// The badge is set only when the menu exists and the count is above zero. The cart icon is
		// cast to LayerDrawable.
		if (optionsMenu != null && shoppingCartItemsCount > 0) {
			MenuItem shoppingCartMenu = optionsMenu.findItem(IdRes.cart_with_badge);
			LayerDrawable icon = (LayerDrawable) shoppingCartMenu.getIcon();

			// Update LayerDrawable's BadgeDrawable
			PharmacyUtils.setBadgeCount(getActivity(), icon, String.valueOf(shoppingCartItemsCount));
		}
	}

	public void replaceFragment(Fragment fragment) {
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(AnimIds.slide_right_in, AnimIds.slide_left_out, AnimIds.slide_left_in, AnimIds.slide_right_out);
		// A newly created fragment has no tag yet, so it is added untagged.
		transaction.replace(IdRes.fragment_container, fragment, fragment.getTag());
		// Back navigation returns to this screen.
		transaction.addToBackStack(FindByRxFragment.class.getName());
		transaction.commit();
	}

	public final String formatLabel(String label, String helperText) {
		// Label "Label" and helper text "help" give "Label (help)".
		return label + " (" + helperText + ")";
	}

	public final void markItemsInCart(List<PrescriptionsByRxNumberData> prescriptionsByRxNumberList) {
		List<RxRefillShoppingCartItem> cartItems = cartViewModel.getRxRefillShoppingCartItems().getValue();
		// Every flag is reset first, so prescriptions no longer in the cart lose their mark. A
		// null Rx number is never matched.
		for (PrescriptionsByRxNumberData data : prescriptionsByRxNumberList) {
			data.setAddedToCart(false);
		}
		for (RxRefillShoppingCartItem item : cartItems) {
			for (PrescriptionsByRxNumberData data : prescriptionsByRxNumberList) {
				if ((data.getRxNumber() != null) && data.getRxNumber().equalsIgnoreCase(item.getRxNumber())) {
					data.setAddedToCart(true);
				}
			}
		}
	}

	public final void loadPharmacyConfig() {
		// If the file is empty or has no count validations, all bounds stay 0 and no length filter
		// is applied.
		String jsonString = FileUtils.getContentDataFromLocalFile(getActivity(), "PharmacyCenterConfiguration.json");
		if (!PharmacyUtils.isEmptyString(jsonString)) {
			Gson gson = new Gson();
			pharmacyConfig = gson.fromJson(jsonString, PharmacyConfigurationsRootResponse.class);

			if (pharmacyConfig != null) {
				FieldCountValidations countValidations = pharmacyConfig.getPharmacyConfigurations().getFieldCountValidations();
				if (countValidations != null) {
					// The length filter stops typing past the maximum, so only the minimum can
					// fail while typing.
					applyLengthFilter(mrnEditText, countValidations.getMrnMax());
					applyLengthFilter(rxNumberEditText, countValidations.getRxMax());
					mrnMin = countValidations.getMrnMin();
					mrnMax = countValidations.getMrnMax();
					rxMin = countValidations.getRxMin();
					rxMax = countValidations.getRxMax();
					rxNumberLabel.setText(formatLabel(getString(StringResources.rx_number_label), countValidations.getRxNumberHelperText()));
					mrnLabel.setText(formatLabel(getString(StringResources.medical_record_number), countValidations.getMrnHelperText()));
				}
			}
		}
	}

	public final void applyLengthFilter(EditText field, int length) {
		// setFilters replaces any filters the field already had.
		field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}

	public final void openPharmacyDetails(String pharmacyId) {
		PrescriptionRepository repository = PrescriptionRepository.getInstance(context);
		PharmacyLocatorObj pharmacyObj = repository.getPharmacyLocatorObject(pharmacyId);
		Fragment pharmacyDetailFragment = new PharmacyDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("pharmacyObj", pharmacyObj);
		// The permission flag is passed on, and coordinates are added only when a location is
		// actually available.
		bundle.putBoolean("isLocationServiceAvailable", locationPermissionGranted);
		LocationService locationService = new LocationService(context);
		Location location = null;
		if (locationService.canGetLocation()) {
			location = locationService.getmLocation();
		}
		if (location != null) {
			bundle.putDouble("UserLatitude", location.getLatitude());
			bundle.putDouble("UserLongitude", location.getLongitude());
		}
		pharmacyDetailFragment.setArguments(bundle);
		replaceFragment(pharmacyDetailFragment);

	}
}

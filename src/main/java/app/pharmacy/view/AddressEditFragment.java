/*
 * A fragment that shows a form for adding or editing a delivery address (street, city, state, zip)
 * and enables a Save menu item only while the required fields are filled. It sends create, update
 * or delete requests through an AddressPresenter and gets the result back through the
 * AddressListener callbacks. State choices come from a locally cached pharmacy configuration JSON
 * parsed with Gson, sorted by state name and headed by a "State" placeholder; the same
 * configuration supplies per-field length limits. On success the fragment updates the shared
 * PharmacySession address list and sends local broadcasts. A success that arrives while paused is
 * stored and replayed in onResume, while a failure records the state position to restore and shows
 * an error dialog.
 */
package app.pharmacy.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import app.resources.ColorIds;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.rx.pharmacy.main.MenuIds;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.FileUtils;
import app.common.PharmacyUtils;
import app.refill.fdb.RefillRequests;
import app.client.mobile.core.ui.AddressListener;
import app.drug.webview.PharmacyCheckoutFragment;
import app.pharmacy.presenter.AddressPresenter;

import org.kp.tpmg.ttg.model.content.FieldCountValidations;
import org.kp.tpmg.ttg.model.content.PharmacyConfigurationsRootResponse;
import org.kp.tpmg.ttg.views.ActionEditText;
import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

public class AddressEditFragment extends PharmacyCheckoutFragment implements AddressListener,View.OnClickListener{
    public Toolbar toolbar;
    public Context activityContext2;
    public ActionEditText streetInput,cityInput,zipInput;
    public RelativeLayout stateSpinnerLayout;
    /**
     * Set from the "editAddress" argument; when it is null the fragment is in create mode and
     * sends "Create" instead of "Update".
     */
    public Address editingAddress;
    public Spinner stateSpinner;
    public TextView stateText,limitDisclaimer;
    public MenuItem saveMenuItem;
    public AddressPresenter apiClient ;
    public Button deleteButton;
    /**
     * Parallel lists where index 0 is the "State" placeholder in both, so spinner position p maps
     * to stateKeys.get(p) and stateNames.get(p).
     */
    public List<String> stateNames,stateKeys;
    public PharmacyConfigurationsRootResponse pharmacyConfig;
    /**
     * Set by onAddressAPIFailure and cleared by the next spinner selection, which then restores
     * the position saved in PharmacySession.
     */
    public boolean apiFailed = false;
    /**
     * Stays -1 until the user picks a real state, because the placeholder at position 0 is never
     * recorded here.
     */
    public int lastSelectedPosition = -1;
    /**
     * False until the first onItemSelected call or a tap on the state row, so the selection
     * callback fired by setting the adapter is not treated as a user choice.
     */
    public boolean stateSpinnerOpened;
    /**
     * elapsedRealtime in milliseconds of the last Save tap that was accepted, used for the 1000 ms
     * double-tap guard.
     */
    public long lastClickTime = 0;
    /**
     * Address from the last successful API call, kept so onResume can apply it if the result
     * arrived while paused.
     */
    public Address pendingAddress ;
    public boolean paused;
    /**
     * -1 means nothing to replay; otherwise one of the ONRESUME codes below, set in
     * onAddressAPISuccess and reset to -1 in onResume after replay.
     */
    public int pendingAction = -1;
    private final int ONRESUME_DELETE = 3,ONRESUME_UPDATE = 2;
    private final int ONRESUME_CREATE = 1;

    /**
     * Starts the transparent loading activity with request code 0 so that hideLoadingActivity can
     * close it with finishActivity(0); both methods must keep the same code.
     */
    private void showLoadingActivity(){
        if(getActivity() != null) {
            Intent intentStartLoading = new Intent(getActivity(), RxRefillTransparentLoadingActivity.class);
            getActivity().startActivityForResult(intentStartLoading, 0);
        }
    }
    private void hideLoadingActivity(){
        if(getActivity() != null) {
            getActivity().finishActivity(0);
        }
    }

    /**
     * Re-runs validateUserInput on every edit of the street, city or zip field so the Save item
     * tracks the form state.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            validateUserInput();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            
        }
    };

    /**
     * Save is enabled when street, city and zip are non-blank after trimming and the state text is
     * either blank or not "State" (case-insensitive). Example: filled fields with state text
     * "State" leave Save disabled, while state text "CA" enables it. Any exception, for instance
     * saveMenuItem still being null before onCreateOptionsMenu, is logged and the method returns
     * quietly.
     */
    public final void validateUserInput(){
        try {
            if (!TextUtils.isEmpty(streetInput.getText().toString().trim())
                    && !TextUtils.isEmpty(cityInput.getText().toString().trim())
                    && !TextUtils.isEmpty(zipInput.getText().toString().trim())
                    && (TextUtils.isEmpty(stateText.getText().toString().trim())
                    || !stateText.getText().toString().equalsIgnoreCase("State"))) {
                saveMenuItem.setEnabled(true);
                setSaveTitleEnabled();
            } else {
                saveMenuItem.setEnabled(false);
                setSaveTitleDisabled();
            }
        }catch (Exception ex){
            AppLogger.info("exception in validateUserInputData "+ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the Save item never exists.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.rx_layout_add_edit_address_layout, container, false);
        // Must run first: initUI calls applyFieldCountLimits, which reads pharmacyConfig, and
        // populateStateSpinner needs stateNames.
        loadPharmacyConfig();
        setupToolbar(view);
        // Runs before populateStateSpinner and loadData because it assigns activityContext2,
        // stateSpinner and stateSpinnerLayout, which both of them use.
        initUI(view);
        populateStateSpinner();
        // Sets a new click listener on stateSpinnerLayout, replacing the onClick(this) listener
        // that initUI set.
        loadData();
        bindTypefaces(view);
        return view;
    }

    /**
     * Starts with the new-address title; initUI switches it to the edit title when arguments are
     * present. Both casts require the host to be an AppCompatActivity.
     */
    public final void setupToolbar(View view) {
        toolbar = (Toolbar)view.findViewById(IdRes.app_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(StringResources.new_address));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Applies regularFont to the labels, the state text and the inputs, and mediumFont to the
     * delete button.
     */
    public final void bindTypefaces(View view) {
        ((TextView)view.findViewById(IdRes.street_address_title)).setTypeface(regularFont);
        ((TextView)view.findViewById(IdRes.city_title)).setTypeface(regularFont);
        ((TextView)view.findViewById(IdRes.state_title)).setTypeface(regularFont);
        ((TextView)view.findViewById(IdRes.zipcode_title)).setTypeface(regularFont);
        ((TextView)view.findViewById(IdRes.tvStateList)).setTypeface(regularFont);
        ((EditText)view.findViewById(IdRes.et_street)).setTypeface(regularFont);
        ((EditText)view.findViewById(IdRes.et_city)).setTypeface(regularFont);
        ((EditText)view.findViewById(IdRes.et_zip_code)).setTypeface(regularFont);
        ((Button)view.findViewById(IdRes.button_delete)).setTypeface(mediumFont);
    }

    /**
     * Parses the cached pharmacy configuration JSON file and builds
     * the lists of allowed states, sorted by state name.
     */
    public final void loadPharmacyConfig(){
        // If the file content is empty, pharmacyConfig and both state lists stay null, and
        // populateStateSpinner then sets no adapter.
        String jsonPharmacyCenterConfig = FileUtils.getContentDataFromLocalFile(getActivity(),"PharmacyCenterConfiguration.json");
        if (!PharmacyUtils.isEmptyString(jsonPharmacyCenterConfig)) {
            Gson gson = new Gson();
            pharmacyConfig = gson.fromJson(jsonPharmacyCenterConfig, PharmacyConfigurationsRootResponse.class);
            if (pharmacyConfig != null) {
                List<Map<String, String>> statesList = pharmacyConfig.getPharmacyConfigurations().getAllowedStates();
                // Only the first map in the allowed-states list is used.
                if (!statesList.isEmpty()) {
                    Map<String, String> states = statesList.get(0);
                    Map<String, String> sortedByValue = sortByValue(states);
                    stateKeys = new ArrayList<>();
                    stateNames = new ArrayList<>();
                    // Example: {"CO":"Colorado","CA":"California"} sorts by name into keys
                    // ["State","CA","CO"] and names ["State","California","Colorado"].
                    stateKeys.add("State");
                    stateNames.add("State");
                    for (Map.Entry stateEntry:sortedByValue.entrySet()) {
                        stateKeys.add((String) stateEntry.getKey());
                        stateNames.add((String)stateEntry.getValue());
                    }
                }
            }
        }
    }

    /**
     * Also called again when the error dialog is dismissed; setting a fresh adapter triggers a
     * selection callback, which restores the saved position while apiFailed is set.
     */
    public final void populateStateSpinner(){

        if(null != stateNames && !stateNames.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activityContext2,
                    android.R.layout.simple_spinner_item, stateNames) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // The "State" placeholder at position 0 is not shown in the drop-down
                    if (position == 0) {
                        // A hidden TextView is returned for the placeholder so that "State" does
                        // not appear as a selectable drop-down row.
                        TextView tv = new TextView(getActivityContext(AddressEditFragment.this));
                        tv.setVisibility(View.GONE);
                        return tv;
                    } else
                        return super.getDropDownView(position, null, parent);
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            stateSpinner.setAdapter(adapter);
        }
    }

    /**
     * Dims the Save title by coloring the whole span alpha_white; validateUserInput pairs this
     * with setEnabled(false).
     */
    public final void setSaveTitleDisabled(){
        SpannableString textSaveTitle = new SpannableString(getResources().getString(StringResources.save));
        textSaveTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityContext2, ColorIds.alpha_white)), 0, textSaveTitle.length(), 0);
        saveMenuItem.setTitle(textSaveTitle);
    }
    /**
     * Restores the Save title to white, paired with setEnabled(true) in validateUserInput.
     */
    public final void setSaveTitleEnabled(){
        SpannableString textSaveTitle = new SpannableString(getResources().getString(StringResources.save));
        textSaveTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityContext2, ColorIds.white)), 0, textSaveTitle.length(), 0);
        saveMenuItem.setTitle(textSaveTitle);
    }

    public final void initUI(View view){
        activityContext2 = getActivity();
        streetInput = (ActionEditText)view.findViewById(IdRes.et_street);
        cityInput = (ActionEditText)view.findViewById(IdRes.et_city);
        zipInput = (ActionEditText)view.findViewById(IdRes.et_zip_code);
        stateSpinner = (Spinner)view.findViewById(IdRes.state_spinner);
        stateText = (TextView) view.findViewById(IdRes.tvStateList);
        stateSpinnerLayout = (RelativeLayout)view.findViewById(IdRes.state_spinner_layout);
        deleteButton = (Button)view.findViewById(IdRes.button_delete);
        // The delete button stays hidden unless an edited, non-preferred address is shown.
        deleteButton.setVisibility(View.GONE);
        applyFieldCountLimits();
        // Any arguments bundle means edit mode, so it must then hold an Address under
        // "editAddress" or the setText calls that follow fail.
        if(null != getArguments()){
            editingAddress = (Address)getArguments().get("editAddress");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(StringResources.edit_address_title));
            AnalyticsTracker.getInstance().logScreenEvent(activityContext2, "Edit address");
            streetInput.setText(editingAddress.getStreetAddress1());
            cityInput.setText(editingAddress.getCity());
            // Only shippable type 0 shows the stored state in black; other types leave the state
            // text unfilled in hint color, so the user has to pick a state.
            if(editingAddress.getShippableType() == 0) {
                stateText.setText(editingAddress.getState());
                stateText.setTextColor(ContextCompat.getColor(activityContext2, ColorIds.black));
            }else{
                    stateText.setTextColor(ContextCompat.getColor(activityContext2, ColorIds.hint_text_color));
            }

            zipInput.setText(String.valueOf(editingAddress.getZipCode()));
            // Preferred addresses cannot be deleted from this screen.
            if(!editingAddress.getPrefferedIn()){
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(this);
            }
        }else{
            AnalyticsTracker.getInstance().logScreenEvent(activityContext2, "Add address");
        }
        // Watchers are attached after the prefill setText calls, so prefilling does not run
        // validation before the menu exists.
        streetInput.addTextChangedListener(textWatcher);
        cityInput.addTextChangedListener(textWatcher);
        zipInput.addTextChangedListener(textWatcher);
        stateSpinnerLayout.setOnClickListener(this);
        // The presenter receives this fragment as its listener, which is how onAddressAPISuccess
        // and onAddressAPIFailure get called.
        apiClient = new AddressPresenter(activityContext2,AddressEditFragment.this);
        limitDisclaimer = (TextView)view.findViewById(IdRes.address_limit_disclaimer);
        String limitDisclaimerText = PharmacySession.getInstance().getContentMappingModelObj().getDeliveryAddressRegionLimitText();
        if(!PharmacyUtils.isEmptyString(limitDisclaimerText)) {
            // "<nl>" markers are rewritten to "<br>" so that Html.fromHtml renders line breaks.
            if (limitDisclaimerText.contains("<nl>"))
                limitDisclaimerText = limitDisclaimerText.replaceAll("<nl>", "<br>").replaceAll("</nl>", "</br>");
            limitDisclaimer.setText(Html.fromHtml(limitDisclaimerText));
        }
    }

    /**
     * Does nothing if the configuration or its field-count block is missing; the counts are cast
     * to int before being used as maximum lengths.
     */
    public final void applyFieldCountLimits() {
        FieldCountValidations fieldCountValidations;
        if (null != pharmacyConfig) {
            fieldCountValidations = pharmacyConfig.getPharmacyConfigurations().getFieldCountValidations();
            if (null != fieldCountValidations) {
                applyLengthLimit(cityInput, (int) fieldCountValidations.getCityFieldCount());
                applyLengthLimit(zipInput, (int) fieldCountValidations.getZipcodeFieldCount());
                applyLengthLimit(streetInput, (int) fieldCountValidations.getAddressLineCount());
            }
        }
    }

    /**
     * setFilters replaces the whole filter array, so any filters already set on the field are
     * dropped.
     */
    public final void applyLengthLimit(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    /**
     * to sort state values from lists
     * */
    public final Map<String, String> sortByValue(Map<String, String> unsortedMap) {
        // Sorts the entries by value with String.compareTo, which is case-sensitive; the sort is
        // stable, so equal names keep their original order, and LinkedHashMap preserves the
        // resulting order.
        List<Map.Entry<String, String>> list = new LinkedList<>(unsortedMap.entrySet());
        Collections.sort(list, (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));
        Map<String, String> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    public final void loadData(){
        // Tapping the state row opens the spinner drop-down, hides the keyboard and arms the
        // selection handler.
        stateSpinnerLayout.setOnClickListener(view -> {
            stateSpinner.performClick();
            PharmacyUtils.hideSoftKeyboard(getActivity());
            stateSpinnerOpened = true;
        });

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The first callback comes from the adapter being set, not from the user
                if(isStateSpinnerOpened(AddressEditFragment.this)) {
                    // Placeholder picks are not recorded, so lastSelectedPosition keeps the last
                    // real state chosen.
                    if (position != 0) {
                        setLastSelectedPosition(AddressEditFragment.this, position);
                    }
                    // After a failed API call, the next selection (from the adapter being reset)
                    // is replaced with the position saved in PharmacySession.
                    if (isApiFailed(AddressEditFragment.this)) {
                        setApiFailed(AddressEditFragment.this, false);
                        position = PharmacySession.getInstance().getLastSelectedPosition();
                    }
                    try {
                        if (null != getStateKeys(AddressEditFragment.this) && !getStateKeys(AddressEditFragment.this).isEmpty()) {
                            // The state text shows the key, not the name: with the example lists,
                            // picking "California" at position 1 shows "CA".
                            getStateText(AddressEditFragment.this).setText((CharSequence) getStateKeys(AddressEditFragment.this).get(position));
                        }
                        // The placeholder at position 0 is drawn in hint color; real states are
                        // drawn in black.
                        getStateText(AddressEditFragment.this).setTextColor(ContextCompat.getColor(getActivityContext(AddressEditFragment.this),(position == 0? ColorIds.hint_text_color:ColorIds.black)));
                        refreshSaveState(AddressEditFragment.this);
                    } catch (Exception e) {
                        AppLogger.exception(e.getMessage());
                    }
                }else{
                    // Only arms the flag; the first callback leaves the state text unchanged.
                    setStateSpinnerOpened(AddressEditFragment.this, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                AppLogger.info("Nothing Selected");
            }
        });
    }

    public final Address buildAddressFromForm(){
        Address address = new Address();
        address.setCity(cityInput.getText().toString());
        // A cleared field (possible before a delete, which sends only the label) gives no zip.
        // Integer.valueOf throws on non-numeric text and drops leading zeros, so "02134" becomes
        // 2134.
        address.setZipCode(zipInput.getText().toString().isEmpty() ? null : Integer.valueOf(zipInput.getText().toString()));
        address.setStreetAddress1(streetInput.getText().toString());
        // Edits keep the original label, which onAddressUpdated and onAddressDeleted match on; new
        // addresses get a label from RefillRequests.prepareLabelValueForAddressAPI.
        address.setLabel((null != editingAddress)?editingAddress.getLabel():RefillRequests.prepareLabelValueForAddressAPI());
        // Taken from the visible text, so it holds a state key, the "State" placeholder or
        // whatever initUI left there.
        address.setState(stateText.getText().toString());
        // New addresses are sent as neither preferred nor selected for order.
        address.setPrefferedIn((null != editingAddress) && editingAddress.getPrefferedIn());
        address.setSelectedForOrder((null != editingAddress) && editingAddress.isSelectedForOrder());
        return address;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(MenuIds.save_address_menu, menu);
        saveMenuItem = menu.findItem(IdRes.save_menu_item);
        // Starts dimmed, then validation enables Save at once if edit mode has already filled
        // valid fields.
        setSaveTitleDisabled();
        validateUserInput();
        saveMenuItem.setOnMenuItemClickListener(menuItem -> {
            // Mis-clicking prevention, using threshold of 1000 ms

            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return false;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            showLoadingActivity();
            // The action string must match one of the cases in onAddressAPISuccess.
            apiClient.invokeAddressAPI(buildAddressFromForm(),(null != editingAddress)?"Update":"Create");
            return true;
        });

    }

    @Override
    public void onAddressAPIFailure(String errorMessage){
        AppLogger.info("AddressData API Failed");
        hideLoadingActivity();
        // If no real state was picked (-1 or 0), the index of the edited address's state in
        // stateKeys is saved instead. Example: keys ["State","CA","CO"] with a stored state "CO"
        // save 2.
        PharmacySession.getInstance().setLastSelectedPosition((lastSelectedPosition == 0 || -1 == lastSelectedPosition)?stateKeys.indexOf(editingAddress.getState()):lastSelectedPosition);
        // Consumed by the spinner selection triggered when the error dialog's OK button
        // repopulates the spinner.
        apiFailed = true;
        showAddressErrorDialog(errorMessage);
    }

    @Override
    public void onAddressAPISuccess(String actionType,Address updated){
        AppLogger.info("AddressData API response for : "+actionType+" is success ");
        int actionCode;
        // Stored before the paused check so onResume can replay the same address.
        pendingAddress = updated;

        // Maps the action string to a code; an unknown string gives -1, so no list change is
        // applied, although the loading activity is still closed and the broadcast is still sent.
        switch (actionType){
            case "Create":          actionCode = ONRESUME_CREATE;break;
            case "Update":          actionCode = ONRESUME_UPDATE;break;
            case "Delete":          actionCode = ONRESUME_DELETE;break;
            default:                actionCode = -1;break;
        }
        // While paused, the result is kept and applied in onResume
        switch (actionCode){
            case ONRESUME_CREATE:pendingAction = ONRESUME_CREATE;if(!paused)onNewAddressAdded(updated);break;
            case ONRESUME_UPDATE:pendingAction = ONRESUME_UPDATE;if(!paused)onAddressUpdated(updated);break;
            case ONRESUME_DELETE:pendingAction = ONRESUME_DELETE;if(!paused)onAddressDeleted(updated);break;
        }
        hideLoadingActivity();
        // Update and delete pop the back stack here; create pops inside onNewAddressAdded. While
        // paused, popping is left to onResume.
        if(!paused && actionCode != ONRESUME_CREATE)
            getFragmentManager().popBackStack();
        // Sent even while paused, so listeners refresh their address lists right away.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("REFRESH_MEMBER_ADDRESSES"));
    }

    /**
     * Clears the session selection, then marks the new address as selected with shippable type 0,
     * appends it to the session list and writes that list back onto the member record.
     */
    public void onNewAddressAdded(Address address){
        PharmacySession.getInstance().resetSelection();
        address.setSelectedForOrder(true);
        address.setShippableType(0);
        PharmacySession.getInstance().getMemberAddresses().add(address);
        PharmacySession.getInstance().getDeliveryOrPickUpPharmacyDetails().
                getPharmacyDetails().getMembers().
                getUserInfoResponse().
                getMember().setAddresses(PharmacySession.getInstance().getMemberAddresses());
        // Tells listeners which address is now selected for the order.
        Intent intent = new Intent("REFRESH_ADDRESS_FOR_ORDER");
        intent.putExtra("selectedAddress",address);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        // When replayed from onResume, paused is already false, so the pop happens there.
        if(!paused)
            getFragmentManager().popBackStack();
    }

    /**
     * Finds the session address whose label matches (case-insensitive), removes it, and inserts
     * the updated one at the "addressPosition" argument if that index is at most the size after
     * removal. Example: three addresses, position 2, size 2 after removal, so the updated address
     * goes in at index 2.
     */
    public void onAddressUpdated(Address address){
        for(Address currentAddress:PharmacySession.getInstance().getMemberAddresses()) {
            AppLogger.info("---Ads info "+currentAddress.getLabel());
            if(address.getLabel().equalsIgnoreCase(currentAddress.getLabel())) {
                PharmacySession.getInstance().getMemberAddresses().remove(currentAddress);
                try {
                    if (getArguments() != null
                            && getArguments().get("addressPosition") != null
                            && (Integer)getArguments().get("addressPosition") <= PharmacySession.getInstance().getMemberAddresses().size()) {
                        PharmacySession.getInstance().resetSelection();
                        address.setShippableType(0);
                        address.setSelectedForOrder(true);
                        PharmacySession.getInstance().getMemberAddresses().add((Integer) getArguments().get("addressPosition"), address);

                        Intent intent = new Intent("REFRESH_ADDRESS_FOR_ORDER");
                        intent.putExtra("selectedAddress",address);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        // Stops the loop right after the list has been changed.
                        break;
                    }

                } catch (Exception ex) {
                    // Also covers an "addressPosition" value that is not an Integer, which fails
                    // the cast.
                    AppLogger.exception("Exception while unboxing--" + ex.getMessage());
                }
            }
        }
    }

    public void onAddressDeleted(Address address){
        for(Address currentAddress:PharmacySession.getInstance().getMemberAddresses()){
            if(address.getLabel().equalsIgnoreCase(currentAddress.getLabel())){
                // If the deleted address was selected for the order, the first preferred address
                // with a shippable state becomes the selection and the saved US mail address is
                // cleared.
                if(address.isSelectedForOrder()) {
                    for (Address validatedAddress : PharmacySession.getInstance().getMemberAddresses()) {
                        if (validatedAddress.getPrefferedIn() && PharmacyUtils.isShippable(validatedAddress.getState())) {

                            validatedAddress.setSelectedForOrder(true);
                            PharmacySession.getInstance().setSelectedAddressForUSMail(validatedAddress);
                            PharmacySession.getInstance().setSavedAddressForUSMail(null);
                            break;
                        }
                    }
                }
                // The break below stops the loop right after this removal.
                PharmacySession.getInstance().getMemberAddresses().remove(currentAddress);
                // Clears the saved and selected US mail references when they carry the deleted
                // label, so neither points at a removed address.
                if(PharmacySession.getInstance().getSavedAddressForUSMail() != null){
                    if(PharmacySession.getInstance().getSavedAddressForUSMail().getLabel().equalsIgnoreCase(address.getLabel())){
                        PharmacySession.getInstance().setSavedAddressForUSMail(null);
                    }
                }
                if(PharmacySession.getInstance().getSelectedAddressForUSMail() != null){
                    if(PharmacySession.getInstance().getSelectedAddressForUSMail().getLabel().equalsIgnoreCase(address.getLabel())){
                        PharmacySession.getInstance().setSelectedAddressForUSMail(null);
                    }
                }
                break;
            }
        }
    }

    /**
     * These static helpers take the fragment explicitly; the anonymous spinner listener uses them
     * to read and write its fields. Each setter returns the value it was given.
     */
    public static Context getActivityContext(AddressEditFragment addressFragmentObj) {
        return addressFragmentObj.activityContext2;
    }

    public static boolean isStateSpinnerOpened(AddressEditFragment addressFragmentObj) {
        return addressFragmentObj.stateSpinnerOpened;
    }

    public static boolean setStateSpinnerOpened(AddressEditFragment addressFragmentObj,boolean stateSpinnerOpened) {
        addressFragmentObj.stateSpinnerOpened = stateSpinnerOpened;
        return stateSpinnerOpened;
    }

    public static boolean isApiFailed(AddressEditFragment addressFragmentObj) {
        return addressFragmentObj.apiFailed;
    }

    public static boolean setApiFailed(AddressEditFragment addressFragmentObj,boolean apiFailed) {
        addressFragmentObj.apiFailed = apiFailed;
        return apiFailed;
    }

    public static int setLastSelectedPosition (AddressEditFragment addressFragmentObj,int lastSelectedPosition) {

        addressFragmentObj.lastSelectedPosition = lastSelectedPosition;
        return lastSelectedPosition;
    }

    public static List getStateKeys(AddressEditFragment addressFragmentObj) {
        return addressFragmentObj.stateKeys;
    }

    public static TextView getStateText(AddressEditFragment addressFragmentObj) {
        return addressFragmentObj.stateText;
    }

    public static void refreshSaveState (AddressEditFragment addressFragmentObj) {
        addressFragmentObj.validateUserInput();
    }

    /**
     * A null message falls back to the default error text; OK repopulates the spinner, which, with
     * apiFailed set, restores the saved state position.
     */
    public final void showAddressErrorDialog(String errorMessage){
        AlertDialogHelper alertDialog;
        alertDialog = new AlertDialogHelper(getActivity(), getActivity().getResources().getString(StringResources.rx_refill_address_error_title),
                (errorMessage == null)?getActivity().getResources().getString(StringResources.rx_refill_address_error_message):errorMessage,
                getActivity().getResources().getString(StringResources.rx_refill_dialog_ok_button),
                (dialog, which) -> {
                    dialog.dismiss();
                    populateStateSpinner();
                }, null, null);
        alertDialog.showDialog();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == IdRes.button_delete){
            // Delete asks for confirmation first; "Yes" shows the loader and sends the current
            // form address, whose label comes from editingAddress.
            new AlertDialogHelper(getActivity(), getActivity().getResources().getString(StringResources.delete_address_title),
                    getActivity().getResources().getString(StringResources.delete_address_body),
                    getActivity().getResources().getString(StringResources.text_yes),
                    (dialog, which) -> {
                        dialog.dismiss();
                        showLoadingActivity();
                        apiClient.invokeAddressAPI(buildAddressFromForm(),"Delete");
                    }, getActivity().getResources().getString(StringResources.text_no), (dialog, which) -> dialog.dismiss()).showDialog();
        }else if (view.getId() == IdRes.state_spinner_layout){
            // Same steps as the state-row lambda in loadData: arm the selection handler, hide the
            // keyboard and open the drop-down.
            stateSpinnerOpened = true;
            PharmacyUtils.hideSoftKeyboard(getActivity());
            stateSpinner.performClick();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // While this is true, onAddressAPISuccess only stores the result instead of changing the
        // session list or popping the fragment.
        paused = true;
    }

    @Override
    public void onResume(){
        super.onResume();
        paused = false;

        // Applies an API result that arrived while the fragment was paused
        if(-1 != pendingAction){
            paused = false;

            switch (pendingAction){
                case ONRESUME_CREATE:onNewAddressAdded(pendingAddress);break;
                case ONRESUME_UPDATE:onAddressUpdated(pendingAddress);break;
                case ONRESUME_DELETE:onAddressDeleted(pendingAddress);break;
            }
            // Create pops inside onNewAddressAdded, so only update and delete pop here.
            if(pendingAction != ONRESUME_CREATE)
                getFragmentManager().popBackStack();
            // Reset so the stored result is replayed once only.
            pendingAction = -1;
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("REFRESH_MEMBER_ADDRESSES"));
        }
    }
}

/*
 * Shows the member's saved addresses from PharmacySession as a list and lets the member pick one
 * for US mail delivery, add a new one or edit one. Addresses with a shippable state come first,
 * followed by a header entry and then the unshippable ones. Picking an address broadcasts it on
 * REFRESH_ADDRESS_FOR_ORDER and pops back, while a REFRESH_MEMBER_ADDRESSES broadcast reloads the
 * list. Adding or editing opens AddressEditFragment right away only when the pharmacy config is
 * already in a local file. Otherwise the screen shows a loading activity, fetches the config
 * through PharmacyConfigPresenter, and uses pendingEditAddress to carry the chosen address into
 * the success callback.
 */
package app.pharmacy.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.ClickGuard;
import app.common.FileUtils;
import app.common.PharmacyUtils;
import app.drug.webview.PharmacyCheckoutFragment;
import app.pharmacy.presenter.PharmacyConfigListener;
import app.pharmacy.presenter.PharmacyConfigPresenter;
import app.resources.AnimIds;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacyConstants;
import app.resources.PharmacySession;
import app.resources.StringResources;

import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;

/**
 * Fragment implementation class for saved addresses screen
 *
 */

public class SavedAddressesFragment extends PharmacyCheckoutFragment implements AddressAdapter.AddressSelectionListener, PharmacyConfigListener {

    public RecyclerView addressList;
    public TextView addNewAddressView;
    public TextView chooseAddressTitle;
    public View dividerLine;
    /**
     * The session's member address list as last read by loadAddresses; groupByShippability writes
     * shippable types onto these same objects.
     */
    public List<Address> addresses;
    public Toolbar toolbar;
    public PharmacyConfigPresenter configPresenter;
    /**
     * Address whose edit is waiting on the config fetch; null means the fetch was started to add a
     * new address, so it is set before every fetch.
     */
    public Address pendingEditAddress;

    /**
     * Registered in onCreateView and unregistered in onDestroy, so any REFRESH_MEMBER_ADDRESSES
     * broadcast in between rebuilds the list from the session.
     */
    public BroadcastReceiver addressRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadAddresses();
        }
    };


    /**
     * Starts a transparent loading activity with request code 0; dismissLoading ends it through
     * finishActivity with that same code, so both must keep using 0.
     */
    private void showLoadingActivity()
    {
        if(getActivity() != null) {
            getActivity().startActivityForResult(new Intent(getActivity(), RxRefillTransparentLoadingActivity.class), 0);
        }
    }

    private void dismissLoading() {
        // The config callback can return after the fragment is detached, when getActivity is null,
        // and nothing is done then.
        if(getActivity() != null)
            getActivity().finishActivity(0);
    }

    public final void registerAddressReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addressRefreshReceiver, new IntentFilter("REFRESH_MEMBER_ADDRESSES"));
    }

    /**
     * Counts the config as cached when the local file has non-empty content;
     * onPharmacyConfigAPISuccess writes the same file name, so after one successful fetch later
     * clicks skip the network call.
     */
    public final boolean isPharmacyConfigCached() {
        return !PharmacyUtils.isEmptyString(FileUtils.getContentDataFromLocalFile(getActivity(),  "PharmacyCenterConfiguration.json"));
    }

    /**
     * Rebuilds the list from PharmacySession; it reads views bound in initUI, so it must run after
     * initUI.
     */
    public final void loadAddresses() {
        addresses = PharmacySession.getInstance().getMemberAddresses();
        Address selectedAddress = PharmacySession.getInstance().getSelectedAddressForUSMail();
        // Only the address whose label matches the US mail selection gets flagged, ignoring case,
        // so "Home" matches "HOME" and every other address is unflagged; type 2 entries are
        // skipped, and with no selection the flags are left unchanged.
        if(selectedAddress != null) {
            for(Address address : addresses) {
                if(address.getShippableType() != 2) {
                    if(address.getLabel().equalsIgnoreCase(selectedAddress.getLabel())) {
                        address.setSelectedForOrder(true);
                    } else {
                        address.setSelectedForOrder(false);
                    }
                }
            }
        }
        // For a non-empty list, groupByShippability decides whether the title and divider are
        // visible.
        if(!addresses.isEmpty()) {
            AddressAdapter adapter = new AddressAdapter(getActivity(), groupByShippability(addresses), this);
            addressList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            addressList.setLayoutManager(linearLayoutManager);
            addressList.setAdapter(adapter);
        } else {
            // Clearing the adapter removes rows left from an earlier load when the session list is
            // now empty.
            addressList.setAdapter(null);
            chooseAddressTitle.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        // The add option disappears once the raw session count reaches
        // PharmacyConstants.retryLimit; the count excludes the header entry and includes addresses
        // dropped for a null state.
        if(addresses.size() >= PharmacyConstants.retryLimit) {
            addNewAddressView.setVisibility(View.GONE);
        } else {
            addNewAddressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the generic error message with one OK button that only dismisses the dialog.
     */
    public final void showConfigError() {
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(getActivity(), "", getString(StringResources.rx_refill_generic_error_msg),
                getString(StringResources.rx_refill_dialog_ok_button), (dialog, which) -> {
            dialog.dismiss();
        }, null, null);
        if (!alertDialogHelper.isDialogShowing()) {
            alertDialogHelper.showDialog();
        }
    }

    /**
     * Casts the host to AppCompatActivity, so this screen only works inside one.
     */
    public final void setupToolbar(View rootview) {
        toolbar = (Toolbar) rootview.findViewById(IdRes.app_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(StringResources.different_address));
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void applyTypefaces(View view) {
        ((TextView) view.findViewById(IdRes.choose_address_title)).setTypeface(regularFont);
        ((TextView) view.findViewById(IdRes.add_new_address)).setTypeface(regularFont);
    }

    /**
     * The presenter reports back to this fragment through onPharmacyConfigAPISuccess and
     * onPharmacyConfigAPIFailure.
     */
    public final void initUI(View view) {
        configPresenter = new PharmacyConfigPresenter(getActivity(), this);
        addressList = (RecyclerView) view.findViewById(IdRes.address_list_recycler_view);
        addNewAddressView = (TextView) view.findViewById(IdRes.add_new_address);
        chooseAddressTitle = (TextView)view.findViewById(IdRes.choose_address_title);
        dividerLine = (View)view.findViewById(IdRes.divider_line);

        // ClickGuard runs first to block repeated taps; clearing pendingEditAddress makes the
        // success callback open an empty edit screen instead of an earlier edit.
        addNewAddressView.setOnClickListener((view1) -> {
            ClickGuard.preventMultiClick(view1);
            if(isPharmacyConfigCached()) {
                showFragment(new AddressEditFragment());
            } else {
                pendingEditAddress = null;
                showLoadingActivity();
                configPresenter.invokePharmacyConfigAPI();
            }
        });
    }

    @Override
    public void onAddressSelected(Address selectedAddress) {
        // Marks US mail as the chosen delivery, sends the picked address as the "selectedAddress"
        // extra to whoever listens for REFRESH_ADDRESS_FOR_ORDER, then pops back to the previous
        // screen.
        Intent intent = new Intent("REFRESH_ADDRESS_FOR_ORDER");
        PharmacySession.getInstance().setDeliveryByUSMailSelected(true);
        intent.putExtra("selectedAddress", selectedAddress);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        getFragmentManager().popBackStack();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initUI binds the views and the presenter before loadAddresses needs them; the receiver
        // is registered before the first load.
        View rootview = inflater.inflate(LayoutIds.change_address_layout, container, false);
        AnalyticsTracker.getInstance().logScreenEvent(getActivity(), "Saved Addressess");
        initUI(rootview);
        setupToolbar(rootview);
        registerAddressReceiver();
        loadAddresses();
        applyTypefaces(rootview);
        return rootview;
    }

    @Override
    public void onDestroy() {
        // Pairs with registerAddressReceiver so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addressRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onEditAddressClicked(Address address, int position) {
        // With the config cached, opens the edit screen with the address and its list position as
        // arguments; otherwise stores the address and fetches the config first.
        if(isPharmacyConfigCached()) {
            Fragment fragment = new AddressEditFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("editAddress", address);
            bundle.putInt("addressPosition", position);
            fragment.setArguments(bundle);
            showFragment(fragment);
        } else {
            pendingEditAddress = address;
            showLoadingActivity();
            configPresenter.invokePharmacyConfigAPI();
        }
    }

    @Override
    public void onPharmacyConfigAPIFailure() {
        dismissLoading();
        showConfigError();
    }

    @Override
    public void onPharmacyConfigAPISuccess(String response) {
        dismissLoading();
        // A null response is handled like a failure, and nothing is written.
        if (response != null) {
            AppLogger.info("onPharmacyConfigAPISuccess Calling Address fragment " + response);
            // Stores the response under the file name isPharmacyConfigCached checks, then
            // continues to the edit screen the user asked for.
            FileUtils.openFileToWriteContent(getActivity(), FileUtils.StorageLocation.Internal, response, 0, "PharmacyCenterConfiguration.json");
            if(pendingEditAddress != null) {
                Fragment fragment = new AddressEditFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("editAddress", pendingEditAddress);
                fragment.setArguments(bundle);
                showFragment(fragment);
            } else {
                showFragment(new AddressEditFragment());
            }
        } else {
            showConfigError();
        }
    }


    /**
     * Splits addresses by PharmacyUtils.isShippable on their state, tagging them type 0 or 1, and
     * drops any address with a null state; for example [A shippable, B null state, C unshippable]
     * becomes [A, header, C]. It also sets the title and divider visibility.
     */
    public final List<Address> groupByShippability(List<Address> addresses) {
        List<Address> updatedaddresses = new ArrayList<>();
        List<Address> shippableAddresses = new ArrayList<>();
        List<Address> unShippableAddresses = new ArrayList<>();
        for(Address address : addresses) {
            if(address.getState() != null) {
                if(PharmacyUtils.isShippable(address.getState())) {
                    address.setShippableType(0);
                    shippableAddresses.add(address);
                } else {
                    address.setShippableType(1);
                    unShippableAddresses.add(address);
                }
            }
        }
        if(!shippableAddresses.isEmpty()) {
            updatedaddresses.addAll(shippableAddresses);
            chooseAddressTitle.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            chooseAddressTitle.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        if(!unShippableAddresses.isEmpty()) {
            // Header entry that separates the unshippable addresses in the list
            Address unshippableaddressheader = new Address();
            unshippableaddressheader.setShippableType(2);
            updatedaddresses.add(unshippableaddressheader);
            updatedaddresses.addAll(unShippableAddresses);
        }
        return updatedaddresses;
    }

    /**
     * Adds the new fragment on top and hides this one instead of replacing it, so this view is
     * kept and shows again when the back stack entry is popped.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(AnimIds.slide_right_in, AnimIds.slide_left_out, AnimIds.slide_left_in, AnimIds.slide_right_out);
        transaction.add(IdRes.fragment_container, fragment, fragment.getTag());
        transaction.hide(this);
        transaction.addToBackStack(SavedAddressesFragment.class.getName());
        transaction.commit();
    }
}

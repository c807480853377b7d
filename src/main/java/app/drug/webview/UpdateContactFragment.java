/*
 * Edits a contact email and three phone numbers labelled daytime, evening and mobile, prefilled
 * from PharmacySession and written back to it on save. onCreateView inflates the binding, sets up
 * the toolbar (which also records whether any contact data exists), fills the fields, and only
 * then attaches formatters and a change watcher, so prefilled text triggers no validation. Each
 * edit reruns updateSaveButtonState, which toggles both the toolbar save item and the submit
 * button. Saving builds three labelled PhoneNumber entries, replaces the session's list with them
 * and pops the back stack.
 */
package app.drug.webview;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.common.PhoneNumberFormatter;
import app.resources.ColorIds;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.IntegerRes;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.PharmacyConstants;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.analytics.AnalyticsTracker;
import app.binding.refill.ContactInfoBinding;

import androidx.appcompat.app.AppCompatActivity;

import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.ListPhoneNumbersResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.NewContactList;
import org.kp.tpmg.ttg.model.pharmacyContact.NewContactNo;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumbers;

/**
 * Fragment of update contact information screen.
 */
public class UpdateContactFragment extends Fragment implements OnFormatFailListener {

    /**
     * Set in onCreateView; every other method reads views through it, so none may run before
     * onCreateView.
     */
    public ContactInfoBinding binding;
    /**
     * Cached in onCreateView and used for resources and colours.
     */
    public FragmentActivity activity;
    /**
     * One formatter per phone field; by the code, expiryWatcher formats mPhoneField and
     * mobileWatcher formats mEmailField.
     */
    public PhoneNumberFormatter phoneWatcher;
    public PhoneNumberFormatter expiryWatcher;
    public PhoneNumberFormatter mobileWatcher;
    /**
     * True only when the session holds neither a contact detail nor a new contact; set in
     * setupToolbar and read by populateFields.
     */
    public boolean noContactData;
    /**
     * Null until onCreateOptionsMenu runs; disableSave and enableSave dereference it.
     */
    public MenuItem saveMenuItem;
    /**
     * Mirrors the save item's enabled state; the item's click listener checks it before saving.
     */
    public boolean saveDisabled;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // popBackStack is asynchronous, so the entry count does not drop inside the loop and one
        // pop is queued for each entry, clearing the whole stack.
        if (id == IdRes.close) {
            FragmentManager fragmentManager = getFragmentManager();
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                fragmentManager.popBackStack();
            }
        }
        // Returns true for every item, whether or not it is the close item.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.save_address_menu, menu);
        saveMenuItem = menu.findItem(IdRes.save_menu_item);
        // Runs only after saveMenuItem is assigned, because disableSave and enableSave use it.
        updateSaveButtonState();
        saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Clicks while disabled are consumed without saving.
                if(!saveDisabled) {
                    onUpdateContact();
                }
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.update_contact_fragment, container, false);
        binding.setUpdateContactFragment(this);
        activity = getActivity();
        // Submit starts unclickable until updateSaveButtonState enables it.
        binding.mSubmitButton.setClickable(false);
        // Without this the fragment's menu callbacks never run and the save item never appears.
        setHasOptionsMenu(true);
        binding.setRobotoRegular(PharmacyUtils.setFontStyle(activity,"Roboto-Regular.ttf"));
        // Must run before populateFields, because it computes the noContactData that
        // populateFields reads.
        setupToolbar(binding);
        populateFields();
        // Attached after prefill, so setText calls in populateFields neither format nor reach
        // updateSaveButtonState, which needs saveMenuItem.
        registerTextWatchers();
        return binding.getRoot();

    }

    public void onUpdateContact() {
        // Any non-empty phone field that is not exactly 14 characters stops the save here.
        if(!validatePhoneLengths()){
            return;
        }
        List<PhoneNumber> phoneNoList = new ArrayList<>();
        // Each pass matches one branch: pass 0 saves mFirstNameField as daytime with priority "1",
        // pass 1 mPhoneField as evening "2", pass 2 mEmailField as mobile "3". Empty fields still
        // produce entries.
        for (int i = 0; i <= 2; i++) {
            PhoneNumber phoneNumber = new PhoneNumber();
            PhoneNumbers phoneNumbers = new PhoneNumbers();
            phoneNumber.setPhoneNumber(phoneNumbers);
            if (i == 0) {
                phoneNumber.getPhoneNumber().setContactNo(binding.mFirstNameField.getText().toString());
                setPhoneNumberParts(phoneNumber,binding.mFirstNameField.getText().toString());
                phoneNumber.setLabel(PharmacyConstants.daytimeLabel);
                phoneNumber.setPriority("1");
                phoneNoList.add(phoneNumber);
            }
            if (i == 1) {
                phoneNumber.getPhoneNumber().setContactNo(binding.mPhoneField.getText().toString());
                setPhoneNumberParts(phoneNumber,binding.mPhoneField.getText().toString());
                phoneNumber.setLabel(PharmacyConstants.eveningLabel);
                phoneNumber.setPriority("2");
                phoneNoList.add(phoneNumber);
            }
            if (i == 2) {
                phoneNumber.getPhoneNumber().setContactNo(binding.mEmailField.getText().toString());
                setPhoneNumberParts(phoneNumber,binding.mEmailField.getText().toString());
                phoneNumber.setLabel(PharmacyConstants.mobileLabel);
                phoneNumber.setPriority("3");
                phoneNoList.add(phoneNumber);
            }
        }
        // The email from mLastNameField is stored only on the first (daytime) entry;
        // populateFields reads it back from index 0.
        phoneNoList.get(0).setEmail(binding.mLastNameField.getText().toString());

        // With no stored contact detail (none was fetched), the numbers start a new one.
        if (PharmacySession.getInstance().getContactDetail() == null) {
            // A fresh ContactResponse with an empty ListPhoneNumbersResponse lets the next line
            // set the numbers without a null check.
            ContactResponse contactDetail = new ContactResponse();
            contactDetail.setListPhoneNumbersResponse(new ListPhoneNumbersResponse());
            PharmacySession.getInstance().setContactDetail(contactDetail);
        }
        // Replaces the stored list outright rather than merging with it.
        PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().setPhoneNumbers(phoneNoList);
        PharmacyUtils.hideSoftKeyboard(getActivity());
        getFragmentManager().popBackStack();
    }

    public final void setPhoneNumberParts(PhoneNumber phoneNumber, String contactNo) {
        // Only 14-character values are split, by fixed positions: "(123) 456-7890" gives area
        // "123", exchange "456", subscriber "7890". Anything else, empty included, gets empty
        // parts, while the caller has already stored the raw text as the contact number.
        if(contactNo.length() == 14){
            phoneNumber.getPhoneNumber().setNumber(contactNo);
            phoneNumber.getPhoneNumber().setArea(contactNo.substring(1, 4));
            phoneNumber.getPhoneNumber().setExchange(contactNo.substring(6, 9));
            phoneNumber.getPhoneNumber().setSubscriber(contactNo.substring(10, 14));
        }else {
            phoneNumber.getPhoneNumber().setNumber("");
            phoneNumber.getPhoneNumber().setArea("");
            phoneNumber.getPhoneNumber().setExchange("");
            phoneNumber.getPhoneNumber().setSubscriber("");
        }
    }

    /**
     * The casts need the host activity to be an AppCompatActivity and binding.mRoot to be a
     * Toolbar.
     */
    public final void setupToolbar(ContactInfoBinding binding) {
        noContactData = PharmacySession.getInstance().getContactDetail() == null &&
                PharmacySession.getInstance().getNewContact() == null;
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) binding.mRoot);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(StringResources.update_contact));
        // Logged on every call, and this runs on each onCreateView.
        AnalyticsTracker.getInstance().logScreenEvent(activity, "Update contact");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeActionContentDescription(getString(StringResources.back_content_description));
    }

    /*    Method to populate the contact textviews */
    public final void populateFields() {
        String pretextContent = PharmacySession.getInstance().getContentMappingModelObj().getContactInfoPretextNote();
        String validationtextContent = PharmacySession.getInstance().getContentMappingModelObj().getContactInfoValidationText();
        // The header is set only when both content strings are non-empty, joined by an HTML line
        // break.
        if (!PharmacyUtils.isEmptyString(pretextContent) && !PharmacyUtils.isEmptyString(validationtextContent)) {
            binding.mTitleView.setText(Html.fromHtml(pretextContent + "<br>" + validationtextContent));
        }

        // The session's user email is the default; a non-empty email stored on the first entry
        // below overrides it.
        binding.mLastNameField.setText(PharmacySession.getInstance().getUserEmail());
        if (!noContactData) {
            // A non-empty stored phone list takes precedence over the new-contact list; the list
            // must be non-null, as size() runs outside the try.
            if (PharmacySession.getInstance().getContactDetail() != null && PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers().size() > 0) {
                List<PhoneNumber> phoneNumberList = PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers();
                try {

                    // Labels compare case-insensitively and empty numbers are skipped; when
                    // entries share a label the later one wins, and continue skips the remaining
                    // label checks once one matches.
                    for (PhoneNumber phoneNumbers : phoneNumberList) {
                        if (phoneNumbers.getPhoneNumber() != null) {
                            if (PharmacyConstants.daytimeLabel.equalsIgnoreCase(phoneNumbers.getLabel()) && !TextUtils.isEmpty(phoneNumbers.getPhoneNumber().getContactNo())) {
                                binding.mFirstNameField.setText(phoneNumbers.getPhoneNumber().getContactNo());
                                continue;
                            }
                            if (PharmacyConstants.eveningLabel.equalsIgnoreCase(phoneNumbers.getLabel()) && !TextUtils.isEmpty(phoneNumbers.getPhoneNumber().getContactNo())) {
                                binding.mPhoneField.setText(phoneNumbers.getPhoneNumber().getContactNo());
                                continue;
                            }
                            // The mobile field accepts either mobileLabel or mobileChannel here.
                            if ((PharmacyConstants.mobileLabel.equalsIgnoreCase(phoneNumbers.getLabel()) ||
                                    PharmacyConstants.mobileChannel.equalsIgnoreCase(phoneNumbers.getLabel())) && !TextUtils.isEmpty(phoneNumbers.getPhoneNumber().getContactNo())) {
                                binding.mEmailField.setText(phoneNumbers.getPhoneNumber().getContactNo());
                            }
                        }
                    }
                    if (!PharmacyUtils.isEmptyString(phoneNumberList.get(0).getEmail())) {
                        binding.mLastNameField.setText(phoneNumberList.get(0).getEmail());
                    }
                } catch (Exception ex) {
                    // Any exception is logged and prefill stops, leaving fields already set as
                    // they are.
                    AppLogger.exception(ex.getMessage());
                }
            } else if (PharmacySession.getInstance().getNewContact() != null) {
                List<NewContactList> contactList = PharmacySession.getInstance().getNewContact();
                // Only the first NewContactList element is read.
                List<NewContactNo> conatctNoList = contactList.get(0).getContactNo();
                for (NewContactNo no : conatctNoList) {
                    if (no.getLabel().equalsIgnoreCase(PharmacyConstants.daytimeLabel)) {
                        binding.mFirstNameField.setText(no.getContactNO());
                    }
                    if (no.getLabel().equalsIgnoreCase(PharmacyConstants.eveningLabel)) {
                        binding.mPhoneField.setText(no.getContactNO());
                    }
                    // This path recognises only mobileChannel for the mobile field, unlike the
                    // stored-list path.
                    if (no.getLabel().equalsIgnoreCase(PharmacyConstants.mobileChannel)) {
                        binding.mEmailField.setText(no.getContactNO());
                    }
                }
                if (!PharmacyUtils.isEmptyString(contactList.get(0).getEmailId())) {
                    binding.mLastNameField.setText(contactList.get(0).getEmailId());
                }
            }
        }
    }

    @Override
    public void onformatFail() {
        // Called back by a PhoneNumberFormatter, which each field's formatter receives as its
        // listener; attaches a new formatter to mEmailField and keeps it in mobileWatcher.
        mobileWatcher = new PhoneNumberFormatter(new WeakReference<>(binding.mEmailField), this);
        binding.mEmailField.addTextChangedListener(mobileWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each text change in any of the four fields.
            updateSaveButtonState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public final void updateSaveButtonState() {

        // && binds tighter than ||, so save is disabled when the email is invalid or when none of
        // the three phone fields is at its configured maximum length; a valid email with one
        // full-length phone passes this test.
        if (!PharmacyUtils.isValidEmail(binding.mLastNameField.getText().toString()) ||
                binding.mFirstNameField.getText().toString().length() != activity.getResources().getInteger(IntegerRes.contact_day_time_max_length) &&
                        binding.mPhoneField.getText().toString().length() != activity.getResources().getInteger(IntegerRes.contact_evng_time_max_length) &&
                        binding.mEmailField.getText().toString().length() != activity.getResources().getInteger(IntegerRes.contact_mobile_max_length)) {
            disableSave();
            binding.mSubmitButton.setClickable(false);
            binding.mSubmitButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.delivery_pickup_white_button));
            binding.mSubmitButton.setTextColor(ContextCompat.getColor(activity, ColorIds.kp_theme_blue));

        } else {
            // An early return here leaves the save item and submit clickability in their previous
            // state, while validatePhoneLengths has already restyled the button white.
            if(!validatePhoneLengths())
                return;
            enableSave();
            binding.mSubmitButton.setClickable(true);
            binding.mSubmitButton.setBackground(ContextCompat.getDrawable(getActivity(), DrawableRes.delivery_pickup_blue_button));
            binding.mSubmitButton.setTextColor(ContextCompat.getColor(getActivity(), ColorIds.white));
        }
    }

    /**
     * Each phone field must be empty or exactly 14 characters; checks run daytime, evening,
     * mobile, and the first failure restyles the submit button and returns false.
     */
    public final boolean validatePhoneLengths() {
        if(binding.mFirstNameField.getText().toString().length()>0 && binding.mFirstNameField.getText().toString().length()!=14){
            binding.mSubmitButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.delivery_pickup_white_button));
            binding.mSubmitButton.setTextColor(ContextCompat.getColor(activity, ColorIds.kp_theme_blue));
            return false;
        }else if(binding.mPhoneField.getText().toString().length()>0 && binding.mPhoneField.getText().toString().length()!=14){
            binding.mSubmitButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.delivery_pickup_white_button));
            binding.mSubmitButton.setTextColor(ContextCompat.getColor(activity, ColorIds.kp_theme_blue));
            return false;
        }else if(binding.mEmailField.getText().toString().length()>0 && binding.mEmailField.getText().toString().length()!=14){
            binding.mSubmitButton.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes.delivery_pickup_white_button));
            binding.mSubmitButton.setTextColor(ContextCompat.getColor(activity, ColorIds.kp_theme_blue));
            return false;
        }
        return true;
    }

    public final void disableSave() {
        // The flag is set first; the title is recoloured through a span so the disabled look comes
        // from alpha_white.
        saveDisabled = true;
        SpannableString spanString = new SpannableString(getResources().getString(StringResources.save));
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.alpha_white)), 0, spanString.length(), 0);
        saveMenuItem.setTitle(spanString);
        saveMenuItem.setEnabled(false);
    }


    public final void enableSave() {
        // Reverses disableSave: enables the item, clears the flag and recolours the title white.
        saveMenuItem.setEnabled(true);
        saveDisabled = false;
        SpannableString spanString = new SpannableString(getResources().getString(StringResources.save));
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.white)), 0, spanString.length(), 0);
        saveMenuItem.setTitle(spanString);
    }

    public final void registerTextWatchers() {
        // Each phone field gets its own formatter, given this fragment as its listener, and
        // registered ahead of textWatcher on the same field.
        phoneWatcher = new PhoneNumberFormatter(new WeakReference<>(binding.mFirstNameField), this);
        expiryWatcher = new PhoneNumberFormatter(new WeakReference<>(binding.mPhoneField), this);
        mobileWatcher = new PhoneNumberFormatter(new WeakReference<>(binding.mEmailField), this);
        binding.mFirstNameField.addTextChangedListener(phoneWatcher);
        binding.mPhoneField.addTextChangedListener(expiryWatcher);
        binding.mEmailField.addTextChangedListener(mobileWatcher);
        binding.mFirstNameField.addTextChangedListener(textWatcher);
        binding.mPhoneField.addTextChangedListener(textWatcher);
        binding.mEmailField.addTextChangedListener(textWatcher);
        // mLastNameField holds the email, so it gets only textWatcher and no phone formatter.
        binding.mLastNameField.addTextChangedListener(textWatcher);
    }
}

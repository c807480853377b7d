/*
 * Builds the settings screen, with the member profile list, the fingerprint sign-in switch, help
 * and legal links, caregiver access, a subscription entry and device deactivation. It implements
 * SettingsNavigator and hands itself to the ProfilePresenter it creates in initUI. onAttach stores
 * the context, and onCreateView loads three fonts before initUI applies them and wires the clicks.
 * onStart refreshes the fingerprint switch and onResume rebuilds the profile adapter. A shared
 * AppState click flag ignores further taps until the current action ends or the flag is cleared.
 * Two boolean flags stop switch changes made by code from starting the opt-in or turn-off flows.
 */
package app.member.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import java.util.Objects;

import app.appointment.booking.ui.AppSupportFragment;
import app.appointment.booking.ui.PrivacyStatementFragment;
import app.appointment.booking.ui.TermsFragment;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.DataServiceFacade;
import app.fingerprint.res.FingerprintInitializer;
import app.member.presenter.ProfilePresenter;
import pregnancy.subscription.ui.PregnancySubscriptionFragment;

import app.fingerprint.FingerprintHelper;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.fingerprint.FingerprintOptInContainerActivity;
import org.kp.tpmg.preventivecare.alpha.view.LoginActivity;

public class SettingsFragment extends Fragment implements View.OnClickListener, SettingsNavigator {
    /**
     * Set in onAttach and used for strings, fonts, dialogs and starting activities; it is null
     * before the fragment is attached.
     */
    public Context context;
    public CardView securityCardView;
    public Switch fingerprintSwitch;
    /**
     * Created in initUI, so onResume and the click handlers depend on onCreateView having run
     * first.
     */
    public ProfilePresenter settingsPresenter;
    public RecyclerView recyclerView;
    /**
     * Taken from the host activity in onCreateView and passed to each new ProfileListAdapter.
     */
    public FragmentManager fragmentManager;

    /**
     * The three fonts are loaded in onCreateView before initUI, because initUI applies them to its
     * views.
     */
    public Typeface mediumFont;

    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Set true only while handleFingerprintResult moves the switch, so the checked-change listener
     * returns early instead of starting a flow.
     */
    public boolean mSuppressFingerprintSwitchCheckedChangeEvent;

    //Used to bypass the execution of "onCheckedChanged" method during the "onStart" method
    public boolean mIsFingerPrintSwitchInOnStartMethod = false;

    public final void initUI(View settingsView) {

        settingsPresenter = new ProfilePresenter(this);

        TextView txtVwHeader = settingsView.findViewById(R.id.profile_txtVw);
        TextView securityText = settingsView.findViewById(R.id.txt_security);
        TextView helpSupport = settingsView.findViewById(R.id.txt_help_legal);
        TextView fingerPrintTextView = settingsView.findViewById(R.id.fingure_print_txt);

        TextView txtVwHeadersSupport = settingsView.findViewById(R.id.app_support_txtVw);
        TextView txtVwHeadersTerms = settingsView.findViewById(R.id.terms_n_conds_txtVw);
        TextView txtVwHeadersPrivacy = settingsView.findViewById(R.id.privacy_stmt_txtVw);
        TextView txtVwFamilyAccess = settingsView.findViewById(R.id.act_for_family_member);
        TextView versionInfo = settingsView.findViewById(R.id.version_info);
        TextView versionText = settingsView.findViewById(R.id.version);
        TextView resetDevice = settingsView.findViewById(R.id.deactivate_device);
        TextView popupDesc = settingsView.findViewById(R.id.txt_reset_info);

        txtVwHeader.setTypeface(boldFont);
        securityText.setTypeface(boldFont);
        helpSupport.setTypeface(boldFont);
        fingerPrintTextView.setTypeface(regularFont);

        txtVwHeadersSupport.setTypeface(regularFont);
        txtVwHeadersSupport.setOnClickListener(this);

        txtVwHeadersTerms.setTypeface(regularFont);
        txtVwHeadersTerms.setOnClickListener(this);

        txtVwHeadersPrivacy.setTypeface(regularFont);
        txtVwHeadersPrivacy.setOnClickListener(this);

        txtVwFamilyAccess.setTypeface(mediumFont);
        txtVwFamilyAccess.setOnClickListener(this);

        versionInfo.setText(context.getString(R.string.str_version) + ": ");
        versionInfo.setTypeface(regularFont);
        versionText.setTypeface(regularFont);
        versionText.setText(AppState.getInstance().getAppVersion());
        resetDevice.setTypeface(regularFont);
        popupDesc.setTypeface(regularFont);

        CardView resetDeviceCardView = settingsView.findViewById(R.id.reset_cardview);

        resetDeviceCardView.setOnClickListener(this);

        securityCardView = settingsView.findViewById(R.id.security_card_view);
        fingerprintSwitch = securityCardView.findViewById(R.id.fingure_print_switch);       // Fingerprint switch.
        // The security card starts hidden. It becomes visible only through showFingerPrint,
        // refreshFingerprintSwitch or handleFingerprintResult.
        securityCardView.setVisibility(View.GONE);

        recyclerView = settingsView.findViewById(R.id.profiles_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ((AppCompatActivity) getActivity())
                .getSupportActionBar().setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(getString(R.string.tab_title_settings));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Called after the switch and card references above are set, because the fingerprint
        // methods in this class read securityCardView and fingerprintSwitch.
        settingsPresenter.checkWeatherToDisplayFingerPrintLayout(context);

        TextView subscriptionHeader = settingsView.findViewById(R.id.header_subscription);
        TextView pregnancyTxt = settingsView.findViewById(R.id.txt_pregnancy);
        TextView subscriptionTxt = settingsView.findViewById(R.id.txt_subscription);
        CardView subscriptionCard = settingsView.findViewById(R.id.subscription_card_view);
        subscriptionHeader.setTypeface(boldFont);
        pregnancyTxt.setTypeface(regularFont);
        subscriptionTxt.setTypeface(regularFont);
        DataServiceFacade df = DataServiceFacade.getInstance(context);
        // The subscription text is hidden when getPregnancyIsSubscribed returns true for the key
        // passed, and shown otherwise.
        subscriptionTxt.setVisibility(df.getPregnancyIsSubscribed(context, "20") ?
                View.GONE : View.VISIBLE);

        subscriptionCard.setOnClickListener(this);
    }

    /**
     * On an eligible device, this method shows the card, sets the switch from the stored
     * FINGERPRINT_OPTED_IN value and then attaches a new listener. setChecked runs before that
     * listener is set, so the listener attached here does not fire for the initial state. On an
     * ineligible device the stored value is forced to false and the card is hidden.
     */
    public final void refreshFingerprintSwitch() {
        boolean isDeviceEligibleForFP = FingerprintHelper.
                isDeviceEligibleForFingerprintOptIn(getActivity());
        if (isDeviceEligibleForFP) {
            PreferenceStore mPreferences = PreferenceStore.getInstance(getActivity(),
                    "authcodePref");
            boolean isUserOptedForFingerprint = mPreferences.getBoolean("FINGERPRINT_OPTED_IN", false);
            securityCardView.setVisibility(View.VISIBLE);
            fingerprintSwitch =  securityCardView.findViewById(R.id.fingure_print_switch);
            fingerprintSwitch.setChecked(isUserOptedForFingerprint);

            fingerprintSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Returns early for changes made by code, whether during onStart or during the
                // resync in handleFingerprintResult, so only a user toggle acts.
                if (mSuppressFingerprintSwitchCheckedChangeEvent || mIsFingerPrintSwitchInOnStartMethod)
                    return;
                if (isChecked) {
                    AppState.getInstance().setmFingerPrintTCInProgress(true);
                    // Request code 1 is the one onActivityResult routes to
                    // handleFingerprintResult.
                    FingerprintOptInContainerActivity.startOptInFlow(this, 1);
                } else {
                    // Turning the switch off shows the notice and disables fingerprint sign-in at
                    // once, with no confirmation step.
                    showFingerprintTurnedOffDialog();
                    FingerprintHelper.disableFingerprintFromSettings(getActivity());
                }
            });
        } else {
            // Ensure that the fingerprint opt-in preference is cleared.
            PreferenceStore mPreferences = PreferenceStore.getInstance(getActivity(),
                    "authcodePref");
            mPreferences.putBoolean("FINGERPRINT_OPTED_IN", false, true);
            securityCardView.setVisibility(View.GONE);
        }
    }

    /**
     * resultCode 2 re-checks device eligibility and shows or hides the card. RESULT_OK reads the
     * two extras and saves the opt-in choice only when setup reports complete. Any other code
     * skips both branches. Every path ends by resyncing the switch, so if the user turned it on
     * and the flow ended without saving, the stored false turns it back off.
     */
    public final void handleFingerprintResult(int resultCode, Intent data) {
        if (resultCode == 2) {
            boolean isDeviceEligibleForFP = FingerprintHelper
                    .isDeviceEligibleForFingerprintOptIn(getActivity());
            if (isDeviceEligibleForFP) {
                securityCardView.setVisibility(View.VISIBLE);
            } else {
                securityCardView.setVisibility(View.GONE);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Only this branch reads data, so data is expected to be non-null when the result is
            // RESULT_OK.
            boolean isSetupComplete = data
                    .getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_OPT_IN_SETUP_COMPLETE", false);
            boolean isUserOptedInForFP = data.
                    getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_OPTED_IN", false);
            if (isSetupComplete) {
                FingerprintHelper.setFingerprintSignInForUser(getActivity(), isUserOptedInForFP);
            }
        }
        // Sync the switch with the stored opt-in choice without triggering its listener.
        PreferenceStore mPreferences = PreferenceStore.getInstance(getActivity(),
                "authcodePref");
        boolean isUserOptedForFingerprint = mPreferences.getBoolean("FINGERPRINT_OPTED_IN", false);
        mSuppressFingerprintSwitchCheckedChangeEvent = true;
        fingerprintSwitch.setChecked(isUserOptedForFingerprint);
        mSuppressFingerprintSwitchCheckedChangeEvent = false;
    }

    /**
     * Only informs the user; the one OK button dismisses it, and tapping outside does not close
     * it.
     */
    public final void showFingerprintTurnedOffDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);
        b.setMessage(getActivity().getResources()
                .getString(R.string.dialog_fingerprint_sign_in_turned_off_message));
        b.setPositiveButton(getActivity().getResources().getString(R.string.ok_text),
                (d, which) -> d.dismiss());
        AlertDialog alertDialog = b.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * With no configured URL, an error dialog is shown and the click flag is cleared here. With a
     * URL, an analytics event is logged and the URL is opened with ACTION_VIEW. On that path the
     * flag stays set until onResume clears it.
     */
    public final void openFamilyAccess(){
        Intent familyAccessIntent;
        String familyAccessUrl = AppUtils
                .getKeyValueFromConFigMapAppProfile("kpActForProxyUrl");
        if (familyAccessUrl == null) {
            AppUtils.showErrorDialog(context);
            AppState.getInstance().setClickFlg(false);
        } else {
            Analytics.getInstance().logEvent(context, "settings", "Action", "Set-up Caregiver Access");
            familyAccessIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(familyAccessUrl));
            context.startActivity(familyAccessIntent);
        }
    }

    /**
     * Analytics is switched off while the confirmation is up. "No" restores the earlier value and
     * clears the click flag. "Yes" hands off to the presenter's deactivateDevice and restores
     * nothing here.
     */
    public final void confirmDeactivateDevice() {
        final boolean analyticsWasEnabled = ServiceUrls.enableAnalytics;
        ServiceUrls.enableAnalytics = false;
        AlertDialogWrapper endTCReset = new AlertDialogWrapper(context,
                        context.getString(R.string.deactivate_device),
                        context.getString(R.string.alert_msg_deactivate_device),
                        context.getString(R.string.yes_text), (dialog, i) -> settingsPresenter.deactivateDevice(context),
                        context.getString(R.string.no_text), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int i)
                   {
                        ServiceUrls.enableAnalytics = analyticsWasEnabled;
                        AppState.getInstance().setClickFlg(false);
                        dialog.dismiss();
                   }
            });
                      // requireNonNull throws if the fragment is no longer attached to an activity
                      // when the dialog is requested.
                      KPBaseActivity obj_baseActivty =   (KPBaseActivity) Objects.requireNonNull(getActivity());
                      obj_baseActivty.flag = false;
                      endTCReset.showDialog();
    }

    /**
     * A fragment that is already added is only shown. Otherwise it replaces the container content
     * and is put on the back stack, so Back returns to this screen.
     */
    @Override
    public void setFragment(Fragment fragment) {
        FragmentTransaction fmTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            fmTransaction.show(fragment);
            fmTransaction.commit();
        } else { // for enter (replace fragment as well)
            fmTransaction.replace(R.id.fragment_container, fragment);
            fmTransaction.addToBackStack(null);
            fmTransaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        // The shared flag ignores a second tap while an earlier action is still in progress, for
        // example a quick tap on Privacy right after Terms.
        if (!AppState.getInstance().isClickFlg()) {
            AppState.getInstance().setClickFlg(true);
            switch (v.getId()) {
                case R.id.app_support_txtVw:
                    settingsPresenter.addFragment(new AppSupportFragment());
                    return;

                case R.id.terms_n_conds_txtVw:
                    settingsPresenter.addFragment(new TermsFragment());
                    return;

                case R.id.privacy_stmt_txtVw:
                    settingsPresenter.addFragment(new PrivacyStatementFragment());
                    return;

                case R.id.act_for_family_member:
                    openFamilyAccess();
                    return;

                case R.id.reset_cardview:
                    confirmDeactivateDevice();
                    return;
                case R.id.subscription_card_view:
                    settingsPresenter.addFragment(new PregnancySubscriptionFragment());
                    break;
            }
            // Reached only by the subscription card, which breaks instead of returning, and by ids
            // not listed above. Every other case leaves the flag set for its action to clear.
            AppState.getInstance().setClickFlg(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingsViews = inflater.inflate(R.layout.fragment_settings_layout, container, false);
        // The fragment manager comes from the host activity and is later handed to each profile
        // adapter.
        fragmentManager = getActivity().getSupportFragmentManager();
        regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        boldFont = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");
        mediumFont = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        initUI(settingsViews);
        return settingsViews;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreate, whose screen-view log depends on it.
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu while this fragment is building it.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Context is normally set by onAttach before this point; if it is null, the screen event
        // is not logged.
        if (context != null)
            Analytics.getInstance().logScreenEvent(context, "Settings and Profile");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so the profile list is fetched again after
        // returning from the detail screen.
        ProfileListAdapter profileAdapter = new ProfileListAdapter(context, settingsPresenter, fragmentManager);
        recyclerView.setAdapter(profileAdapter);
        // Clears a flag left set by actions that return before clearing it, such as opening
        // caregiver access, so taps work again after coming back.
        AppState.getInstance().setClickFlg(false);

        // Reset the key store when fingerprint initialization fails.
        boolean isDeviceEligibleForFingerprintSignIn = FingerprintHelper.isDeviceEligibleForFingerprintSignIn(getActivity());
        if (isDeviceEligibleForFingerprintSignIn) {
            boolean isPurged = FingerprintInitializer.initFingerPrint();
            if (!isPurged) {
                FingerprintHelper.resetAndPurgeKeyStore(getActivity());
            }
        }
    }

    @Override
    public void showFingerPrint(){
        securityCardView.setVisibility(View.VISIBLE);
        refreshFingerprintSwitch();
    }

    @Override
    public void resetDevicelaunchLoginActivity(){
        AppState.getInstance().setClickFlg(false);
        if (AppointmentTimeChecker
                .isFragmentManagerNull(getActivity().getSupportFragmentManager(), context))
            return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (IllegalStateException e) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                context.startActivity(intent);
        } catch (Exception e) {
            Logger.exception("Can't load the view");
        }
        ((Activity) context).finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one used to start the fingerprint opt-in flow, is handled here.
        if (requestCode == 1) {
            handleFingerprintResult(resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsFingerPrintSwitchInOnStartMethod = true;
        // Refreshed every time the fragment becomes visible, so a choice changed elsewhere shows
        // on the switch.
        refreshFingerprintSwitch();
        mIsFingerPrintSwitchInOnStartMethod = false;
    }
}

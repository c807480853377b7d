/*
 * Lists the member's saved payment cards from the profile response held in PharmacySession and
 * lets the member choose one for payment. refreshCards runs on every resume, makes sure a selected
 * card token exists and pops back when there are no cards. A flag in the activity-wide
 * SharedViewModel, observed from onCreate, triggers a profile reload through ProfilePresenter
 * behind a transparent loading activity. Both profile callbacks clear that flag and redraw the
 * list. Choosing a card stores it in the session, pops back and broadcasts REFRESH_PAYMENT_CARD.
 */
package app.refill.profile.listener;

import android.content.Context;
import android.content.Intent;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.ManagePaymentFragment;
import app.common.PharmacyUtils;
import app.drug.webview.PharmacyCheckoutFragment;
import app.drug.webview.SavedCardAdapter;
import app.refill.profile.presenter.ProfilePresenter;
import app.refill.profile.presenter.ProfileLoader;
import app.resources.AnimIds;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacySession;
import app.resources.StringResources;

import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.payment.model.Card;
import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;
import org.kp.tpmg.ttg.views.payment.model.SharedViewModel;

/**
 * Fragment implementation class for Saved Cards screen
 *
 */

public class SavedCardsFragment extends PharmacyCheckoutFragment implements
        SavedCardAdapter.OnCardSelectedListener, ProfileListener {

    public RecyclerView cardsList;
    /**
     * Created in setupCardsList during onCreateView; the profile observer relies on it being set
     * by the time it fires.
     */
    public ProfileLoader profileLoader;
    public SharedViewModel viewModel;
    /**
     * Tells whether the session's selected token matched one of the current cards on the last
     * refresh.
     */
    public boolean hasSelectedCard;
    /**
     * Host context captured in onAttach and used to build the card adapter.
     */
    public Context context;
    /**
     * True between onPause and onResume; refreshCards uses it to avoid popping the back stack
     * while paused.
     */
    public boolean isPaused;


    private void dismissLoading() {
        if(getActivity() != null)
            getActivity().finishActivity(0);
    }


    /**
     * Requires a profile response already stored in PharmacySession, since it reads the card list
     * from it directly.
     */
    public final void refreshCards() {
        List<Card> cards = PharmacySession.getInstance().getProfileAPIRootResponse().getProfile().getCard();
        if(cards != null && !cards.isEmpty()) {
            // The flag ends true only if some card's token equals the selected token; for example
            // tokens [t1, t2] with t2 selected set false and then true, and the loop breaks.
            for(Card card : cards) {
                if(card.getPaymentToken().equals(PharmacySession.getInstance().getSelectedCardToken())) {
                    hasSelectedCard = true;
                    break;
                } else {
                    hasSelectedCard = false;
                }
            }
            // Fall back to the default card, or the first card if no default matches
            if (!hasSelectedCard) {
                    boolean hasDefaultCard = false;
                    // Example: with no match and default token t2, t2 becomes selected; with no
                    // default match either, the first card's token, t1, is used.
                    for (Card card : cards) {
                        if (card.getPaymentToken().equals(PharmacySession.getInstance().getProfileAPIRootResponse().getProfile().getDefaultToken())) {
                            PharmacySession.getInstance().setSelectedCardToken(card.getPaymentToken());
                            hasDefaultCard=true;
                            break;
                        }
                    }
                    if(!hasDefaultCard){
                        PharmacySession.getInstance().setSelectedCardToken(cards.get(0).getPaymentToken());
                    }
            }

            if(!cards.isEmpty()) {
                SavedCardAdapter savedCardAdapter = new SavedCardAdapter(context, cards, this);
                cardsList.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                cardsList.setLayoutManager(linearLayoutManager);
                cardsList.setAdapter(savedCardAdapter);
            }
        } else {
            // With no cards, the payment card is cleared and the screen closes, but only while it
            // is resumed; a callback that arrives while paused leaves the pop to the next
            // onResume.
            PharmacySession.getInstance().setCardForPayment(null);
            if(!isPaused)
                getFragmentManager().popBackStack();
        }
    }

    private void showProfileError() {
        if(getActivity() != null) {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(getActivity(), null,
                    getActivity().getResources().getString(StringResources.rx_refill_generic_error_msg),
                    getActivity().getResources().getString(StringResources.rx_refill_dialog_ok_button), (dialog, which) -> {
                dialog.dismiss();
            }, null, null);
            if (!alertDialogHelper.isDialogShowing()) {
                alertDialogHelper.showDialog();
            }
        }
    }

    private void showLoadingActivity()
    {
        if(getActivity() != null) {
            getActivity().startActivityForResult(new Intent(getActivity(), RxRefillTransparentLoadingActivity.class), 0);
        }
    }

    /**
     * Fetches the same activity-scoped SharedViewModel instance that onCreate got, and wires the
     * manage-payment link to open ManagePaymentFragment on top of this screen.
     */
    public final void setupCardsList(View rootView) {
        profileLoader = new ProfilePresenter(getActivity(), this);
        cardsList = (RecyclerView) rootView.findViewById(IdRes.cards_recycler_view);
        TextView managePayment = (TextView) rootView.findViewById(IdRes.tv_manage_payment_types);
        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        managePayment.setOnClickListener((view) -> {
            navigateTo(new ManagePaymentFragment());
        });
    }

    /**
     * Casts the host to AppCompatActivity, so this screen only works inside one.
     */
    public final void setupToolbar(View rootview) {
        Toolbar toolbar = (Toolbar) rootview.findViewById(IdRes.app_bar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(StringResources.payment_saved_cards_toolbar_title);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeActionContentDescription(getString(StringResources.back_content_description));
    }

    public final void applyTypeface(View view) {
        ((TextView) view.findViewById(IdRes.selected_payment)).setTypeface(regularFont);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCardSelected(Card selectedCard) {
        getFragmentManager().popBackStack();
        Intent intent = new Intent("REFRESH_PAYMENT_CARD");
        PharmacySession.getInstance().setCardForPayment(selectedCard);
        PharmacySession.getInstance().setSelectedCardToken(selectedCard.getPaymentToken());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        // LiveData delivers only while this fragment is at least started, which is after
        // onCreateView has created profileLoader; a true value syncs the SSO cookie, shows the
        // loading activity and reloads the profile.
        viewModel.isProfileAPIRequired().observe(this, (value) -> {
            if(value) {
                PharmacyUtils.syncObSSOCookie();
                showLoadingActivity();
                profileLoader.invokeProfileAPI();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(LayoutIds.rx_refill_payment_card_list, container, false);
        AnalyticsTracker.getInstance().logScreenEvent(getActivity(), "Saved Cards");
        setupToolbar(rootview);
        setupCardsList(rootview);
        applyTypeface(rootview);
        return rootview;
    }

    @Override
    public void onDestroy() {
        // Resets the shared flag so a later observer of the same view model does not get a stale
        // true and reload again.
        viewModel.invokeProfileAPI(false);
        super.onDestroy();
        // Tells listeners to re-read the payment card even when the user leaves without choosing
        // one.
        Intent intent = new Intent("REFRESH_PAYMENT_CARD");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused  =true;
    }

    @Override
    public void onProfileAPIFailure() {
        // Clears the flag, closes the loading activity, redraws from the profile still in the
        // session and then shows the error.
        viewModel.invokeProfileAPI(false);
        dismissLoading();
        refreshCards();
        showProfileError();
    }

    @Override
    public void onProfileAPISuccess(ProfileAPIRootResponse profileAPIRootResponse) {
        viewModel.invokeProfileAPI(false);
        // A null body is treated as an error: the stored profile and the list are left unchanged.
        if (profileAPIRootResponse != null) {
            AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_cc_profile_success");
            PharmacySession.getInstance().setProfileAPIRootResponse(profileAPIRootResponse);
            dismissLoading();
            refreshCards();
        } else {
            dismissLoading();
            showProfileError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before refreshCards so that an empty card list can pop the screen now.
        isPaused = false;
        refreshCards();
    }

    private void navigateTo(Fragment fragment)
    {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only ManagePaymentFragment slides in from below; other fragments use the default
        // transition.
        if(fragment instanceof ManagePaymentFragment) {
            transaction.setCustomAnimations(AnimIds.slide_in_up, AnimIds.fade_out,
                    AnimIds.fade_in, AnimIds.slide_out_down);
        }
        // Adds the fragment and hides this one, so popping the entry shows this screen again with
        // onResume refreshing the cards.
        transaction.add(IdRes.fragment_container, fragment, fragment.getTag());
        transaction.hide(this);
        transaction.addToBackStack(SavedCardsFragment.class.getName());
        transaction.commit();
    }
}

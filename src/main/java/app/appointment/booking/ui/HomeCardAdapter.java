/*
 * Renders home-screen cards from a list of title strings and routes taps on each card's button or
 * body to booking, email, refill, history, e-visit or get-care flows. Each title is matched
 * case-insensitively against localized resource strings twice: getItemViewType maps it to a code
 * from 0 to 5, and onBindViewHolder fills the description, button label and button listener. The
 * body click handler set in onCreateViewHolder reads the type code again at tap time and
 * dispatches on it. The navigation helpers set flags on the shared AppState singleton before
 * starting activities. Several branches first read a URL from the app profile config and show an
 * error dialog when it comes back empty.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;

import java.util.List;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.ApptOnlineBookingActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Adapter for the cards shown on the home screen.
 */
public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.CardViewHolder> {

    /**
     * Used for resource lookups, analytics and intent construction, and read by the view holder
     * constructor to load fonts; the adapter constructor sets it before any holder can be created.
     */
    public Context context;

    /**
     * Card titles; the title at a position chooses both the type code and the binding branch, so a
     * title that matches no branch leaves the card's views as the layout inflated them, with no
     * button listener.
     */
    public List<String> items;

    /**
     * Starts every navigation intent in this adapter and is passed to the error dialog, browser
     * and web view helpers.
     */
    public Activity activity;

    /**
     * Fetched once in the constructor and used only to supply the MRN argument when opening the
     * e-visit page.
     */
    public final DataServiceFacade session;
    
    /**
     * Called only from the get-care button; the constructor stores it as given, so a null listener
     * fails on that tap.
     */
    public CardActionListener getCareCallback;

    public HomeCardAdapter(Context context, List<String> list, Activity activity, CardActionListener callback) {
        super();
        this.context = context;
        this.items = list;
        this.activity = activity;
        this.session = DataServiceFacade.getInstance(this.context);
        this.getCareCallback = callback;
    }

    /**
     * Codes are: appointment 1, email doctor 2, pharmacy 3, information 4, e-visit 5, anything
     * else 0. The get-care title also yields 0. Every code inflates the same layout, so the code
     * only drives the body click dispatch.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).equalsIgnoreCase(context.getResources().getString(R.string.appt_text))) {
            return 1;
        } else if (items.get(position).equalsIgnoreCase(context.getResources().getString(R.string.landing_email_your_doctor))) {
            return 2;
        } else if (items.get(position).equalsIgnoreCase(context.getResources().getString(R.string.pharmacy))) {
            return 3;
        } else if (items.get(position).equalsIgnoreCase(context.getResources().getString(R.string.information))) {
            return 4;
        } else if (items.get(position).equalsIgnoreCase(context.getResources().getString(R.string.e_visit_card_title))) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Repeats the title matching instead of using the type code, because the get-care card has its
     * own branch here while sharing code 0 with unmatched titles. Each branch sets the text,
     * background drawable and a new button listener; only some branches also set view IDs or
     * content descriptions.
     */
    @Override
    public void onBindViewHolder(CardViewHolder holder, int i) {
        if (items.get(i).equalsIgnoreCase(context.getResources().getString(R.string.appt_text))) {
            holder.description.setText(context.getResources().getString(R.string.group2_appt_sub_title));
            holder.actionButton.setText(context.getResources().getString(R.string.schedule));
            holder.actionButton.setBackgroundResource(R.drawable.rounded_btn_for_appointment);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each schedule tap logs two events: one keyed by the booking feature with its
                    // source, one keyed by the home screen with the action.
                    Analytics.getInstance().logEvent(context, "Appointment_booking", "Source", "Homescreen");
                    Analytics.getInstance().logEvent(context, "homescreen", "Action", "Schedule Appointment");
                    openApptBooking();
                }
            });
        } else if (items.get(i).equalsIgnoreCase(context.getResources().getString(R.string.landing_email_your_doctor))) {
            holder.description.setText(context.getResources().getString(R.string.landing_email_sub_title));
            holder.actionButton.setText(context.getResources().getString(R.string.my_prsnldoc_email));
            holder.actionButton.setBackgroundResource(R.drawable.rounded_btn_for_eyd);
            holder.actionButton.setOnClickListener(view -> AppUtils.navigateToComposeMessage(context, activity, ""));
        } else if (items.get(i).equalsIgnoreCase(context.getResources().getString(R.string.pharmacy))) {
            holder.description.setText(context.getResources().getString(R.string.landing_refill_sub_title));
            // The spoken description is the visible subtitle followed by the pharmacy page label,
            // so screen readers also hear the destination.
            holder.description.setContentDescription(context.getResources().getString(R.string.landing_refill_sub_title) + context.getResources().getString(R.string.pharmacy_page));
            holder.actionButton.setText(context.getResources().getString(R.string.refill));
            holder.actionButton.setContentDescription(context.getResources().getString(R.string.pharmacy_page_btn));
            holder.actionButton.setBackgroundResource(R.drawable.rounded_btn_for_pharmacy);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refillPrescription();
                }
            });
        } else if (items.get(i).equalsIgnoreCase(context.getResources().getString(R.string.information))) {
            // Replaces the layout's view IDs on this holder; the holder keeps direct references to
            // both views, so its own field access is unaffected.
            holder.description.setId(R.id.ifyd_past_review_from_your_doctor);
            holder.actionButton.setId(R.id.ifyd_past_view_identifier);
            holder.description.setText(context.getResources().getString(R.string.review_from_doctor));
            holder.actionButton.setText(context.getResources().getString(R.string.view));
            holder.actionButton.setContentDescription(context.getResources().getString(R.string.information_description));
            holder.actionButton.setBackgroundResource(R.drawable.rounded_btn_for_info_history);
            holder.actionButton.setOnClickListener(view -> {
                // The URL is read at tap time rather than at bind time; when handleStrNull gives
                // an empty result, the error dialog is shown and no analytics are logged.
                String ifydHistoryUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpIfydHistoryUrl");
                if (AppUtils.handleStrNull(ifydHistoryUrl).isEmpty()) {
                    AppUtils.showErrorDialog(activity);
                } else {
                    Analytics.getInstance().logEvent(context, "homescreen", "Action", "IFYD History");
                    Analytics.getInstance().logEvent(context, "ifyd_history", "Source", "Homescreen");
                    AppUtils.loadExternalBrowser(activity, ifydHistoryUrl, "");
                }
            });
        } else if (items.get(i).equalsIgnoreCase(context.getResources().getString(R.string.e_visit_card_title))) {
            holder.actionButton.setId(R.id.start_text);
            holder.description.setText(context.getResources().getString(R.string.group2_e_visit_content));
            holder.actionButton.setText(context.getResources().getString(R.string.e_visit_title));
            holder.actionButton.setBackgroundResource(R.drawable.rounded_btn_for_evisit);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same empty check as the history card; on success the e-visit page opens in
                    // the in-app web view, titled with the e-visit string and given the MRN from
                    // session.
                    String eVisitAemUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl");
                    if (AppUtils.handleStrNull(eVisitAemUrl).isEmpty()) {
                        AppUtils.showErrorDialog(activity);
                    } else {
                        Analytics.getInstance().logEvent(context, "homescreen", "Action", "Launch E-Visit");
                        Analytics.getInstance().logEvent(context, "e_visit", "Source", "Homescreen");
                        AppUtils.launchAEMPageInAppWebView(context, activity, context.getString(R.string.e_visit_title), eVisitAemUrl, session.getMRN(context), true);
                    }
                }
            });
        } else if (items.get(i).equalsIgnoreCase(context.getResources().getString(R.string.nav_get_care))) {
            // Reached only when the list holds the get-care title; the tap is handed to the
            // listener passed to the constructor.
            holder.description.setId(R.id.get_care_content);
            holder.actionButton.setId(R.id.get_care_button);
            holder.description.setText(context.getResources().getString(R.string.get_care_content));
            holder.actionButton.setText(context.getResources().getString(R.string.get_care_btn));
            holder.actionButton.setBackgroundResource(R.drawable.rounded_btn_for_evisit);
            holder.actionButton.setOnClickListener(view -> {
                Analytics.getInstance().logEvent(context, "homescreen", "Action", "Launch Get Care");
                getCareCallback.onGetCareCardClick();
            });
        }
    }

    /**
     * Inflates one shared layout for every type and attaches a single body click listener. The
     * listener calls getAdapterPosition when tapped, so it follows the holder's current item
     * rather than the one it was created for. Type 0, which includes get-care, has no body action.
     * For type 1, a body tap opens the appointment list, while the button opens booking.
     */
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view =
                LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.home_page_group2_card_layout, viewGroup, false);

        final CardViewHolder viewHolder = new CardViewHolder(view);
        view.setOnClickListener(view1 -> {
            if (getItemViewType(viewHolder.getAdapterPosition()) == 1) {
                openAppointmentList();

            } else if (getItemViewType(viewHolder.getAdapterPosition()) == 2) {
                // Logs both a home screen source and a get care source for the same tap before
                // opening email.
                Analytics.getInstance().logEvent(context, "email", "Source", "Homescreen");
                Analytics.getInstance().logEvent(context, "email", "Source", "Get Care");
                openEmailDoctor();

            } else if (getItemViewType(viewHolder.getAdapterPosition()) == 3) {
                refillPrescription();

            } else if (getItemViewType(viewHolder.getAdapterPosition()) == 4) {
                String ifydHistoryUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpIfydHistoryUrl");
                if (AppUtils.handleStrNull(ifydHistoryUrl).isEmpty()) {
                    AppUtils.showErrorDialog(activity);
                } else {
                    // The body tap logs one more event than the history button does; the empty
                    // check and browser launch are the same.
                    Analytics.getInstance().logEvent(context, "ifyd", "Action", "Launch IFYD Archive");
                    Analytics.getInstance().logEvent(context, "homescreen", "Action", "IFYD History");
                    Analytics.getInstance().logEvent(context, "ifyd_history", "Source", "Homescreen");
                    AppUtils.loadExternalBrowser(activity, ifydHistoryUrl, "");
                }
            } else if (getItemViewType(viewHolder.getAdapterPosition()) == 5) {
                String eVisitAemUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl");
                if (AppUtils.handleStrNull(eVisitAemUrl).isEmpty()) {
                    AppUtils.showErrorDialog(activity);
                } else {
                    Analytics.getInstance().logEvent(context, "homescreen", "Action", "Launch E-Visit");
                    Analytics.getInstance().logEvent(context, "e_visit", "Source", "Homescreen");
                    AppUtils.launchAEMPageInAppWebView(context, activity, context.getString(R.string.e_visit_title), eVisitAemUrl, session.getMRN(context), true);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the redirect-to-list flag on AppState, then launches the booking activity with 110
     * under the fragment key in its extras.
     */
    public final void openApptBooking() {
        AppState.getInstance().setRedirectToApptList(true);
        Bundle args = new Bundle();
        Intent intent = new Intent(context, ApptOnlineBookingActivity.class);
        args.putInt("fragment", 110);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    /**
     * Shared by the pharmacy button and the body tap. Marks the landing-page origin and logs two
     * events, then takes the native path only when the refillNativeFl value is non-null and
     * Boolean.parseBoolean reads it as true, which accepts "true" in any letter case and nothing
     * else; otherwise the work is handed to AppUtils.refillPrescription.
     */
    public final void refillPrescription() {
        AppState.getInstance().setFromLandingPage(true);
        Analytics.getInstance().logEvent(context, "homescreen", "Action", "Refill Prescription");
        Analytics.getInstance().logEvent(context, "refill_prescriptions", "Source", "Homescreen");
        if ((AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl") != null) && Boolean.parseBoolean(AppUtils.getKeyValueFromConFigMapAppProfile("refillNativeFl"))) {
            Intent refillIntent = new Intent(context, KpUserMainActivity.class);
            // The tab and row extras use the same keys as openEmailDoctor, which passes tab 7;
            // here tab 15, row 0 is sent, and the test-result-or-refill flag is set before the
            // launch.
            refillIntent.putExtra("KPLandingPageTabPosition", 15);
            refillIntent.putExtra("KPLandingPageRowPosition", 0);
            AppState.getInstance().setFromTestResultOrRefill(true);
            activity.startActivity(refillIntent);
        } else {
            AppUtils.refillPrescription(context, activity);
        }
    }

    /**
     * Declared as an inner class so its constructor can use the adapter's context to load fonts;
     * the layout must contain txt_description and btn_setup, or the setTypeface calls run on null.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView description;

        public Button actionButton;

        public CardViewHolder(final View parentView) {
            super(parentView);
            this.description = parentView.findViewById(R.id.txt_description);
            this.description.setTypeface(AppUtils.setFontStyle(context, "Roboto-Regular.ttf"));
            this.actionButton = parentView.findViewById(R.id.btn_setup);
            this.actionButton.setTypeface(AppUtils.setFontStyle(context, "Roboto-Bold.ttf"));
        }
    }

    /**
     * Sets the landing-page and email-page flags on AppState, then opens the main activity with
     * tab 7, row 0.
     */
    public final void openEmailDoctor() {
        AppState.getInstance().setFromLandingPage(true);
        Analytics.getInstance().logEvent(context, "homescreen", "Action", "EYD");
        Intent emailIntent = new Intent(context, KpUserMainActivity.class);
        AppState.getInstance().setFromKPPageForEmail(true);
        emailIntent.putExtra("KPLandingPageTabPosition", 7);
        emailIntent.putExtra("KPLandingPageRowPosition", 0);
        activity.startActivity(emailIntent);
    }

    /**
     * Logs the appointment action and leaves the launch to AppUtils.launchApptList.
     */
    public final void openAppointmentList() {
        Analytics.getInstance().logEvent(context, "homescreen", "Action", "Appointment");
        AppUtils.launchApptList(context, activity);
    }

    /**
     * Callback interface for Get Care card actions
     */
    public interface CardActionListener {
        /**
         * Takes no arguments; what opening get care means is left to the implementer.
         */
        void onGetCareCardClick();
    }
}

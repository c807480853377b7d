/*
 * Shows a list of questionnaire entries in a RecyclerView, picking one of four row layouts from
 * each entry's status code string. getItemViewType turns each code into a number, and
 * onCreateViewHolder and onBindViewHolder use that number to inflate and cast the matching holder,
 * so all three must keep the same mapping. The appointment row tags its button during binding, and
 * a click on a tagged button calls launchCheckin. launchCheckin builds a web-view model from
 * configuration values and a session cookie, then starts a web activity for a result. In-progress
 * and card rows pass their clicks to the two listeners given to the constructor, and binding also
 * reads AppState flags to restyle buttons.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.ColoredClickableSpan;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.TTGCookie;
import org.kp.tpmg.preventivecare.alpha.model.TTGSecureWebViewModel;
import org.kp.tpmg.preventivecare.alpha.view.CheckinWebActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.BaseViewHolder> {

    public Typeface boldTypeface, regularTypeface;
    public Context context;
    public List<QuestionnaireData> questionnaires;
    /**
     * One value shared by every appointment row, read by showCheckinState as 0 to 3; it does not
     * come from the row's own entry.
     */
    public int appointmentStatus;
    /**
     * Used only by launchCheckin, to decide between primary and non-primary members and to look up
     * the relation id that is added to the URL.
     */
    public String mrn;
    public String userId;
    public LayoutInflater inflater;
    /**
     * Both listeners are called without null checks, so they must be non-null whenever the
     * matching buttons can be clicked.
     */
    public QuestionnaireItemListener questionnaireListener;
    public IfydCardListener ifydListener;

    /**
     * The list is stored by reference, so later changes to it show up here only after the caller
     * notifies the adapter.
     */
    public QuestionnaireAdapter(Context context, List<QuestionnaireData> questionnaires, int appointmentStatus, String mrn, String userId, final QuestionnaireItemListener listener, final IfydCardListener ifydClickListener) {
        this.questionnaires = questionnaires;
        this.context = context;
        this.appointmentStatus = appointmentStatus;
        this.inflater = LayoutInflater.from(context);
        // Both typefaces are loaded once here and shared by every holder, instead of being loaded
        // on each bind.
        boldTypeface = AppUtils.setFontStyle(context, "Roboto-Bold.ttf");
        regularTypeface = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        this.mrn = mrn;
        this.userId = userId;
        this.questionnaireListener = listener;
        this.ifydListener = ifydClickListener;
    }

    @Override
    public int getItemCount() {
        // questionnaires must be non-null; an empty list simply shows no rows.
        return questionnaires.size();
    }

    @Override
    public int getItemViewType(int position) {
        //3 is for Appointment button ROW
        if (questionnaires.get(position).getStatusCode().equalsIgnoreCase("3")) {
            return 3;
        } else if (questionnaires.get(position).getStatusCode().equalsIgnoreCase("4")) {
            return 3;
        } else if (questionnaires.get(position).getStatusCode().equalsIgnoreCase("0")) {
            return 0;
        } else if (questionnaires.get(position).getStatusCode().equalsIgnoreCase("2")) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The type is worked out again here, and each cast relies on onCreateViewHolder having
        // made the matching holder for that same number; if the two mappings drift apart, the cast
        // throws ClassCastException.
        if (3 == getItemViewType(position)) {
            ((AppointmentViewHolder) holder).bindView(position, appointmentStatus);
        } else if (getItemViewType(position) == 0) {
            ((InProgressViewHolder) holder).bindView(position);
        } else if (1 == getItemViewType(position)) {
            ((CompletedViewHolder) holder).bindView(position);
        } else if (2 == getItemViewType(position)) {
            ((IfydCardViewHolder) holder).bindView(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ViewGroup inprogress = (ViewGroup) inflater.inflate(R.layout.questionnaire_new_inprogress_row, parent, false);
            return new QuestionnaireAdapter.InProgressViewHolder(inprogress);
        }
        if (viewType == 1) {
            ViewGroup completed = (ViewGroup) inflater.inflate(R.layout.questionnaire_completed_row, parent, false);
            return new QuestionnaireAdapter.CompletedViewHolder(completed);
        }
        if (viewType == 2) {
            ViewGroup ifyd = (ViewGroup) inflater.inflate(R.layout.ifyd_appointment_card_layout, parent, false);
            return new QuestionnaireAdapter.IfydCardViewHolder(ifyd);
        } else {
            ViewGroup appointmentState = (ViewGroup) inflater.inflate(R.layout.questionnaire_checkedin_button, parent, false);
            return new QuestionnaireAdapter.AppointmentViewHolder(appointmentState);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final void launchCheckin() {
        // With no network, nothing is launched and only the alert in the else branch is shown.
        if (AppUtils.isNetworkAvailable(context)) {
            // This AppState value is set before the intent is built, so it is already in place
            // when the web activity starts.
            AppState.getInstance().setEnableJavaScript(6);
            Intent checkinClicked = new Intent(context, CheckinWebActivity.class);
            TTGSecureWebViewModel data = new TTGSecureWebViewModel();
            data.setCloseImageViewId(R.drawable.close_icon);
            data.setRefreshImageViewId(0);
            data.setTitle(context.getString(R.string.actionbar_title_checkin));

            String kpCheckinURL = AppUtils.getKeyValueFromConFigMapAppProfile("kpCheckInUrl");
            String keepAliveCookieName = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieName");
            String keepAliveCookieDomain = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
            String keepAliveCookiePath = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookiePath");
            String keepAliveCookieIsSecure = AppUtils.getKeyValueFromConFigMapAppProfile("keepAliveCookieIsSecure");

            // If any of the five configuration values is missing, an error dialog is shown and no
            // activity is started.
            if (keepAliveCookieName == null || keepAliveCookieDomain == null || keepAliveCookiePath == null || keepAliveCookieIsSecure == null || kpCheckinURL == null) {
                AppUtils.showErrorDialog(context);
            } else {
                // Non-primary members get "/" and their relation id added to the end. For example,
                // with base B, user U and version V, a primary member gets BU/kppc/vV and any
                // other member gets BU/kppc/vV/ followed by the relation id.
                if (!DataServiceFacade.getInstance(context).isPrimaryMember(context, mrn))
                    data.setUrl(kpCheckinURL + userId + "/kppc/v" + AppUtils.getAppVersion(context) + "/" + DataServiceFacade.getInstance(context).getRelIDForMrn(context, mrn));
                else
                    data.setUrl(kpCheckinURL + userId + "/kppc/v" + AppUtils.getAppVersion(context));

                // The single cookie carries the SSO session id under the configured name, domain
                // and path.
                List<TTGCookie> cookies = new ArrayList<TTGCookie>();
                TTGCookie tokenCookie = new TTGCookie();
                tokenCookie.setName(keepAliveCookieName);
                tokenCookie.setValue(DataServiceFacade.getInstance(context).getSsoSessionId(context));
                tokenCookie.setPath(keepAliveCookiePath);
                // Boolean.parseBoolean gives true only for the text "true" in any case; every
                // other value, including a misspelling, makes the cookie non-secure.
                tokenCookie.setSecure(Boolean.parseBoolean(keepAliveCookieIsSecure));
                tokenCookie.setDomain(keepAliveCookieDomain);
                cookies.add(tokenCookie);
                data.setCookies(cookies);

                checkinClicked.putExtra("webData", data);
                // The URL is passed twice, once inside the model and once as its own extra. The
                // start call that follows casts context to the main activity, so this adapter must
                // be built with that activity as its context, and the result comes back there with
                // request code 1.
                checkinClicked.putExtra("checkinBaseURL", data.getUrl());

                ((KpUserMainActivity) context).startActivityForResult(checkinClicked, 1);
            }

        } else {
            // Offline branch: a single OK button that only closes the dialog.
            AlertDialogWrapper maintananceCheckinAlertDialog = new AlertDialogWrapper(context, "Network Error", context.getString(R.string.alert_network_error), context.getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null, null);
            maintananceCheckinAlertDialog.showDialog();
        }
    }

    public class AppointmentViewHolder extends BaseViewHolder {
        public TextView infoText;
        public Button actionButton;
        public LinearLayout buttonContainer;

        public AppointmentViewHolder(View view) {
            super(view);
            infoText = (TextView) view.findViewById(R.id.tv_appointment_info);
            actionButton = (Button) view.findViewById(R.id.btn_appointment);
            buttonContainer = (LinearLayout) view.findViewById(R.id.button_container);
            infoText.setTypeface(regularTypeface);
            actionButton.setTypeface(regularTypeface);

            // The listener is attached once per holder, and it reads the button's tag and text
            // when clicked, so it always follows the most recent bind.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the clicked button, so this lookup finds the button itself and reads
                    // the tag set by showCheckinButton or showConfirmationButton.
                    Object btnType = v.findViewById(R.id.btn_appointment).getTag();
                    String btnText = actionButton.getText().toString();
                    // The analytics event is chosen by matching the button's visible text against
                    // the two localized strings; any other text logs nothing.
                    if (btnText.equalsIgnoreCase(context.getString(R.string.check_in_now))) {
                        Analytics.getInstance().logEvent(context, "eci", "Action", "Check In");
                    } else if (btnText.equalsIgnoreCase(context.getString(R.string.view_confirmation_text))) {
                        Analytics.getInstance().logEvent(context, "eci", "Action", "View Confirmation");
                    }
                    // Tags 2 and 3 both open check-in; any other Integer tag shows a toast, and a
                    // button with no tag does nothing.
                    if (btnType != null && btnType instanceof Integer) {
                        int intType = (int) btnType;
                        if (intType == 2 || intType == 3) launchCheckin();
                        else
                            Toast.makeText(context, "Btn Clicked", Toast.LENGTH_SHORT).show();
                    }

                    // The click flag is cleared after every click, whichever branch ran.
                    AppState.getInstance().setClickFlg(false);
                }
            });
        }

        public void bindView(int position, int status) {
            // Only value 3 switches this button to the green outlined style; the in-progress and
            // card rows also accept 2.
            if (3 == AppState.getInstance().isVVBtnColorWhite()) {
                actionButton.setBackgroundResource(R.drawable.secondary_round_green_btn);
                actionButton.setTextColor(ContextCompat.getColor(context, R.color.refill_green));
            }
            showCheckinState(status);
        }

        // 0 and 1 hide the button, 2 offers check-in, 3 shows the confirmation
        public final void showCheckinState(int status) {
            // A status outside 0 to 3 matches no case and leaves the row as it was inflated or
            // last bound.
            switch (status) {
                case 0:
                case 1:
                    Logger.info("DONT_SHOW_CHECKIN");
                    actionButton.setVisibility(View.GONE);
                    buttonContainer.setVisibility(View.GONE);
                    break;
                case 2:
                    showCheckinButton();
                    break;
                case 3:
                    showConfirmationButton();
                    break;
            }
        }

        public final void showCheckinButton() {
            Logger.info("SHOW_CHECKIN");
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(context.getString(R.string.checkin_text));
            actionButton.setTypeface(boldTypeface);
            actionButton.setText(context.getString(R.string.check_in_now));
            // Tag 2 is what the click listener reads to start check-in.
            actionButton.setTag(Integer.valueOf(2));
            buttonContainer.setVisibility(View.VISIBLE);
        }

        public final void showConfirmationButton() {
            Logger.info("SHOW_CONFIRMATION");
            infoText.setVisibility(View.VISIBLE);
            infoText.setText(context.getString(R.string.already_checked_in));
            actionButton.setText(context.getString(R.string.view_confirmation_text));
            actionButton.setTypeface(boldTypeface);
            // Tag 3 also starts check-in, so viewing the confirmation opens the same web flow.
            actionButton.setTag(Integer.valueOf(3));
            buttonContainer.setVisibility(View.VISIBLE);
        }
    }

    public class CompletedViewHolder extends BaseViewHolder {
        public TextView infoText;

        public CompletedViewHolder(View view) {
            super(view);
            infoText = (TextView) view.findViewById(R.id.tv_questionnaire_txt);
        }

        /**
         * handleStrNull is applied to the name first, and the row then reads "<name>: Completed".
         */
        public void bindView(int position) {
            infoText.setTypeface(regularTypeface);
            String qText = AppUtils.handleStrNull(questionnaires.get(position).getName());
            infoText.setText(qText + ": Completed");
            final String completedStr = "Completed";
            // Only the word "Completed" is recoloured; the click listener passed here does
            // nothing.
            AppUtils.textViewColorChange(infoText, completedStr, new ColoredClickableSpan.ColoredSpanClickListener() {
                @Override
                public void onClick() {
                }
            }, Color.parseColor("#58737F"), true);
        }
    }

    public class InProgressViewHolder extends BaseViewHolder {
        public TextView infoText;
        public Button button;

        public InProgressViewHolder(View view) {
            super(view);
            infoText = (TextView) view.findViewById(R.id.tv_questionnaire_info);
            button = (Button) view.findViewById(R.id.btn_questionnaire);
            infoText.setTypeface(regularTypeface);
            button.setTypeface(boldTypeface);
        }

        public void bindView(int position) {
            // The row text is the localized prefix, a space, and the entry's name.
            String infoTxt = context.getString(R.string.questionnaire_info_txt);
            infoTxt += " " + AppUtils.handleStrNull(questionnaires.get(position).getName());

            // Values 2 or 3 switch the button to the blue outlined style.
            if (3 == AppState.getInstance().isVVBtnColorWhite() || 2 == AppState.getInstance().isVVBtnColorWhite()) {
                button.setBackgroundResource(R.drawable.secondary_round_blue_btn);
                button.setTextColor(ContextCompat.getColor(context, R.color.blue_lp));
            }
            infoText.setText(infoTxt);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows items that moved after
                    // binding, and RecyclerView gives NO_POSITION (-1) if the row has already been
                    // removed.
                    questionnaireListener.onViewQuestionnaireItemClick(getAdapterPosition());
                }
            });
        }
    }

    public class IfydCardViewHolder extends BaseViewHolder {
        public TextView infoText;
        public Button button;

        public IfydCardViewHolder(View view) {
            super(view);
            infoText = (TextView) view.findViewById(R.id.tv_ifyd_info);
            button = (Button) view.findViewById(R.id.btn_viewAll);
            infoText.setTypeface(regularTypeface);
            button.setTypeface(boldTypeface);
        }

        /**
         * A new click listener replaces the old one on each bind.
         */
        public void bindView(final int position) {
            if (3 == AppState.getInstance().isVVBtnColorWhite() || 2 == AppState.getInstance().isVVBtnColorWhite()) {
                button.setBackgroundResource(R.drawable.secondary_round_green_btn);
                button.setTextColor(ContextCompat.getColor(context, R.color.refill_green));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the in-progress row, this passes the position captured at bind time,
                    // not the holder's current adapter position.
                    ifydListener.onIfydCardItemClick(position);
                }
            });
        }
    }

    /**
     * Called from the in-progress row's button with the row's current adapter position.
     */
    public interface QuestionnaireItemListener {
        void onViewQuestionnaireItemClick(int position);
    }

    /**
     * Called from the card row's button with the position the row was bound at.
     */
    public interface IfydCardListener{
        void onIfydCardItemClick(int position);
    }
}

/*
 * Shows the medical emergency screen: static HTML guidance plus three buttons, each offering to
 * dial a number through a confirmation dialog. onCreateView captures the host activity into a
 * field, clears the shared alert flag in AppState and then calls initUI, which also restores the
 * action bar and status bar if they were hidden. Button taps go through onClick, which uses
 * AppState's alert flag to let only one dialog open at a time, then to showCallDialog, which
 * checks call permission and call availability before showing a non-cancelable dialog. The
 * dialog's buttons and onStop clear that flag again.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;

public class EmergencyFragment extends Fragment implements View.OnClickListener {
    /**
     * The last dialog created by showCallDialog; onStop uses it to dismiss a dialog that is still
     * showing.
     */
    public AlertDialog alertDialog;
    /**
     * Host activity captured in onCreateView and null until then; initUI, showCallDialog and
     * getActivityContext read it.
     */
    public Context activity;
    /**
     * Rebuilt on each showCallDialog call that reaches the dialog step.
     */
    public AlertDialog.Builder alertBuilder;

    /**
     * Points all three buttons at this fragment's onClick and fills the texts. It is called from
     * onCreateView after activity is set, which it needs for the status bar color and the title.
     */
    public final void initUI(View view) {
        TextView msg1 = (TextView) view.findViewById(R.id.msg1);
        WebView msg3 = (WebView) view.findViewById(R.id.msg3);
        final Button emergencyBtn = (Button) view.findViewById(R.id.button1);
        final Button bytton2 = (Button) view.findViewById(R.id.button2);
        bytton2.setTypeface(AppUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf"));
        final Button button3 = (Button) view.findViewById(R.id.button3);
        button3.setTypeface(AppUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf"));

        emergencyBtn.setOnClickListener(this);
        bytton2.setOnClickListener(this);
        button3.setOnClickListener(this);

        // The text shown on these buttons is separate from the numbers that onClick passes to
        // showCallDialog, so changing a number means changing both places.
        bytton2.setText(AppUtils.formatHtmlText("<html>Advice Nurse<br/><b>(800) 555-0111</b></html>"));
        button3.setText(AppUtils.formatHtmlText("<html>Advice Nurse TTY<br/><b>(800) 555-0122</b></html>"));

        // If the action bar was hidden, it is shown again. On Lollipop and later the status bar is
        // made opaque in the primary dark color. AppState records the restore, and the activity's
        // appt_layout view is hidden.
        if (AppState.getInstance().actionBarHidden) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                // Translucency has to be cleared and system bar backgrounds enabled for
                // setStatusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            }
            AppState.getInstance().actionBarHidden = false;
            AppState.getInstance().actionBarRestored = true;
            RelativeLayout appLayout = (RelativeLayout) getActivity().findViewById(R.id.appt_layout);
            appLayout.setVisibility(View.GONE);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(activity.getString(R.string.actionbar_title_medical_emergency));
        msg1.setText(AppUtils.formatHtmlText("<html><b>Important:</b> If you think you`re having a medical or psychiatric emergency, call 911 or go to the nearest hospital.</html>"));
        // Text in the WebView is shrunk to 75% of normal, and loadData renders the fixed HTML
        // string.
        msg3.getSettings().setTextZoom(75);
        msg3.loadData("<html><b>What is a medical or psychiatric emergency?</b><br/>An emergency medical condition is a medical or psychiatric condition that manifests itself by acute symptoms of sufficient severity (including severe pain) such that you could reasonably expect the absence of immediate medical attention to result in any of the following:<ul><li>serious jeopardy to your health</li><li>serious impairment in your bodily functions</li><li>serious dysfunction of any bodily organ or part</li></ul>In California, a psychiatric condition is an emergency medical condition if it has acute symptoms that make you an immediate danger to yourself or others, or you are not immediately able to provide for, or use, food, shelter, or clothing, due to the mental disorder.<br/><br/>Examples of symptoms that may be an emergency medical condition include the following:<ul><li>chest pain or pressure which may radiate to the arms, neck, back, shoulder, jaw, arm, or wrist</li><li>sudden onset of severe abdominal pain</li><li>severe shortness of breath</li><li>sudden decrease in or loss of consciousness</li><li>sudden inability to talk or to move one side of the body, or sudden slurred speech</li><li>severe, persistent bleeding that cannot be stopped</li><li>major injuries such as gunshot or stab wounds or severe injuries from a vehicle accident</li><li>for pregnant women only: \"active labor,\" which means a labor when there is inadequate time for a safe transfer to a Plan hospital (or designated hospital) before delivery or if a transfer poses a threat to the health of the member or unborn child</li></ul><b>If you think you are experiencing a medical emergency, call 911 immediately! Do not attempt to access emergency care through this app.</b><br/><br/>If you are not sure what type of care you need, please call your local Northwind Health medical facility or advice nurse.<br/><br/>What is an urgent symptom?<br/><br/>An urgent care need is one that requires prompt medical attention, usually within 24 to 48 hours, but is not an emergency medical condition. Examples of urgent care situations include:<ul><li>minor injuries</li><li>sore throats and upper respiratory symptoms</li><li>earaches</li><li>coughs</li><li>backaches</li><li>frequent urination or burning sensation when urinating</li></ul><b>If you think you have an urgent symptom, please do not send a message to a nurse through this app. Please call your local Northwind Health medical facility or advice nurse.</b><br/><br/><b>What's the difference between urgent and nonurgent questions?</b><br/><br/>Urgent questions are for situations where you cannot wait for a response. These may include situations where you are experiencing new or worsening symptoms, allergic reactions, and concerns that cause you to stop taking your medication or to delay starting a new medication.<br/><br/>A nonurgent question is for situations where you are able to wait at least 24 hours (or longer during weekends and holidays) for a response.<br/><br/>Your doctor's office is unable to provide medical advice or help with urgent situations through this app. If you need medical advice or are unsure whether your symptoms are urgent, please call your local Northwind Health facility.</html>", "text/html", "UTF-8");
    }

    @Override
    public void onClick(View v) {
        // Guards against a second dialog: while the AppState flag says an alert is up, taps are
        // ignored. The flag is set before the switch, and showCallDialog clears it on each path
        // that ends without a showing dialog.
        if (!AppState.getInstance().isAlertDisplayed()) {
            AppState.getInstance().setAlertDisplayedFlg(true);
            switch (v.getId()) {

                case R.id.button1:
                    // Each case passes the number to dial and the dialog title; the 911 title is a
                    // literal, and the other titles come from string resources.
                    showCallDialog("911", "Call 911");
                    break;
                case R.id.button2:
                    showCallDialog("(800) 555-0111", getString(R.string.advice_nurse));
                    break;


                case R.id.button3:
                    showCallDialog("(800) 555-0122", getString(R.string.advice_nurse_tty));
                    break;

            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // This must run before initUI and before any dialog is shown, since both read this field.
        activity = getActivity(); // initialization of activity..
        Analytics.getInstance().logScreenEvent(activity, "Emergency");
        View view = inflater.inflate(R.layout.medical_emergency_layout, container, false);
        // Starts with the alert flag cleared, so a flag still set from before does not block the
        // first tap.
        AppState.getInstance().setAlertDisplayedFlg(false);
        AppState.getInstance().setCmgFromMedicalEmergency(true);
        initUI(view);
        return view;
    }

    @Override
    public void onStop() {
        // Dismisses a dialog that is still open and clears the alert flag; without this, the flag
        // would stay set and onClick would ignore taps after the user returns.
        super.onStop();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            AppState.getInstance().setAlertDisplayedFlg(false);
        }
    }


    /**
     * Stores the number with hyphens removed in pendingCallNumber and sets the event label before
     * checking permission. With permission, the pending number is cleared, and if calling is also
     * available a dialog titled title and showing phone appears. Without permission, the pending
     * number stays stored and only the alert flag is cleared. If calling is not available, the
     * event label is also reset to null.
     */
    public void showCallDialog(final String phone, String title) {
        AppState.getInstance().pendingCallNumber = phone.replace("-", "");
        AppState.getInstance().setEventLabel("Call AACC");
        if (PermissionUtils.checkCallPermission(activity)) {
            AppState.getInstance().pendingCallNumber = null;
            if(AppUtils.isCallOptionAvailable(activity)) {
                alertBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
                alertBuilder.setTitle(title);
                alertBuilder.setMessage(phone);
                // The dialog is not cancelable, so only Call, Cancel or onStop closes it. Each of
                // these clears the alert flag.
                alertBuilder.setCancelable(false);
                alertBuilder.setPositiveButton(activity.getString(R.string.call),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dismissal and the call run only when isFragmentManagerNull
                                // returns false for the activity's fragment manager and the stored
                                // context.
                                if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), getActivityContext(EmergencyFragment.this))) {
                                    dialog.dismiss();
                                    AppState.getInstance().setAlertDisplayedFlg(false);
                                    // Only hyphens are stripped, so 911 passes unchanged, and
                                    // parentheses and spaces stay in the tel: URI. ACTION_CALL
                                    // dials directly instead of opening the dialer.
                                    Intent intent = new Intent(Intent.ACTION_CALL,
                                            Uri.parse("tel:" + phone.replace("-", "")));

                                    try {
                                        // Fragment.startActivity throws IllegalStateException when
                                        // the fragment is not attached to an activity. In that
                                        // case the call is started from the stored activity
                                        // context instead, but only on KitKat and later.
                                        startActivity(intent);
                                    } catch (IllegalStateException e) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            getActivityContext(EmergencyFragment.this).startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        // Any other failure is only logged; the alert flag was
                                        // already cleared above.
                                        Logger.exception("Can't load the view");
                                    }
                                }
                            }
                        });
                alertBuilder.setNegativeButton(activity.getString(R.string.cancel_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), getActivityContext(EmergencyFragment.this))) {
                                    dialog.dismiss();
                                    AppState.getInstance().setAlertDisplayedFlg(false);
                                }
                            }
                        });
                // The flag is set here as well, because showCallDialog is public and can be
                // reached without onClick having set it.
                AppState.getInstance().setAlertDisplayedFlg(true);
                alertDialog = alertBuilder.create();
                alertDialog.show();
            } else {
                AppState.getInstance().setEventLabel(null);
                AppState.getInstance().setAlertDisplayedFlg(false);
            }
        } else {
            AppState.getInstance().setAlertDisplayedFlg(false);
        }
    }
    /**
     * Static accessor for the activity captured in onCreateView. The dialog listeners use it as
     * the context for the fragment-manager check and for the fallback call start.
     */
    public static Context getActivityContext(EmergencyFragment emergencyFragment){
        return emergencyFragment.activity;
    }

}

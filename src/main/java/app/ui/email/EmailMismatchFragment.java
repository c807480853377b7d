/*
 * Shows an email entry screen for a sign-on interrupt and passes a valid address back to the host
 * activity. onCreate keeps the arguments. onCreateView uses the interrupt type in those arguments
 * to pick the title, description, button text and analytics events, and prefills the field from
 * the stored user response. onClick validates the typed address before calling the host's
 * ConfirmListener. The host must implement ConfirmListener, since the cast in onAttach is the only
 * place the listener is set.
 */
package app.ui.email;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.appointment.state.AppState;
import app.appointment.booking.ui.ConfirmListener;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;

import analytics.Analytics;

import org.kp.tpmg.preventivecare.R;

/**
 * @usage
 * Lets the user confirm or enter an email address on a sign-on interrupt
 * (email mismatch or stay in touch).
 */
public class EmailMismatchFragment extends Fragment implements View.OnClickListener {
	public AlertDialogWrapper alertDialog;
	public Bundle bundle ;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// A host that does not implement ConfirmListener throws here; the exception is only
			// logged, so the listener stays unset.
			listener = (ConfirmListener) context;
		} catch (Exception e) {
			String message = e.getMessage();
			Logger.info(message);
		}
	}

	public ConfirmListener listener;

	@Override
	public void onClick(View v) {
		String emailAddressSelected = emailField.getText().toString();

		// An invalid address only shows an alert whose OK button dismisses it; nothing is sent to
		// the listener.
		if (!AppUtils
				.isValidEmailAddress(emailAddressSelected)) {
			alertDialog = new AlertDialogWrapper(
					getActivity(),
					null,
					getString(R.string.enter_valid_email_text),
					getString(R.string.ok_text),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							dialog.dismiss();
						}
					}, null, null);

			if (alertDialog != null && !alertDialog.isShowing()) {
				alertDialog.showDialog();
			}
		} else {
			// The reason tag is the same fixed string for both interrupt types.
			listener.onConfirmClick(emailAddressSelected,
					"EMAIL MISMATCH");
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (getArguments() != null){
			bundle = getArguments();
		}
	}

	public TextView titleView, descView;
	public Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.email_mismatch_layout, container,
				false);
		titleView = (TextView) view.findViewById(R.id.confirm_email_title);
		descView = (TextView) view.findViewById(R.id.confirm_email_desc);

		context  = getActivity();

		Button btnConfirm = (Button) view.findViewById(R.id.confirm_btn);
		btnConfirm.setOnClickListener(this);
		// The type match ignores case, so "stay in touch" also selects this branch; any other
		// value, a missing key or no arguments falls to the email mismatch texts.
		if(bundle!=null && "STAY IN TOUCH".equalsIgnoreCase(bundle.getString("mSignOnInterruptType"))) {
			Analytics.getInstance().logScreenEvent(context,"SSO Interrupts: Stay In Touch");
			Analytics.getInstance().logEvent(context, "sign_in_interrupt", "Type","Stay In Touch");
			titleView.setText(getResources().getString(R.string.contact_email));
			descView.setText(getResources().getString(R.string.contact_email_desc));
			descView.setVisibility(View.VISIBLE);
			btnConfirm.setText(getResources().getString(R.string.submit));
		} else{
		    	Analytics.getInstance().logScreenEvent(context,"SSO Interrupts: Email Mismatch");
			Analytics.getInstance().logEvent(context, "sign_in_interrupt", "Type","Email Mismatch");
			descView.setVisibility(View.GONE);
			btnConfirm.setText(getResources().getString(R.string.btn_confirm));
			
			
		}
		
		emailField = (EditText) view.findViewById(R.id.email_address);
		// The Epic email wins when present; the plain email is used only for the stay-in-touch
		// type, and the cursor is placed after the prefilled text.
		if(AppState.getInstance().getUserResponse() != null){
		if (!AppUtils.isEmpty(AppState.getInstance().getUserResponse().getEpicEmail())) {
			emailField.setText(AppState.getInstance().getUserResponse().getEpicEmail());
			
			emailField
					.setSelection(AppState.getInstance().getUserResponse().getEpicEmail().length());
		} else {
			try {
				// With no arguments, bundle is null and this call throws; the catches below then
				// leave the field empty and log the message.
				if("STAY IN TOUCH".equalsIgnoreCase(bundle.getString("mSignOnInterruptType")) && !AppUtils.isEmpty(AppState.getInstance().getUserResponse().getEmail())){
					emailField.setText(AppState.getInstance().getUserResponse().getEmail());
					
					emailField.setSelection(AppState.getInstance().getUserResponse().getEmail().length());
				} else {
				emailField.setText("");
				}
			} catch (NullPointerException e) {
				emailField.setText("");
				Logger.exception(e.getMessage());
			} catch (Exception e) {
				emailField.setText("");
				Logger.exception(e.getMessage());
			}

		}
		}

		return view;
	}

	public EditText emailField;

}

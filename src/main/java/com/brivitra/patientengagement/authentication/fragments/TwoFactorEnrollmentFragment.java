/*
 * Drives the verification screen through up to three server calls: an optional load of the user's
 * two-factor information, a send-code request for the chosen delivery method, and a check of the
 * entered code. onCreateView reads the arguments into fields that every later step shares. A
 * successful send reveals the code field and the verify button. A successful check goes to
 * finishWorkflow, which either calls the host activity or sends a broadcast and removes the
 * fragment. Every failure ends in showError, which ignores results that arrive once the fragment
 * is gone.
 */
package com.brivitra.patientengagement.authentication.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.AuthenticationWebServiceAPI;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.interfaces.ITwoFactorWorkflowListener;
import com.brivitra.patientengagement.authentication.models.TwoFactorCodeResponse;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;

/**
 * The two-factor verification screen: the user picks where a code goes (e-mail or text message, to
 * the masked address the server gave), the server sends it, and the code the user enters is
 * checked. A checked code completes the workflow (sign-in, enrollment, opt-in or opt-out): the host
 * screen, an ITwoFactorWorkflowListener, is told; another host gets the workflow-complete broadcast
 * and the screen closes.
 */
public class TwoFactorEnrollmentFragment extends Fragment {

    /**
     * These argument keys are shared by newInstance and onCreateView. The generic newInstance lets
     * the subclasses in this package write their arguments under the same keys.
     */
    static final String USER_CONTEXT_KEY = "userContext";
    static final String TWO_FACTOR_KEY = "twoFactorInformation";
    static final String WORKFLOW_KEY = "workflow";

    /**
     * These are read from the arguments in onCreateView. twoFactorInformation may be null there,
     * and loadTwoFactorInformation then fills it in.
     */
    private UserContext userContext;
    private TwoFactorInformation twoFactorInformation;
    private TwoFactorWorkflow workflow;

    /**
     * These view references are set in onCreateView. errorView stays null before that, and
     * showError checks for it.
     */
    private LinearLayout methodsView;
    private EditText codeView;
    private CheckBox trustDeviceView;
    private Button verifyButton;
    private TextView errorView;

    /**
     * Without a workflow argument, the workflow defaults to OPT_IN.
     */
    public static TwoFactorEnrollmentFragment newInstance(UserContext userContext, TwoFactorInformation twoFactorInformation) {
        return newInstance(new TwoFactorEnrollmentFragment(), userContext, twoFactorInformation, TwoFactorWorkflow.OPT_IN);
    }

    /**
     * The verification screen for the workflow (the sign-in's second step among them).
     */
    public static TwoFactorEnrollmentFragment newInstance(UserContext userContext, TwoFactorInformation twoFactorInformation, TwoFactorWorkflow workflow) {
        return newInstance(new TwoFactorEnrollmentFragment(), userContext, twoFactorInformation, workflow);
    }

    /**
     * The method is generic so that each subclass gets its own type back from the same arguments.
     * A null twoFactorInformation makes the screen load it from the server.
     */
    static <F extends TwoFactorEnrollmentFragment> F newInstance(F fragment, UserContext userContext,
                                                                 @Nullable TwoFactorInformation twoFactorInformation, TwoFactorWorkflow workflow) {
        Bundle args = new Bundle();
        args.putParcelable(USER_CONTEXT_KEY, userContext);
        args.putSerializable(TWO_FACTOR_KEY, twoFactorInformation);
        args.putSerializable(WORKFLOW_KEY, workflow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not built through one of the newInstance
        // methods.
        Bundle args = requireArguments();
        userContext = args.getParcelable(USER_CONTEXT_KEY);
        twoFactorInformation = (TwoFactorInformation) args.getSerializable(TWO_FACTOR_KEY);
        workflow = (TwoFactorWorkflow) args.getSerializable(WORKFLOW_KEY);

        View root = inflater.inflate(R.layout.wp_two_factor_fragment, container, false);
        TextView titleView = root.findViewById(R.id.wp_two_factor_title);
        methodsView = root.findViewById(R.id.wp_two_factor_methods);
        codeView = root.findViewById(R.id.wp_two_factor_code);
        trustDeviceView = root.findViewById(R.id.wp_two_factor_trust_device);
        verifyButton = root.findViewById(R.id.wp_two_factor_verify);
        errorView = root.findViewById(R.id.wp_two_factor_error);

        // OPT_OUT and LOGIN get their own titles. OPT_IN, UNKNOWN and a null workflow all fall
        // through to the opt-in title.
        titleView.setText(workflow == TwoFactorWorkflow.OPT_OUT ? R.string.wp_two_factor_title_opt_out
                : workflow == TwoFactorWorkflow.LOGIN ? R.string.wp_two_factor_title_login : R.string.wp_two_factor_title_opt_in);
        verifyButton.setOnClickListener(v -> validateCode());
        // When no information was passed in, no delivery buttons appear until the server load
        // returns.
        if (twoFactorInformation == null) {
            loadTwoFactorInformation();
        } else {
            showDeliveryMethods();
        }
        return root;
    }

    private void loadTwoFactorInformation() {
        WebServiceCall call = AuthenticationWebServiceAPI.getInstance().createTwoFactorInformationCall(userContext, false, workflow);
        // The response is type-checked: anything other than a TwoFactorInformation, null included,
        // shows the generic server error.
        call.setCompleteListener(response -> {
            if (response instanceof TwoFactorInformation) {
                twoFactorInformation = (TwoFactorInformation) response;
                showDeliveryMethods();
            } else {
                showError(R.string.wp_generic_failed_servererror);
            }
        });
        call.setErrorListener(error -> showError(R.string.wp_generic_failed_servererror));
        call.run();
    }

    /**
     * One button for each configured delivery method, naming where the code goes.
     */
    private void showDeliveryMethods() {
        // This guards the asynchronous path from loadTwoFactorInformation. Without a context,
        // getString and the new buttons cannot be built.
        if (getContext() == null) {
            return;
        }
        // The list is cleared first, so calling this method again does not stack duplicate
        // buttons.
        methodsView.removeAllViews();
        if (twoFactorInformation.isEmailDeliveryConfigured()) {
            addMethodButton(TwoFactorDeliveryMethod.Email, getString(R.string.wp_two_factor_send_email, twoFactorInformation.getMaskedEmail()));
        }
        if (twoFactorInformation.isSMSDeliveryConfigured()) {
            addMethodButton(TwoFactorDeliveryMethod.SMS, getString(R.string.wp_two_factor_send_sms, twoFactorInformation.getMaskedPhone()));
        }
        // If neither email nor SMS is configured, the list stays empty and the user is told that
        // no delivery method is available.
        if (methodsView.getChildCount() == 0) {
            showError(R.string.wp_two_factor_no_method);
        }
    }

    private void addMethodButton(TwoFactorDeliveryMethod method, String text) {
        Button button = new Button(requireContext());
        button.setText(text);
        // Each button captures its own method, so every tap asks the server to send a code through
        // that channel again.
        button.setOnClickListener(v -> sendCode(method));
        methodsView.addView(button);
    }

    private void sendCode(TwoFactorDeliveryMethod method) {
        // Any earlier error is hidden before the new request starts.
        errorView.setVisibility(View.GONE);
        WebServiceCall<TwoFactorCodeResponse> call = AuthenticationWebServiceAPI.getInstance().createSendTwoFactorCodeCall(userContext, method, workflow);
        call.setCompleteListener(response -> {
            // A response that arrives after the fragment is detached is dropped before it touches
            // any view.
            if (!isAdded()) {
                return;
            }
            if (response == null || !response.getSuccess()) {
                showError(R.string.wp_generic_failed_servererror);
                return;
            }
            codeView.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.VISIBLE);
            // The trust-device box shows only for LOGIN, and only when the server allows a device
            // token. validateCode reads this visibility to decide whether the box counts.
            trustDeviceView.setVisibility(workflow == TwoFactorWorkflow.LOGIN && twoFactorInformation.getCanUseDeviceToken() ? View.VISIBLE : View.GONE);
            codeView.setHint(R.string.wp_two_factor_code_sent);
            codeView.requestFocus();
        });
        call.setErrorListener(error -> showError(R.string.wp_generic_failed_servererror));
        call.run();
    }

    private void validateCode() {
        // Surrounding spaces are trimmed. An empty entry is rejected here with the wrong-code
        // message, and no server call is made.
        String code = codeView.getText().toString().trim();
        if (code.isEmpty()) {
            showError(R.string.wp_two_factor_code_wrong);
            return;
        }
        errorView.setVisibility(View.GONE);
        // A box that is checked but hidden never sends trustDevice as true, for example in OPT_IN
        // or when device tokens are not allowed.
        boolean trustDevice = trustDeviceView.getVisibility() == View.VISIBLE && trustDeviceView.isChecked();
        WebServiceCall<TwoFactorCodeResponse> call = AuthenticationWebServiceAPI.getInstance()
                .createValidateTwoFactorCodeCall(userContext, code, trustDevice, workflow);
        // A null or unsuccessful response is reported as a wrong code. Only the error listener
        // shows the server-error message.
        call.setCompleteListener(response -> {
            if (response != null && response.getSuccess()) {
                finishWorkflow();
            } else {
                showError(R.string.wp_two_factor_code_wrong);
            }
        });
        call.setErrorListener(error -> showError(R.string.wp_generic_failed_servererror));
        call.run();
    }

    private void finishWorkflow() {
        // A host activity that implements the listener is told the workflow completed and was not
        // cancelled. In this case the fragment does not remove itself.
        if (getActivity() instanceof ITwoFactorWorkflowListener) {
            ((ITwoFactorWorkflowListener) getActivity()).finishTwoFactorWorkflow(true, false);
            return;
        }
        if (getContext() != null) {
            // Otherwise the same outcome, completed and not cancelled, goes out as a local
            // broadcast carrying the two extras.
            Intent intent = new Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TWO_FACTOR_COMPLETE");
            intent.putExtra("IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_WORKFLOW_COMPLETE", true);
            intent.putExtra("IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_USER_CANCELED", false);
            BroadcastManager.sendLocalBroadcast(requireContext(), intent);
        }
        if (isAdded()) {
            // commitAllowingStateLoss lets the removal go ahead even if the callback lands after
            // the activity has saved its state, where a plain commit would throw.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Every failure path in this class ends here. errorView is null until onCreateView has run, so
     * calls made before then are ignored too.
     */
    private void showError(@StringRes int messageId) {
        // Server callbacks can arrive after the fragment is detached; nothing is shown then.
        if (errorView == null || !isAdded()) {
            return;
        }
        errorView.setText(messageId);
        errorView.setVisibility(View.VISIBLE);
    }
}

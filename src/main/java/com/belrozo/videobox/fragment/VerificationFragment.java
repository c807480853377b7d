/*
 * Handles the screen where the user types the code emailed during sign-up, watches a countdown
 * until the code expires, and can ask for a new code. Results arrive asynchronously through the
 * SignUpNotifyListener callbacks. These are registered with the main service in onResume and
 * removed in onPause, so they are handled only while the fragment is resumed. A complete code
 * triggers verifySignUpCode, and resend triggers sendSignUpEmail; each shows a waiting dialog that
 * the matching callback hides. A successful verification opens CreateAccountActivity with the
 * returned names and password rule. The countdown timer is cancelled on success, on resend and
 * when the view is destroyed.
 */
package com.belrozo.videobox.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.CreateAccountActivity;
import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;

import us.zoom.business.interfaces.SignUpNotifyListener;
import us.zoom.bridge.ServiceBridge;
import us.zoom.core.helper.Logger2;
import us.zoom.libtools.fragmentmanager.SafeFragmentManager;
import us.zoom.libtools.fragmentmanager.SafeFragmentTransaction;
import us.zoom.libtools.utils.KeyboardUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.sign.IZmSignService;
import us.zoom.module.api.sign.ZmLoginApp;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder;
import us.zoom.uicommon.fragment.WaitingDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class VerificationFragment extends ZMDialogFragment
	implements View.OnClickListener, ZmVerifySmsCodeView.VerifyCodeListener, SignUpNotifyListener {

	private static final String TAG = "VerificationFragment";

	// 默认倒计时时长 60000毫秒
	private static final long DEFAULT_TIME_TO_LIVE_MS = 60000;

	// 定时器每次递减的间隔 1000毫秒
	private static final long TICK_INTERVAL_MS = 1000;

	private ImageButton btnBack;
	private ZmVerifySmsCodeView verifyCodeView;
	private LinearLayout invalidWarnLayout;
	private TextView emailText;
	private TextView countdownText;
	private TextView descText;
	private TextView resendText;

	/**
	 * Looked up through ServiceBridge in onCreateView; both it and loginApp may be null, and every
	 * use checks them first.
	 */
	private IMainService mainService;
	private ZmLoginApp loginApp;
	private CountDownTimer countDownTimer;

	/**
	 * Code lifetime in seconds, where 0 means DEFAULT_TIME_TO_LIVE_MS. It comes from the
	 * arguments, is replaced on each successful resend, and is reset to 0 when the timer finishes.
	 */
	private long timeToLive = 0;
	private String email = "";
	private boolean subscription = false;

	/**
	 * Adds the fragment over the activity's content view through SafeFragmentManager.
	 * interval_seconds is stored as timeToLive in seconds, and startCountdown multiplies it by
	 * 1000.
	 */
	public static void show(ZMActivity activity, final String email, final long interval_seconds,
		final boolean subscription) {
		VerificationFragment fragment = new VerificationFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("email", email);
		bundle.putLong("timeToLive", interval_seconds);
		bundle.putBoolean("subscription", subscription);
		fragment.setArguments(bundle);

		FragmentManager fm = activity.getSupportFragmentManager();
		final SafeFragmentManager sfM = new SafeFragmentManager(fm);

		sfM.submit(t -> addFragment(fragment, t));
	}

	private static void addFragment(VerificationFragment fragment, SafeFragmentTransaction t) {
		// Reordering is allowed on the transaction before the add, so the fragment manager may
		// optimise the operations it runs.
		t.setReorderingAllowed(true);
		t.add(android.R.id.content, fragment, VerificationFragment.class.getName());
	}

	/**
	 * Result 0 stops the countdown and opens CreateAccountActivity. Result 300 shows the
	 * invalid-code warning and leaves the timer running. Result 1050 with a message shows that
	 * message. Any other result only hides the waiting dialog and logs.
	 */
	@Override
	public void onNotifyVerifySignUpCode(String requestId, int result, String firstName,
		String lastName, String pwdRegularExpression, String errorMessage) {
		hideWaitingDialog();

		Logger2.debug(TAG, "onNotifyVerifySignUpCode: requestId = " + requestId
				+ " result=" + result + " firstName =" + firstName + " lastName =" + lastName
				+ " pwdRegularExpression = " + pwdRegularExpression + " errorMessage = " + errorMessage);

		if (result == 0){
			cancelCountdown();
			if (getActivity() instanceof ZMActivity) {
				CreateAccountActivity.show((ZMActivity) getActivity(), firstName, lastName,
						email, pwdRegularExpression, subscription);
			}
		} else if (result == 300){
			if (invalidWarnLayout != null) {
				invalidWarnLayout.setVisibility(View.VISIBLE);
			}
		} else if (result == 1050 && !TextUtils.isEmpty(errorMessage)) {
			showSimpleMessage(errorMessage);
		}
	}

	/**
	 * 验证码发送成功会有倒计时
	 */
	@Override
	public void onNotifySendSignUpEmail(String requestId, int result,
		int timeToLive, String ssoVanityUrl, String errorMessage) {
		Logger2.debug(TAG, "onNotifySendSignUpEmail: requestId = " + requestId
						   + " result=" + result + " timeToLive =" + timeToLive + " ssoVanityUrl ="
						   + ssoVanityUrl + " errorMessage = " + errorMessage);

		hideWaitingDialog();

		if (result == 0){
			// The new lifetime is stored before startCountdown reads it: a value of 120 gives a
			// countdown starting at 02:00. The tip dialog passes 0 as negativeResId, so it has
			// only an OK button.
			this.timeToLive = timeToLive;

			if (getActivity() instanceof ZMActivity) {
				showAlertDialog((ZMActivity) getActivity(), R.string.zm_signup_verify_code_resend_tips_442801, R.string.ok, 0, null);
			}

			startCountdown();
		} else if (!TextUtils.isEmpty(errorMessage)) {
			showSimpleMessage(errorMessage);
		}
	}

	@Override
	public void onNotifySignUpStatus(String requestId, int result, String errorMessage) {

	}

	/**
	 * The old timer is cancelled first so its onFinish cannot raise the expired alert while the
	 * new request is pending. The input and the warning are cleared, and the reply arrives in
	 * onNotifySendSignUpEmail, which starts a fresh countdown.
	 */
	private void resendVerificationCode() {
		cancelCountdown();

		showWaitingDialog();
		if (verifyCodeView != null) {
			verifyCodeView.clearInput();
		}

		if (invalidWarnLayout != null) {
			invalidWarnLayout.setVisibility(View.GONE);
		}

		if (loginApp != null) {
			loginApp.sendSignUpEmail(email, true);
		}
	}

	public VerificationFragment() {
		// Dialog style without a title, using the ZMDialog theme.
		this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZMDialog);
	}

	@Override
	public void dismiss() {
		// The keyboard is hidden before finishing, while getView() still returns the view.
		KeyboardUtils.hideSoftKeyboard(getActivity(), getView());
		this.finishFragment(true);
	}

	public void hideWaitingDialog() {
		// Looks the dialog up by the same tag showWaitingDialog uses; does nothing when none is
		// showing.
		WaitingDialog dlg = (WaitingDialog) getParentFragmentManager().findFragmentByTag("Verification_Waiting");
		if (dlg != null) {
			dlg.dismiss();
		}
	}

	public void showWaitingDialog() {
		// Each call creates a new cancelable instance under the "Verification_Waiting" tag in the
		// parent fragment manager.
		WaitingDialog dlg = WaitingDialog.newInstance(R.string.zm_msg_waiting, true);
		dlg.setCancelable(true);
		dlg.show(getParentFragmentManager(), "Verification_Waiting");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnBack || id == R.id.btnClose) {
			this.closeFragment();
		} else if (id == R.id.resend) {
			resendVerificationCode();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Only inflation, service lookup and argument reading happen here. Views are bound in
		// onViewCreated, which runs afterwards and relies on email and timeToLive already being
		// set.
		View view =  inflater.inflate(R.layout.zm_verification_layout, null);

		Bundle args = getArguments();

		mainService = ServiceBridge.getInstance().getService(IMainService.class);
		loginApp = this.createLoginApp();
		if (args != null) {
			timeToLive = args.getLong("timeToLive", 0);
			email = args.getString("email");
			subscription = args.getBoolean("subscription", false);
		}

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// The timer is cancelled before the view is torn down, so no tick or finish callback runs
		// against views being destroyed.
		cancelCountdown();
		super.onDestroyView();
	}

	@Override
	public void onInputComplete(String s) {
		if (!StringUtils2.isEmptyOrNull(s)) {
			if (loginApp != null) {
				loginApp.verifySignUpCode(email, s, "");

				if (invalidWarnLayout != null) {
					invalidWarnLayout.setVisibility(View.GONE);
				}
				KeyboardUtils.hideSoftKeyboard(getActivity(), getView());
				showWaitingDialog();
			}
		} else {
			Logger2.debug(TAG, "onInputComplete: verify code is null");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removal pairs with the registration in onResume, so sign-up results are ignored while
		// paused.
		if (mainService != null) {
			mainService.removeNotifySignUpListener(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mainService != null) {
			mainService.addNotifySignUpListener(this);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btnBack = view.findViewById(R.id.btnBack);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(this);
		/**
		 * 总计时时间 单位秒
		 */
		Logger2.debug(TAG, "onViewCreated: mCurTime =" + timeToLive);

		emailText = (TextView) view.findViewById(R.id.zm_signup_verification_email_textview);
		// The email is inserted into the tip text through a format string resource.
		emailText.setText(getString(
				R.string.zm_signup_verify_code_tips_442801,
				this.email));

		verifyCodeView = (ZmVerifySmsCodeView) view.findViewById(R.id.zm_signup_verification_verifyCode);
		verifyCodeView.setmVerifyCodeListener(this);
		verifyCodeView.setEnabled(true);
		// Readies the code input for typing; with parse-text enabled the view is also told to
		// accept parsed text.
		verifyCodeView.prepareInput();
		verifyCodeView.setEnableParseText(true);

		invalidWarnLayout = view.findViewById(R.id.zm_signup_verification_invalidwarn_layout);
		invalidWarnLayout.setVisibility(View.GONE);

		countdownText = (TextView) view.findViewById(R.id.zm_signup_verification_countdown);
		descText = (TextView) view.findViewById(R.id.descText);
		descText.setVisibility(View.VISIBLE);
		descText.setText(R.string.zm_otp_not_get_code_344945);

		resendText = (TextView) view.findViewById(R.id.resend);
		resendText.setVisibility(View.VISIBLE);
		resendText.setText(R.string.zm_otp_resend_code_344945);
		resendText.setOnClickListener(this);

		// Runs last because startCountdown returns without a timer unless resendText, descText and
		// countdownText are already bound.
		startCountdown();
	}

	private void showSimpleMessage(String message) {
		SimpleMessageDialog dlg = SimpleMessageDialog.newInstance(message);
		dlg.show(this.getFragmentManager(), SimpleMessageDialog.class.getName());
	}

	private void closeFragment() {
		this.dismiss();
	}

	private ZmLoginApp createLoginApp() {
		IZmSignService signService = ServiceBridge.getInstance().getService(IZmSignService.class);
		if (signService != null) {
			return signService.getLoginApp();
		} else {
			return null;
		}
	}

	/**
	 * 取消倒计时
	 */
	private void cancelCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * 开始倒计时
	 */
	private void startCountdown() {
		// Before the views are bound this is a no-op, so calls from early callbacks start no
		// timer.
		if (resendText == null || descText == null) return;

		if (countdownText != null) {
			countdownText.setVisibility(View.VISIBLE);
			descText.setVisibility(View.VISIBLE);
			if (resendText != null) {
				resendText.setVisibility(View.VISIBLE);
			}

			// A value of 90 becomes 90000 ms, and 0 falls back to 60000 ms.
			long timeMs = timeToLive == 0 ? DEFAULT_TIME_TO_LIVE_MS : (timeToLive * 1000);

			countDownTimer =  new CountDownTimer(timeMs, TICK_INTERVAL_MS) {
				@Override
				public void onTick(long millisUntilFinished) {
					Logger2.debug(TAG, "onTick: mCurTime =" + timeToLive + " millisUntilFinished =" + millisUntilFinished);
					Context context = getContext();
					// Ticks arriving after the fragment has detached are ignored.
					if (context == null) {
						return;
					}

					if (countdownText != null) {
						// Remaining milliseconds are truncated to whole seconds: 75400 ms becomes
						// 75 s, shown as "01:15".
						long tL = millisUntilFinished/1000;
						String time = String.format("%02d:%02d", tL/60, tL%60);
						countdownText.setText(time);
						Logger2.debug(TAG, "onTick: time =" + time);
					}
				}

				@Override
				public void onFinish() {
					Context context = getContext();
					if (context == null) {
						return;
					}
					//显示重新发送按钮
					if (resendText != null) {
						resendText.setVisibility(View.VISIBLE);
					}

					//倒计时文本ui
					if (countdownText != null) {
						countdownText.setText("00:00");
					}

					//置空定时器 总计时置为0
					countDownTimer = null;
					timeToLive = 0;

					hideWaitingDialog();

					// The expired alert offers Send, which runs the full resend flow, or a
					// remind-later button that only closes the alert.
					if (context instanceof ZMActivity) {
						showAlertDialog((ZMActivity)context, R.string.zm_signup_verify_code_has_expired_tip_442801, R.string.zm_btn_send, R.string.zm_msg_encrypt_remind_later_152173,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										resendVerificationCode();
									}
								});
					}
				}
			};
			countDownTimer.start();
		}
	}

	/**
	 * The title comes from messageResId. A negativeResId of 0 adds no negative button, and the
	 * alert cannot be cancelled by the back key. Both click handlers close the dialog first; the
	 * positive handler then forwards the click to the given listener when it is not null.
	 */
	public void showAlertDialog(final ZMActivity activity, final int messageResId,
		final int positiveResId, final int negativeResId, final DialogInterface.OnClickListener positiveOnClickListener) {
		ZMAlertDialogBuilder.Builder builder = new ZMAlertDialogBuilder.Builder(activity);
		builder.setTitle(activity.getString(messageResId));
		final ZMAlertDialogBuilder dialog = builder.create();
		builder.setCancelable(false);
		builder.setPositiveButton(positiveResId, (dialog1, which) -> {
			handlePositiveClick(dialog, positiveOnClickListener, dialog1, which);
		});

		if (negativeResId > 0) {
			builder.setNegativeButton(negativeResId, (dialog12, which) -> {
				handleNegativeClick(dialog, dialog12, which);
			});

		}
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * The dialog is closed before the listener runs, so a listener that opens a new dialog does
	 * not stack it over this one.
	 */
	private static void handlePositiveClick(ZMAlertDialogBuilder dialog, DialogInterface.OnClickListener positiveOnClickListener, DialogInterface dialog1, int which) {
		dialog.dismiss();
		if (positiveOnClickListener != null) {
			positiveOnClickListener.onClick(dialog1,which);
		}
	}

	/**
	 * The negative button only closes the dialog and takes no other action.
	 */
	private static void handleNegativeClick(ZMAlertDialogBuilder dialog, DialogInterface dialog1, int which) {
		dialog.dismiss();
	}

}

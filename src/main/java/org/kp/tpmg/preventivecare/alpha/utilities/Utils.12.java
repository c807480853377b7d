package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.model.TimelyTipRichNotiObject;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipRichNotiAction;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.util.RequestHeaders;
import org.kp.tpmg.preventivecare.alpha.view.PromoteAppSignInActivity;
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener;
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment;

/**
 * Static helpers for greetings, link styling, tip notification parsing, call and error dialogs,
 * snack bars and date and string handling. Every dialog helper reads its button and body text
 * through initializeLocale and getStringOnKey.
 */
public class Utils {

	/**
	 * When true, the next showInAppRatingPrompt clears both this flag and
	 * AppConfig2.inAppRatingFlag as soon as it schedules the prompt.
	 */
	public static boolean inAppRatingPending;

	/**
	 *
	 * Returns the localized greeting (morning, afternoon or evening) for the
	 * given time of day.
	 *
	 * @param context
	 * @param currentDate
	 * @return String
	 */
	public static String setSalutation(Context context, Date currentDate) {
		Map<String, String> localeMap = initializeLocale(context);
		String salutation = "";
		// Only hour and minute are set on each bound, so the bounds fall on today's date. A
		// currentDate on an earlier day matches no range and returns an empty string. A later day
		// always counts as evening.
		Calendar dd = Calendar.getInstance();
		dd.set(Calendar.HOUR_OF_DAY, 0);
		dd.set(Calendar.MINUTE, 0);
		Calendar twelvePM = Calendar.getInstance();
		twelvePM.set(Calendar.HOUR_OF_DAY, 12);
		twelvePM.set(Calendar.MINUTE, 0);
		Calendar sixPM = Calendar.getInstance();
		// The evening bound is hour 17, so 17:00 onward gets Good_Evening and 12:00 to 16:59 gets
		// Good_Afternoon.
		sixPM.set(Calendar.HOUR_OF_DAY, 17);
		sixPM.set(Calendar.MINUTE, 0);
		Calendar dt = Calendar.getInstance();
		dt.setTime(currentDate);

		boolean startBtwStartOfDayTo11_59 = dd.equals(dt)
				|| (dd.before(dt) && twelvePM.after(dt));
		boolean startBtw12AMTo5_59 = twelvePM.equals(dt)
				|| (twelvePM.before(dt) && sixPM.after(dt));
		boolean startBtw6PMTo12AM = sixPM.equals(dt) || sixPM.before(dt);
		if (startBtwStartOfDayTo11_59) {
			salutation = getStringOnKey(context, localeMap, "Good_Morning");
		} else if (startBtw12AMTo5_59) {
			salutation = getStringOnKey(context, localeMap, "Good_Afternoon");
		} else if (startBtw6PMTo12AM) {
			salutation = getStringOnKey(context, localeMap, "Good_Evening");
		}
		return salutation;
	}

	public static void setStylingToTextViewLinks(final Context context,
			TextView textView) {
		// The text is copied into a SpannableString so its URLSpans can be removed and replaced
		// before it is set back on the view.
		Spannable textSpan = new SpannableString(textView.getText());
		URLSpan[] spans = textSpan.getSpans(0, textSpan.length(),
				URLSpan.class);
		for (final URLSpan currentLink : spans) {
			int start = textSpan.getSpanStart(currentLink);
			int end = textSpan.getSpanEnd(currentLink);
			textSpan.removeSpan(currentLink);
			final String url = currentLink.getURL();
			// A tel: link places a call only when the call permission is held and calling is
			// available. Otherwise the click does nothing.
			if (url.contains("tel:")) {
				final URLSpanWithoutUnderline newCurrentLink = new URLSpanWithoutUnderline(
						url) {
					@Override
					public void onClick(View widget) {
						// Clearing the selection drops the highlight that stays on a link after it
						// is tapped.
						Selection.setSelection(textSpan, 0);
						if (PermissionUtils.checkCallPermission(context)
								&& Utils.isCallOptionAvailable(context)) {
							Intent intent = new Intent(
									Intent.ACTION_CALL,
									Uri.parse(url));
							// On IllegalStateException the start is retried once. A second failure
							// is not caught here.
							try {
								context.startActivity(intent);
							} catch (IllegalStateException exp) {
								context.startActivity(intent);
							} catch (Exception e) {
								AppLogger.exception("Can't load the view");
							}
						}
					}
				};
				textSpan.setSpan(newCurrentLink, start, end,
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			} else {
				final URLSpanWithoutUnderline newCurrentLink = new URLSpanWithoutUnderline(
						url) {
					// This override does not call the URLSpan click, so tapping a non-tel link
					// only resets the selection and opens nothing.
					@Override
					public void onClick(View widget) {
						Selection.setSelection(textSpan, 0);
					}
				};

				textSpan.setSpan(newCurrentLink, start, end,
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}

		textView.setText(textSpan);
	}

	/**
	 * Keys missing from the map leave the matching fields null. Images and actions are parsed
	 * separately, so bad JSON in one does not block the other.
	 */
	public static TimelyTipRichNotiObject setTipRichNotificationData(
			Map<String, String> customNotification) {
		TimelyTipRichNotiObject tipRichObject;

		tipRichObject = new TimelyTipRichNotiObject();
		tipRichObject.setCategory(customNotification.get("category"));
		tipRichObject.setTitle(customNotification.get("title"));
		tipRichObject.setSubtitle(customNotification.get("subTitle"));
		tipRichObject.setBody(customNotification.get("body"));
		tipRichObject.setObjectId(customNotification.get("objectId"));
		tipRichObject.setObjectType(customNotification.get("objectType"));
		tipRichObject.setNeedSignIn(customNotification.get("signinReq"));
		tipRichObject.setGuid(customNotification.get("guid"));
		tipRichObject.setRelUrl(customNotification.get("relUrl"));

		String jsonActionArticle = customNotification.get("actions");
		try {
			JSONArray images = new JSONArray(
					customNotification.get("images"));

			// The list is set only after the loop ends, so one bad image entry leaves no images
			// set at all, not a partial list.
			ArrayList<TipImage> tipImages = new ArrayList<>();
			for (int i = 0; i < images.length(); i++) {
				JSONObject jsonObject = images.getJSONObject(i);
				TipImage tipImage = new TipImage();
				tipImage.setImageUrl(jsonObject.getString("image"));
				tipImages.add(tipImage);
			}
			tipRichObject.setTipImages(tipImages);

		} catch (JSONException e) {
			AppLogger.error("Tip Rich Notification JSON Parsing error"
					+ e.getMessage());
		}

		try {
			// A null or empty actions string leaves the action list unset.
			if (jsonActionArticle != null && !jsonActionArticle.isEmpty()) {
				JSONObject jsonObject = new JSONObject(jsonActionArticle);
				JSONArray action = jsonObject.getJSONArray("action");
				if (action != null && action.length() > 0) {
					ArrayList<TipRichNotiAction> tipAction = new ArrayList<>();

					for (int iterator = 0; iterator < action.length(); iterator++) {
						TipRichNotiAction noti = new TipRichNotiAction();
						JSONObject article = action.getJSONObject(iterator);
						noti.setActionId(article.getString("actionId"));
						noti.setTitle(article.getString("title"));
						noti.setType(article.getString("type"));
						// A phone action reads a "values" object, and every other type reads a
						// "value" string. A missing field throws and drops all actions.
						if (article.getString("type").equalsIgnoreCase(
								"phone")) {
							noti.setValues(article.getJSONObject("values"));
						} else {
							noti.setValue(article.getString("value"));
						}

						tipAction.add(noti);
					}
					tipRichObject.setTipArticleAction(tipAction);
				}
			}
		} catch (JSONException e) {
			AppLogger.error("Tip Rich Notification JSON Parsing error"
					+ e.getMessage());
		}

		return tipRichObject;

	}

	/**
	 * Returns true only for content ids 0 to 9. Either way the RunTimeData JavaScript setting is
	 * reset to -1.
	 */
	public static boolean shouldEnableJavaScript(int contentId) {

		switch (contentId) {
		case 1:
		case 2:
		case 3:
		case 5:
		case 4:
		case 6:
		case 7:
		case 8:
		case 9:
		case 0:
			RunTimeData.getInstance().setEnableJavaScript(-1);
			return true;
		default:
			RunTimeData.getInstance().setEnableJavaScript(-1);
			return false;
		}
	}

	public static boolean shouldLoadUrlInExternalBrowser(String url) {
		String hostURL = Utils.getHostURL(url);
		// A host containing "calendar" always opens externally. A host listed in
		// externalBrowserHosts opens externally only when the full url contains "calendar".
		// Anything else, including a null host, stays in the app.
		if (hostURL != null) {
			if (hostURL.contains("calendar")) {
				return true;
			} else if (findWordInStringArray(
					AppConfig2.externalBrowserHosts, hostURL)) {
				return url.contains("calendar");
			}
		}
		return false;
	}

	public static boolean shouldSendRunningLateBroadCast(String intentSender,
			String runningNowFlag) {
		// Both strings must be non-null. intentSender is read only when runningNowFlag is not
		// "true", and the app must also be visible.
		return (runningNowFlag.equalsIgnoreCase("true") || intentSender
				.toLowerCase().contains("running late"))
				&& org.kp.tpmg.ttg.mdozoomsdk.helpers.PreferenceHolder.AppVisibility
				.getInstance().getAppVisibility();
	}

	public static void showAccessDeniedAlert(final Context context, Activity fragActivity,
			String spiel, String errorCode) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialog.Builder dialog = new AlertDialog.Builder(fragActivity, R.style.AppCompatAlertDialogStyle);
		dialog.setTitle(spiel);
		dialog.setMessage(errorCode);
		// Not cancelable, so the user must pick Call or Cancel. Note that spiel is the title and
		// errorCode is the message.
		dialog.setCancelable(false);
		dialog.setPositiveButton(getStringOnKey(context, localeMap, "call"),
				(dialog1, which) -> callSupportNumber(context, localeMap, fragActivity, dialog1,
						which));

		dialog.setNegativeButton(getStringOnKey(context, localeMap, "cancel_text"),
				(dialog12, which) -> dismissDialogAndClearClickFlg(dialog12,
						which));

		dialog.create().show();

	}

	public static void showCallAlertDialogForAppointmentFlow(
			final Context context, String title, String message,
			final CharSequence phoneNumber, FragmentManager supportFragment) {
		Map<String, String> localeMap = initializeLocale(context);

		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(context,
				new GenericDialogListener() {
					@Override
					public void onPositiveButtonOfNetworkErrorClick() {
						RunTimeData.getInstance().setClickFlg(false);

						// The stored pending value has any "tel:" prefix stripped. The intent adds
						// the prefix only when it is missing, so both forms dial the same number.
						if (phoneNumber.toString().startsWith("tel:")) {
							RunTimeData.getInstance().pendingCallValue = phoneNumber
									.toString().replace("tel:", "");
						} else {
							RunTimeData.getInstance().pendingCallValue = phoneNumber;
						}

						// Check for Permissions
						if (PermissionUtils.checkCallPermission(context)) {

							// With permission already held, the pending value is dropped and the
							// call placed now. Without it, the number stays in pendingCallValue.
							RunTimeData.getInstance().pendingCallValue = null;

							if (org.kp.tpmg.preventivecare.alpha.utilities.Utils
									.isCallOptionAvailable(context)) {
								Intent intent = phoneNumber.toString()
										.startsWith("tel:") ? new Intent(
										Intent.ACTION_CALL,
										Uri.parse(phoneNumber.toString()))
										: new Intent(Intent.ACTION_CALL, Uri
												.parse("tel:" + phoneNumber));
								try {
									context.startActivity(intent);
								} catch (IllegalStateException exp) {
									context.startActivity(intent);
								} catch (Exception e) {
									AppLogger.exception("Can't load the view");
								}
							}

							RunTimeData.getInstance().setEventLabel(null);
						}

					}

					@Override
					public void onNegativeButtonOfNetworkErrorClick() {
						RunTimeData.getInstance().setClickFlg(false);
					}
				}, title, message, getStringOnKey(context, localeMap, "call"),
				getStringOnKey(context, localeMap, "cancel_text"),
				setFontStyle(context, "Roboto-Bold.ttf"),
				setFontStyle(context, "Roboto-Regular.ttf"),
				setFontStyle(context, "Roboto-Medium.ttf"),
				R.drawable.ic_alert_yellow, true);
		networkAlertDialog.show(supportFragment,
				AppConfig2.bottomSheetTag);
	}

	public static void showCallDialogForScheduling(
			int title,
			final CharSequence phoneNumber, final Context context,
			final String eventLabel, FragmentManager supportFragment) {
		Map<String, String> localeMap = initializeLocale(context);

		String dialogTitle = "";
		String dialogSpiel = "";

		// title is compared with CallDialogEnum title values. An unmatched value leaves the title
		// and body as empty strings.
		if (title == CallDialogEnum.NEED_HELP.getTitle()
				|| title == CallDialogEnum.NEED_HELP_SCHEDULING.getTitle()) {

			dialogTitle = title == CallDialogEnum.NEED_HELP.getTitle() ? getStringOnKey(
					context, localeMap, "need_help") : getStringOnKey(context,
					localeMap, "need_help_scheduling");
			// The need-help body is a format string that takes the phone number as its one
			// argument.
			dialogSpiel = String.format(
					getStringOnKey(context, localeMap,
							"need_help_sch_msg_scheduling"),
					phoneNumber.toString());

		} else if (title == CallDialogEnum.APPT_ADVICE_TITLE.getTitle()) {

			dialogTitle = getStringOnKey(context, localeMap,
					"appt_advice_title");
			dialogSpiel = phoneNumber.toString();
		} else if (title == CallDialogEnum.CALL_TO_SCHEDULE.getTitle()) {

			dialogTitle = getStringOnKey(context, localeMap,
					"call_to_schedule");
			dialogSpiel = phoneNumber.toString();
		}

		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(context, new GenericDialogListener() {
			@Override
			public void onNegativeButtonOfNetworkErrorClick() {
				RunTimeData.getInstance().setClickFlg(false);
			}

			@Override
			public void onPositiveButtonOfNetworkErrorClick() {
				RunTimeData.getInstance().setClickFlg(false);
				// The number and event label are stored before the permission check. Both are
				// cleared only when the permission is already held.
				RunTimeData.getInstance().pendingCallValue = phoneNumber;
				RunTimeData.getInstance().setEventLabel(eventLabel);

				// Check for Permissions
				if (PermissionUtils.checkCallPermission(context)) {

					RunTimeData.getInstance().pendingCallValue = null;

					if (org.kp.tpmg.preventivecare.alpha.utilities.Utils
							.isCallOptionAvailable(context)) {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri
								.parse("tel:" + phoneNumber));
						try {
							context.startActivity(intent);
						} catch (IllegalStateException exp) {
							context.startActivity(intent);
						} catch (Exception e) {
							AppLogger.exception("Can't load the view");
						}
					}

					RunTimeData.getInstance().setEventLabel(null);
				}
			}
		}, dialogTitle, dialogSpiel,
				getStringOnKey(context, localeMap, "call"),
				getStringOnKey(context, localeMap, "cancel_text"),
				setFontStyle(context, "Roboto-Bold.ttf"),
				setFontStyle(context, "Roboto-Regular.ttf"),
				setFontStyle(context, "Roboto-Medium.ttf"),
				R.drawable.ic_alert_yellow, true);
		networkAlertDialog.show(supportFragment, AppConfig2.bottomSheetTag);

	}

	public static void showCallDialogForWithoutPhoneNumber(
			final Context applicationContext, String dialogSpiel,
			String dialogHeaderLable, FragmentManager supportFragment) {
		Map<String, String> localeMap = initializeLocale(applicationContext);
		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(applicationContext,
				new GenericDialogListener() {
					@Override
					public void onNegativeButtonOfNetworkErrorClick() {
						RunTimeData.getInstance().setClickFlg(false);
					}

					@Override
					public void onPositiveButtonOfNetworkErrorClick() {
						// Both buttons only reset the click flag. No call is placed and the
						// negative label is empty.
						RunTimeData.getInstance().setClickFlg(false);
					}
				}, dialogHeaderLable, dialogSpiel, getStringOnKey(
						applicationContext, localeMap, "call"),
				"", setFontStyle(applicationContext,
						"Roboto-Bold.ttf"),
				setFontStyle(applicationContext, "Roboto-Regular.ttf"),
				setFontStyle(applicationContext, "Roboto-Medium.ttf"),
				R.drawable.ic_alert_yellow, true);
		networkAlertDialog.show(supportFragment, AppConfig2.bottomSheetTag);
	}

	public static void showContentNotAvailableDialog(Context context,
			String title, String message, String positiveButtonText) {
		AlertDialogHelper contentNAdialog = new AlertDialogHelper(context,
				title, message, positiveButtonText, (dialog, which) -> dismissDialogOnClick(
				dialog, which), null, null);
		contentNAdialog.showDialog();
	}

	public static void showEYDContentUnavailableErrorAlert(Context context,
			Typeface boldTf, Typeface regularTf, Typeface mediumTf) {

		Map<String, String> localeMap = initializeLocale(context);
		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(context,
				new GenericDialogListener() {
					@Override
					public void onPositiveButtonOfNetworkErrorClick() {
						// The web page is launched only when a network is available. Otherwise the
						// tap just closes the sheet.
						if (checkNetworkAvailablity(context)) {
							Utils.launchKPorg(context);
						}
					}

					@Override
					public void onNegativeButtonOfNetworkErrorClick() {
						AppLogger.info("onNegativeButtonOfNetworkErrorClick : showEYDContentUnavailableErrorAlert ");
					}
				},
				getStringOnKey(context, localeMap, "content_unavailable"),
				getStringOnKey(context, localeMap,
						"eyd_content_unavailable_message"),
				getStringOnKey(context, localeMap, "eyd_visit_kp_org"),
				"",
				boldTf,
				regularTf,
				mediumTf,
				R.drawable.ic_alert_yellow,
				true
		);

		// context must be a FragmentActivity, or this cast throws.
		networkAlertDialog.show(((FragmentActivity) context)
						.getSupportFragmentManager(),
				"modalBottomsheet");
	}

	public static void showErrorDialog(Context context) {
		Map<String, String> localeMap = initializeLocale(context);

		AlertDialogHelper errorAlert = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "error_title"),
				getStringOnKey(context, localeMap, "alert_error_app_profile"),
				getStringOnKey(context, localeMap, "ok_text"), (dialog, which) -> dismissDialogOnTap(
				dialog, which), null, null);

		errorAlert.showDialog();
	}

	public static void showErrorDialogForGetCare(Context context) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper getCareError = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "link_unavailable"),
				getStringOnKey(context, localeMap, "link_unavailable_content"),
				getStringOnKey(context, localeMap, "ok"),
				(dialog, which) -> openKpOrgHomeUrl(context, dialog, which),
				getStringOnKey(context, localeMap, "cancel_text").toUpperCase(),
				(dialog, which) -> dismissDialogOnAction(dialog, which));
		getCareError.showDialog();
	}

	public static void showGenericAlertForWaitingApi(Context context,
			Activity fragActivity, boolean isToNavigateHomeScreen,
			boolean isReloadContent) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "error_title"),
				getStringOnKey(context, localeMap, "error_status_20"),
				getStringOnKey(context, localeMap, "ok_text"),
				(dialog, which) -> dismissAndNavigateCovid(isReloadContent, fragActivity, context,
						isToNavigateHomeScreen, dialog, which), null, null);
		alertDialogHelper.showDialog();
	}

	/**
	 * This method is to show appProfile Status code 100 dialog on async api
	 */
	public static void showGenericAppProfile100Alert(Context context) {

		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper networkAlertDialog;
		networkAlertDialog = new AlertDialogHelper(
				context,
				getStringOnKey(context, localeMap, "alert"),
				!"".equalsIgnoreCase(Utils.handleStrNull(RunTimeData
						.getInstance().getAppProfileStatus100Message())) ? RunTimeData
						.getInstance().getAppProfileStatus100Message()
						: context.getResources().getString(R.string.alert_error_status_100),
				getStringOnKey(context, localeMap, "ok_text"),
				(dialog, which) -> dismissAlert(dialog, which), null, null);

		networkAlertDialog.showDialog();
	}

	public static void showInAppRatingPrompt(final Context context,
			String inAppMessage) {
		AppLogger.info("InAppRating -- showInAppRatingPrompt");
		int timeDelay = RequestHeaders.ratingHelper
				.getRatingDelayTime(inAppMessage);
		// A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
		// that has one.
		Handler handler = new Handler();
		// The delay comes in seconds. Multiplying by 1000L does the math in long, so a large delay
		// does not overflow int. For example, 5 becomes 5000 ms.
		handler.postDelayed(() -> triggerInAppRating(context), timeDelay * 1000L);
		// The flags are reset right away, before the delayed rating runs.
		if (inAppRatingPending) {
			AppConfig2.inAppRatingFlag = false;
			inAppRatingPending = false;
		}
	}

	public static void showNetworkAlert(Context context) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper networkAlertDialog = new AlertDialogHelper(context,
				getStringOnKey(context, localeMap, "network_error"),
				getStringOnKey(context, localeMap, "alert_network_error"),
				getStringOnKey(context, localeMap, "ok_text"), (dialog, which) -> dismissDialogAndResetClickFlag(
				dialog, which), null, null);

		networkAlertDialog.showDialog();
	}

	public static void showNetworkAlertWithLatestString(Context context) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper networkAlertDialog = new AlertDialogHelper(context,
				"",
				getStringOnKey(context, localeMap,
						"latest_network_error_string"), getStringOnKey(context,
						localeMap, "ok_text"), (dialog, which) -> resetClickFlagOnDismiss(dialog,
				which), null, null);

		networkAlertDialog.showDialog();
	}

	public static void showPartialDownloadAlertIFYD(final Context context,
			final Activity activity) {
		Map<String, String> localeMap = initializeLocale(context);
		AlertDialogHelper partialIFYDdownloadAlert;
		// The status code 50 flag is cleared as soon as the alert is built, before the user
		// responds.
		RunTimeData.getInstance().setIfydRefreshStatusCode50(false);
		partialIFYDdownloadAlert = new AlertDialogHelper(
				activity,
				null,
				getStringOnKey(context, localeMap,
						"partial_ifyd_download_error_50"),
				getStringOnKey(context, localeMap, "ok_text"),
				(dialog, which) -> dismissAndFinishDownload(activity, dialog, which),
				null, null);
		if (!partialIFYDdownloadAlert.isShowing()) {
			partialIFYDdownloadAlert.showDialog();
		}
	}

	/**
	 * Returns the dialog unshown and not cancelable. The caller must show and dismiss it.
	 */
	public static AlertDialog showProgressDialog(Context context, String message,
			boolean isProgressBar) {
		// Create an AlertDialog and get the custom view object
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View alertView = inflater.inflate(R.layout.alert_dialog, null);
		TextView alertBody = (TextView) alertView
				.findViewById(R.id.tv_cancel_appt_text);
		if (isProgressBar) {
			((ProgressBar) alertView.findViewById(R.id.pb_progress_bar))
					.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(
							context, R.color.white), PorterDuff.Mode.SRC_IN);
		}
		// Show the message in the dialog body.
		alertBody.setText(message);
		builder.setView(alertView);
		builder.setCancelable(false);
		return builder.create();
	}

	public static void showRejoinActivity(Context currentActivity,
			boolean isAnalyticsFailAfterLogin) {
		// The sign-in promotion opens only when isAnalyticsFailAfterLogin is false.
		if (!isAnalyticsFailAfterLogin)
		currentActivity.startActivity(new Intent(currentActivity, PromoteAppSignInActivity.class));
	}

	/**
	 * Creates a snack bar with centered text; returns null if the view is null
	 * or the snack bar can't be created.
	 *
	 * @param view
	 * @param text
	 * @param duration
	 * @return
	 */
	public static Snackbar showSnackBar(View view, String text, int duration) {
		Snackbar snackbar;
		if (view != null) {
			try {
				snackbar = Snackbar.make(view, text, duration);
				TextView bodyTextView = (TextView) snackbar.getView()
						.findViewById(com.google.android.material.R.id.snackbar_text);
				bodyTextView.setGravity(Gravity.CENTER);
				// The snack bar is returned unshown. The caller must call show().
				return snackbar;
			} catch (Exception exc) {
				AppLogger.exception(exc.getMessage());
			}
		}
		return null;
	}

	public static void showUnivLinkSignInErrorAlert(final Context context,
			Map<String, String> localeMap, FragmentManager fragment) {
		String dialogHeaderLable = getStringOnKey(context, localeMap,
				"univ_link_sign_in_error_dialog_title");
		String dialogSpiel = getStringOnKey(
				context,
				localeMap,
				"univ_link_sign_in_error_dialog_body");
		String negativeButtonTitle = "";
		String positiveButtonTitle = getStringOnKey(context, localeMap,
				"sign_in_to_web");

		GenericDialogFragment networkAlertDialog = new GenericDialogFragment(
				context, new GenericDialogListener() {
			@Override
			public void onPositiveButtonOfNetworkErrorClick() {
				PreferenceStore authCodePreference = PreferenceStore
						.getInstance(context, "authcodePref");
				// The link comes from the "authcodePref" store, with a fixed default. It is opened
				// only with a network and a valid, non-empty url.
				String universalLink = authCodePreference.getString(
						"universal_link", "https://portal.example/");
				if (checkNetworkAvailablity(context)) {
					AppLogger.info("inside showUnivLinkSignInErrorAlert method - launching external browser");
					if (!Utils.isEmpty(universalLink)
							&& Utils.isValidNetworkUrl(universalLink)) {
						loadExternalBrowser(context, universalLink, "");
					}
				}
			}

			@Override
			public void onNegativeButtonOfNetworkErrorClick() {
				// don't remove this empty method for no reason.
			}
		}, dialogHeaderLable, dialogSpiel, positiveButtonTitle,
				negativeButtonTitle,
				setFontStyle(context, "Roboto-Bold.ttf"),
				setFontStyle(context, "Roboto-Regular.ttf"),
				setFontStyle(context, "Roboto-Medium.ttf"),
				R.drawable.icon_alert_yellow, true);
		networkAlertDialog.show(fragment, "LoginActivity");

	}

	/**
	 * This method is to trigger custom transition animation
	 *
	 */
	public static void slideExitScreenAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.transition_fade_in,
				R.anim.transition_slide_out);
	}

	/**
	 * Sorts the list in place. Empty strings are removed, strings that fail to parse are logged
	 * and dropped, and duplicates are kept.
	 */
	public static void sortDates(final SimpleDateFormat format,
			List<String> dates) {
		if (dates == null)
			return; // nothing to sort

		// remove empty strings from the list
		dates.removeAll(Collections.singleton(""));

		// parse all the strings to dates
		ArrayList<Date> sortDates = new ArrayList<>();
		for (String date : dates) {
			try {
				sortDates.add(format.parse(date));
			} catch (Exception exc) {
				AppLogger.exception(exc.getMessage());
			}
		}

		// sort the dates
		Collections.sort(sortDates);

		// clear the array list and add back the sorted list of date strings
		dates.clear();
		for (Date date : sortDates) {
			// Entries are rewritten in the given format, so their text can change. For example,
			// with "MM/dd/yyyy", "1/5/2020" comes back as "01/05/2020".
			String formattedDate = format.format(date);
			dates.add(formattedDate);
		}
	}

	/**
	 * This method is to split member name
	 *
	 */
	public static String splitMemberName(String fullName) {

		try {
			// Only the first two space-separated tokens are used. "Ann Marie Lee" becomes "Marie,
			// Ann".
			if (!isEmpty(fullName) && fullName.contains(" ")) {
				String[] nameSplit = fullName.split(" ");
				fullName = nameSplit[1] + ", " + nameSplit[0];
			}
		} catch (Exception e) {
			AppLogger.info(e.toString());
		}
		return fullName;
	}

	/**
	 * This method is to split parameter value into chunks of at most 99
	 * characters
	 *
	 */
	public static List<String> splitParamValue(String paramReplace) {
		// (length + 98) / 99 is the chunk count rounded up. 200 characters give 3 chunks of 99, 99
		// and 2. An empty string gives an empty list, and null throws.
		List<String> result = new ArrayList<>(
				(paramReplace.length() + 98) / 99);
		for (int start = 0; start < paramReplace.length(); start += 99) {
			result.add(paramReplace.substring(start, Math.min(paramReplace
					.length(), start + 99)));
		}
		return result;
	}

}

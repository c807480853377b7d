/*
 * Shows the detail screen for one preventive-care item whose values arrive in the fragment
 * arguments. onCreateView loads typefaces and the data facade, initUI binds the views and hides
 * the scroll view, and loadData copies the arguments into fields, fetches reference and action
 * lists, and fills the header, reference links, description and summary. When the description
 * WebView finishes or fails to load, its client runs ViewLoadTask, which fills the status, dates
 * and buttons and fades the scroll view in. Taps on links inside either WebView, on the action
 * button, on the message row and on the reference rows lead to an email-share POST, a call dialog,
 * a base64 POST back into the description, a scheduling screen, the booking list, the letter
 * screen or an external viewer.
 */
package app.appointment.booking.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;

import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.DateUtils;
import app.common.util.JsonParser;
import app.common.util.Logger;
import app.common.util.MailUtils;
import app.common.util.PermissionUtils;

import app.data.facade.DataServiceFacade;

import analytics.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.PhpActionListData;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentScheduleActivity;

/**
 * This class displays php details
 */
public class PhpDetailFragment extends Fragment implements View.OnClickListener {
	/**
	 * Populates the detail views and fades in the scroll view.
	 *
	 */
	private class ViewLoadTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Does no work in the background. The task only serves to run onPostExecute on the main
		 * thread after execute() is called from a WebView callback.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			// onPostExecute runs on the main thread, so the show and update steps run here before
			// the fade-in.
			showCarePathName();
			showStatusShort();
			showLastCompletedDate();
			showNextDueDate();
			updateActionButton();
			showScheduleButton();
			// The scroll view was set GONE in initUI, so nothing shows until this point. Each
			// onPageFinished or load error on the description runs these steps again, including
			// the fade-in.
			scrollView.setVisibility(View.VISIBLE);
			scrollView.startAnimation(fadeInAnimation);
		}

	}

	/**
	 * Handler for click on the description WebView.
	 */
	private class PhpDescriptionWebViewClient extends WebViewClient {
		/**
		 * Holds the number from the most recent tel: link so the dialog's Call listener, which
		 * runs later, can read it. A newer tel: tap overwrites it before an older dialog is
		 * answered.
		 */
		private String telNumber;

		/**
		 * {@inheritDoc}
		 *
		 * Override this method to handle special URL protocols.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any tap clears the flag that onLoadError set. A later onPageFinished while offline
			// then does not back out of the screen for an error that happened before the tap.
			pendingLoad = false;
			// Email links carry the article id after an '='. For "email:id=A12", split("=") gives
			// ["email:id", "A12"], and data[1], "A12", is sent as articleId.
			if (url.startsWith("email:")) {
				// Offline, the method returns true without posting, so the WebView neither loads
				// the email: URL nor changes page.
				if (!AppUtils.checkNetworkAvailablity(activityContext)) {
					return true;
				}
				final String[] data = url.split("=");
				final Map<String, String> params = new HashMap<String, String>();
				// The base parameters go in first, so the member, token and item keys added below
				// replace any base entry with the same name.
				params.putAll(AppUtils.getBaseParams());
				params.put("mrn", dataManager.getMRN(activityContext));
				params.put("token", dataManager.getToken(activityContext));
				params.put("itemType", "php");
				params.put("itemId", arguments.getString("php_itemId"));
				params.put("articleId", data[1]);
				// The request runs in postEmailShare's AsyncTask. Its text result picks which
				// dialog appears and, on success, becomes the email body through responseMessage.
				postEmailShare(ServiceUrls.getEmailShareContentUrl(), "POST",
						params, AppUtils.buildGuidSsoSesionHeaders(
								dataManager.getSsoSessionId(activityContext),
								dataManager.getGuid(activityContext)));

			} else if (url.startsWith("tel:")) {
				// Takes everything after the last '='. For "tel:number=5551234" this gives
				// "5551234". With no '=' the "tel:" prefix is dropped, so "tel:5551234" gives
				// "5551234".
				telNumber = url.indexOf('=') >= 0 ? url.substring(url.lastIndexOf('=') + 1) : url.substring(4);

				// The number and the event label are parked in AppState before the permission
				// check. With permission already granted, the number is cleared and the label is
				// reset below. Otherwise both stay set after this method returns.
				AppState.getInstance().pendingCharSequence = telNumber;
				AppState.getInstance().setEventLabel("Call AACC");
				// The confirmation dialog shows only when permission is granted and a call option
				// is reported as available. Otherwise the tap produces no dialog here.
				if (PermissionUtils.checkCallPermission(activityContext)) {
					AppState.getInstance().pendingCharSequence = null;
					if (AppUtils.isCallOptionAvailable(activityContext)) {
						new AlertDialogWrapper(activityContext, activityContext
								.getString(R.string.call_kp),
								telNumber,
							activityContext.getString(R.string.call),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
    								dialog.dismiss();


									// Availability and CALL_PHONE are checked again when Call is
									// pressed, because either can change while the dialog is open.
									// Without permission, the press only dismisses the dialog.
									if (AppUtils.isCallOptionAvailable(activityContext)) {
										Intent callIntent = new Intent(
												Intent.ACTION_CALL, Uri.parse("tel:" + telNumber));
										if (ContextCompat.checkSelfPermission(activityContext,
												Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
											return;
										}
										activityContext.startActivity(callIntent);
									}
								}
							},
							activityContext.getString(R.string.cancel_text),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).showDialog();
					}
					// Runs right after showDialog returns, before the user answers, and only in
					// the granted-permission branch.
					AppState.getInstance().setEventLabel(null);
				}
			} else if (url
					.contains("health-provider.example/ContentCampaignFramework")
					|| url.contains("health-provider.example/ContentCampaignFrameworkDev")) {
				// Offline, the campaign link is consumed without any change to the WebView.
				if (!AppUtils.checkNetworkAvailablity(activityContext)) {
					return true;
				}

				Logger.info("URL: " + url);

				// The description is hidden and the spinner shown. When the posted page finishes,
				// onPageFinished for this same view swaps them back and reruns ViewLoadTask.
				descriptionWebView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				// / data will be sent using base 64 encoding
				String wsURL = AppUtils
						.getKeyValueFromConFigMapAppProfile("wsBaseURL");
				if (wsURL != null && AppUtils.getWsBaseUrl().contains("mobileqaws")) {
					memberMrn = "11409864";
				}
				String OriginalUrl = url.substring(0, url.lastIndexOf('=')) + "=" + memberMrn;
                String splitedURL[] = OriginalUrl.split("\\?");
				Logger.info("Split output:  " + splitedURL[0] + "and " + splitedURL[1]);
				// / This is the format for post url
				view.postUrl(splitedURL[0], Base64.encode(splitedURL[1].getBytes(), Base64.DEFAULT));
			} else {
				// Any other link goes to an external activity through ACTION_VIEW, and only while
				// online. Fragment.startActivity throws IllegalStateException when the fragment is
				// not attached, so that case falls back to the activity context. Any other
				// exception, such as no app being able to handle the URI, is logged and the tap
				// does nothing.
				if (AppUtils.checkNetworkAvailablity(activityContext)) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(intent);
					} catch (IllegalStateException e) {
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
							activityContext.startActivity(intent);
						}
					}catch(Exception e){
						Logger.exception("Can't load the view");
					}
				}
			}
			// Returning true for every URL means the WebView never navigates by itself. Only
			// postUrl in the campaign branch puts new content into it.
			return true;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Populate the remaining views once the description, or a page posted into it, has
			// loaded; the page then shows in place of the spinner.
			if (descriptionWebView == view) {
				descriptionWebView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				new ViewLoadTask().execute();
			}

			// pendingLoad is set only by onLoadError and is cleared by link taps and by loadData.
			// With the flag set and no network, the screen is popped and an alert is shown when a
			// back stack exists. With no back stack, only a toast appears.
			if (!AppUtils.isNetworkAvailable(activityContext) && pendingLoad) {
				if (getActivity().getSupportFragmentManager() != null && getActivity().
						getSupportFragmentManager().
						getBackStackEntryCount() > 0) {
					getActivity().getSupportFragmentManager().popBackStack();

					new AlertDialogWrapper(activityContext, activityContext
							.getString(R.string.privacy_warning_title),
							activityContext.getString(R.string.alert_network_error),
							activityContext.getString(R.string.ok_text),
							dismissClickListener,
							null,
							null).showDialog();
				} else {
					Toast.makeText(
							activityContext,
							activityContext
									.getString(R.string.previous_action_aborted),
							Toast.LENGTH_LONG)
							.show();
				}
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// This overload is called for failed subresources such as images as well as the main
			// page. A single failed resource therefore also reruns ViewLoadTask and sets
			// pendingLoad.
			super.onReceivedError(view, request, error);
			onLoadError(view);
		}

		/**
		 * After an error on the description, the remaining views are still filled and revealed
		 * through ViewLoadTask. pendingLoad is set so that the next onPageFinished while offline
		 * backs out of the screen.
		 */
		private void onLoadError(WebView view) {
			if (descriptionWebView == view) {
				new ViewLoadTask().execute();
			}
			pendingLoad = true;
		}
	}

    /**
     * Handler for click on the summary WebView.
     */
    private class PhpSummaryWebViewClient extends WebViewClient {
        /**
         * {@inheritDoc}
         *
         * Override this method to handle special URL protocols.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only tel: links are handled. Any other link in the summary is consumed, because the
            // method returns true for every URL.
            if (url.startsWith("tel:")) {
                String phoneNumber = url.substring(url.lastIndexOf('=') + 5);
                // As in the description client, the number and label are stored in AppState first
                // and left there when call permission is not yet granted.
                AppState.getInstance().pendingCharSequence = phoneNumber;
                AppState.getInstance().setEventLabel("Call AACC");
                if (PermissionUtils.checkCallPermission(activityContext)) {
                    AppState.getInstance().pendingCharSequence = null;
                    if (AppUtils.isCallOptionAvailable(activityContext)) {
                        new AlertDialogWrapper(activityContext, activityContext
                                .getString(R.string.call_kp),
                                phoneNumber,
                                activityContext.getString(R.string.call),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();


                                        // Availability and CALL_PHONE are checked again when Call
                                        // is pressed. If permission is missing, the press only
                                        // dismisses the dialog.
                                        if (AppUtils.isCallOptionAvailable(activityContext)) {
                                            Intent callIntent = new Intent(
                                                    Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                            if (ContextCompat.checkSelfPermission(activityContext,
                                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            activityContext.startActivity(callIntent);
                                        }
                                    }
                                },
                                activityContext.getString(R.string.cancel_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).showDialog();
                    }
                    // The label is cleared only in the granted-permission branch, right after the
                    // dialog is shown.
                    AppState.getInstance().setEventLabel(null);
                }
            }

            return true;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

	/**
	 * Handles Continue on the success notice from postEmailShare. It opens a mail-app chooser with
	 * an empty recipient, the share subject, and responseMessage as the body, so it depends on
	 * onPostExecute having stored the result first.
	 */
	private final DialogInterface.OnClickListener emailClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			final Intent emailIntent = MailUtils.callMailClient(
					"",
					activityContext.getString(R.string.php_email_sub),
					responseMessage);
			activityContext.startActivity(Intent.createChooser(emailIntent, "Email:"));
		}
	};

	/**
	 * Only dismisses. It serves as the OK or Close button for each of the share-result dialogs.
	 */
	private final DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	/**
	 * Only dismisses. It is used for the offline alert that onPageFinished shows after popping the
	 * back stack.
	 */
	private final DialogInterface.OnClickListener dismissClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};
	/**
	 * True from a description load error until the next link tap or loadData. onPageFinished reads
	 * it to decide whether to leave the screen when there is no network.
	 */
	private boolean pendingLoad;
	private String memberName;
	private Typeface regularTypeface;
	private Typeface mediumTypeface;
	private Typeface boldTypeface;
	private int memberId;
	/**
	 * Read from the arguments. It keys the photo, last-name, reference-list and action-list
	 * lookups, is passed on to the letter screen, and fills the last query value of campaign
	 * links.
	 */
	private String memberMrn;
	private String carePathName;
	private String dueDate;
	private String originalDate;
	private String lastReceived;
	private String dueDateString;
	/**
	 * Used as HTML markup, not fetched: showDescription wraps it in a styled body and loads it as
	 * text/html. letterContentUrl is read from the same argument key.
	 */
	private String contentUrl;
	private String itemId;
	private String itemGroup;
	/**
	 * The fragment's own argument Bundle. openScheduleScreen adds booking keys to it and copies
	 * all of it into the schedule intent, so those keys stay in the arguments afterwards.
	 */
	private Bundle arguments;
	/**
	 * When non-empty, it hides the action button, shows the schedule row with this date, and makes
	 * the status text show without a date suffix.
	 */
	private String appointmentBookDate;
	private TextView carePathNameView;
	private TextView lastServiceDateView;
	private TextView statusShortView;
	private String statusShort;
	private int statusId;
	private TextView dueDateView;
	private TextView scheduleDateView;
	private WebView descriptionWebView;
	private ProgressBar progressBar;
	private Button actionButton;
	private LinearLayout scheduleButtonLayout;
	private TextView scheduleTextView;
	private String uiHint;
	private String carePathCode;

	private View seeAlsoDivider;
	/**
	 * Loaded by member MRN and care path name. A null or empty list hides the See Also section.
	 */
	private List<PhpTimelyTipData> referenceList;
	private ScrollView scrollView;
	private LinearLayout containerLayout;
	private LinearLayout statusContainer;
	private LinearLayout referenceContainer;
	private LinearLayout seeAlsoLayout;
	private RelativeLayout memberLayout;
	private ImageView memberImage;
	private RelativeLayout memberInitialsLayout;
	private TextView initialsView;
	private TextView memberNameView;
	private String memberLastName;
	private WebView summaryWebView;
	/**
	 * Only the first entry is read. Its value, type, caption, title and summary drive the action
	 * button, the summary WebView and the booking code passed to other screens.
	 */
	private List<PhpActionListData> actionList;

	private LinearLayout messageLayout;
	private ImageView messageStatusIcon;
	private TextView messageFromDocView;
	private String eAlertSuppressed;
	private String eAlertId;
	private String eAlertReadDate;
	private String eAlertContent;
	private String letterContentUrl;
	private View webviewDivider;
	private View messageDivider;
	private Animation fadeInAnimation;
	/**
	 * Set from getActivity() in onCreateView. It is then used for every string, dialog, intent and
	 * data call, including ones from callbacks that arrive later.
	 */
	private Context activityContext;
	private DataServiceFacade dataManager;
	private String responseMessage;

	public PhpDetailFragment() {
		super();
	}

	/**
	 * displays booking fragment
	 */
	private void showBookingFragment() {

		// Replaces the fragment container with a new AppointmentListFragment that has empty
		// arguments. This screen goes on the back stack, so Back returns here.
		FragmentTransaction transaction;
		transaction = getActivity().getSupportFragmentManager().beginTransaction();

		AppointmentListFragment fragment = new AppointmentListFragment();
		final Bundle params = new Bundle();
		fragment.setArguments(params);

		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.addToBackStack(null);
			transaction.replace(R.id.fragment_container, fragment);
			transaction.commit();
		}
	}

	/**
	 * Opens the appointment schedule screen for this care path.
	 *
	 */
	private void openScheduleScreen() {
		// Offline, nothing is logged and the schedule screen is not opened.
		if (!AppUtils.checkNetworkAvailablity(activityContext)) {
			return;
		}
		AppUtils.logGATrackingForPhp(carePathCode, uiHint,
				"Schedule", activityContext);
		// The booking keys are written into the fragment's own arguments before they are copied
		// into the intent. The booking code is the first action's value, or "" when there are no
		// actions.
		arguments.putString("php_booking_type",
					"php_booking");
			arguments.putString("php_bookingcode",
				(actionList != null && !actionList.isEmpty()) ? actionList
						.get(0).getValue() : "");

			arguments.putString("php_care_path_title", carePathName);
			arguments.putString("php_carepath_code", carePathCode);
			arguments.putString("uiHint", uiHint);

			final Intent scheduleIntent = new Intent(activityContext,
					AppointmentScheduleActivity.class);

			scheduleIntent.putExtras(arguments);
			activityContext.startActivity(scheduleIntent);

	}

	/**
	 * opens action url in browser
	 *
	 */
	private void openActionUrl() {
		// Expects at least one action. updateActionButton attaches the listener that calls this
		// only when the first value is non-empty. A null value would parse as an empty URI.
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse(actionList.get(0).getValue() != null ? actionList
						.get(0).getValue() : ""));
		// The activity launch is wrapped so that failures other than IllegalStateException are
		// logged and the tap does nothing.
		try {
			activityContext.startActivity(intent);
		} catch (IllegalStateException e) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				activityContext.startActivity(intent);
			}
		}catch(Exception e){
			Logger.exception("Can't load the view");
		}
	}

	/**
	 * Updates the member header with name and photo or initials
	 */
	private void updateMemberHeader() {
		// The header appears only when the account holds more than one member. A name containing
		// '(' is cut just before it, so "Ann (Self)" shows as "Ann ".
		if (dataManager.getMemberListCount(activityContext) > 1) {
			memberLayout.setVisibility(View.VISIBLE);
			if (memberName.contains("(")) {
				memberNameView.setText(memberName.substring(0, memberName
						.indexOf("(")));
			} else {
				memberNameView.setText(memberName);
			}
			// If Image exists load it, else show the initials.
			Bitmap img = dataManager.getUserPhoto(activityContext, memberMrn);
			if (img != null) {
				memberInitialsLayout.setVisibility(View.GONE);
				memberImage.setVisibility(View.VISIBLE);
				memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(img));
			} else {
				memberImage.setVisibility(View.GONE);
				memberInitialsLayout.setVisibility(View.VISIBLE);
				initialsView.setVisibility(View.VISIBLE);
				// With a stored last name, the initials come from AppointmentHelper. Otherwise the
				// first character of memberName is used, so "Ann" shows "A".
				if (!AppUtils.isEmpty(memberLastName)) {
					initialsView.setText(AppointmentHelper
							.getInitialsToDisplay(memberName,
									memberLastName));
				} else {
					initialsView
							.setText(memberName.substring(0, 1));
				}
				memberImage.setVisibility(View.GONE);
			}

		} else {
			memberLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Update action button
	 *
	 */
	private void updateActionButton() {
		// Action Button needs to be updated after data received
		if (actionList != null && !actionList.isEmpty()
				&& actionList.get(0).getValue() != null
				&& !"".equalsIgnoreCase(actionList.get(0)
								.getValue())
				&& actionList.get(0).getValue().length() > 0) {
			// A booked appointment hides the button even when an action exists. showScheduleButton
			// then shows the booked date in its place.
			if (AppUtils.isEmpty(appointmentBookDate)) {
				// Updating button label with caption(if caption not empty or
				// null) or label(title)
				if (actionList.get(0).getCaption() != null
						&& !"".equalsIgnoreCase(
								actionList.get(0).getCaption())
						&& actionList.get(0).getCaption().length() > 0) {
					actionButton.setText(actionList.get(0).getCaption());
				} else {
					actionButton.setText(actionList.get(0).getTitle());
				}
				// The bold font set here replaces the regular one that initUI applied to the
				// button.
				actionButton.setTypeface(AppUtils.setFontStyle(
						activityContext, "Roboto-Bold.ttf"));
				actionButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The type is read from the first action when the button is tapped.
						// "hyperlink" and "appt"/"tab" need the network first. "book" leaves the
						// network check to openScheduleScreen. Any other type does nothing.
						final String actionType = actionList.get(0).getType();
						if ("hyperlink"
								.equalsIgnoreCase(actionType)) {
							if (!AppUtils
									.checkNetworkAvailablity(activityContext)) {
								return;
							}

							openActionUrl();
						} else if ("book"
								.equalsIgnoreCase(actionType)) {
							openScheduleScreen();
						} else if ("appt"
								.equalsIgnoreCase(actionType)
								|| "tab"
								.equalsIgnoreCase(actionType)) {
							if (!AppUtils
									.checkNetworkAvailablity(activityContext)) {
								return;
							}

							showBookingFragment();
						}
					}
				});
				actionButton.setVisibility(View.VISIBLE);
			} else {
				actionButton.setVisibility(View.GONE);
			}
		} else {
			actionButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Updates reference links
	 *
	 */
	private void updateReferenceLinks() {
		// A null or empty list hides the See Also label, its divider and the container, and shows
		// the divider under the WebView instead. A non-empty list swaps these.
		if (referenceList != null) {

			if (!referenceList.isEmpty()) {
				seeAlsoLayout.setVisibility(View.VISIBLE);
				seeAlsoDivider.setVisibility(View.VISIBLE);
				webviewDivider.setVisibility(View.GONE);
				// Each call appends one row per entry to referenceContainer. loadData, run from
				// onCreateView on a freshly inflated layout, is the caller.
				for (int i = 0; i < referenceList.size(); i++) {
					View referenceLinkLayout;
					TextView referenceLink;
					// Inflated with a null parent, so the row's XML root layout params are ignored
					// and addView gives it the container's default params.
					referenceLinkLayout= getActivity()
							.getLayoutInflater()
							.inflate(R.layout.php_detail_reference_link_layout,
									null);
					referenceLink = referenceLinkLayout
							.findViewById(R.id.referenceLink);
					referenceLink.setTypeface(regularTypeface);
					referenceLink.setText(referenceList.get(i).getTitle());
					// The loop index is copied to a final local so each row's listener reads its
					// own entry.
					final int index = i;

					referenceLinkLayout.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							final String type = referenceList.get(index)
									.getType();
							// "hyperlink" opens the value as a URI and needs the network. "phone"
							// logs an analytics event and shows the shared call dialog with the
							// value as the number. Other types are ignored.
							if ("hyperlink".equalsIgnoreCase(type)) {
								if (!AppUtils
										.checkNetworkAvailablity(activityContext)) {
									return;
								}
								final Uri uri = Uri.parse(referenceList.get(
										index).getValue());
								final Intent intent = new Intent(
										Intent.ACTION_VIEW, uri);
								try {
									activityContext.startActivity(intent);
								} catch (IllegalStateException e) {
									if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
										activityContext.startActivity(intent);
									}
								}
							} else if ("phone".equalsIgnoreCase(type)) {
								Analytics.getInstance().logEvent(activityContext,
										"call_aacc",
										"Source",
										"Health Reminders");
								AppUtils.showCallDialog(R.string.call_kp, referenceList.get(index).getValue(),
										activityContext, "Call AACC");
							}
						}
					});
					referenceContainer.addView(referenceLinkLayout);
				}
				referenceContainer.setVisibility(View.VISIBLE);
			} else {
				seeAlsoLayout.setVisibility(View.GONE);
				seeAlsoDivider.setVisibility(View.GONE);
				referenceContainer.setVisibility(View.GONE);
				webviewDivider.setVisibility(View.VISIBLE);
			}

		} else {
			seeAlsoDivider.setVisibility(View.GONE);
			webviewDivider.setVisibility(View.VISIBLE);
			seeAlsoLayout.setVisibility(View.GONE);
			referenceContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * Set carepath name.
	 *
	 */
	private void showCarePathName() {

		Logger.info("Carepath Name: " + carePathName);

		// A null or empty name hides the title. The carepath analytics event is still logged, with
		// a null label when the name is missing.
		if (carePathName == null || "".equalsIgnoreCase(carePathName)
				|| !(carePathName.length() > 0)) {
			carePathNameView.setVisibility(View.GONE);
		} else {
			carePathNameView.setText(carePathName);
			carePathNameView.setTypeface(AppUtils.setFontStyle(
					activityContext, "Roboto-Bold.ttf"));
			carePathNameView.setVisibility(View.VISIBLE);
		}
		Analytics.getInstance().logEvent(activityContext,
				"carepath",
				"Type",
				carePathName);
	}

	/**
	 * Shows the last completed date
	 */
	private void showLastCompletedDate() {
		// A null or empty date hides the row. Otherwise the value is formatted by
		// DateUtils.formatOriginalDueDate and prefixed with "LAST COMPLETED - ".
		if (lastReceived == null || "".equalsIgnoreCase(lastReceived)
				|| !(lastReceived.length() > 0)) {
			lastServiceDateView.setVisibility(View.GONE);
		} else {
			lastServiceDateView
					.setText("LAST COMPLETED - "
							+ DateUtils.formatOriginalDueDate(lastReceived));
			lastServiceDateView.setTypeface(AppUtils.setFontStyle(
					activityContext, "Roboto-Bold.ttf"));
			lastServiceDateView.setVisibility(View.VISIBLE);
		}

	}

	private void showDescription() {
		if (contentUrl == null
				|| "".equalsIgnoreCase(contentUrl)
				|| !(contentUrl.length() > 0)) {
			// ViewLoadTask is started only from the description client's finish and error
			// callbacks. The scroll view is therefore revealed only after this page loads or
			// fails.
			descriptionWebView.setVisibility(View.GONE);
		} else {
			final SpannableString tempContent = new SpannableString(
					contentUrl);
			android.text.util.Linkify.addLinks(tempContent,
					Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);

			// The wrapper maps the bundled Roboto-Regular font to the family name 'verdana' and
			// sets justified 16px text at 1.5 line height. showSummary builds the same wrapper.
			String font = "<html><head><style type=\"text/css\">html, body {width:100%;height: 100%;margin: 0px;padding: 0px;text-align: justify;} @font-face {font-family: 'verdana';src: url('file:///android_asset/font/Roboto-Regular.ttf');}body {font-family: 'verdana';color:#262626;font-size: 16px;line-height:1.5;}</style></head><body>";
			String modifiedContent = font + tempContent + "</body></html>";
			// Loaded with a null base URL and about:blank as the history URL. Taps on links in the
			// page come back through PhpDescriptionWebViewClient, and its onPageFinished then
			// starts ViewLoadTask.
			descriptionWebView.loadDataWithBaseURL(null, modifiedContent,
					"text/html", "BASE64", "about:blank");
			descriptionWebView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows next due date in status text
	 */
	private void showNextDueDate() {

		// Set Due-date string
		if (dueDateString == null
				|| "".equalsIgnoreCase(dueDateString)
				|| !(dueDateString.length() > 0)
				|| "-".equalsIgnoreCase(dueDateString)) {
			// A "-" placeholder counts as empty here, as it does in showStatusShort. A present
			// value is shown exactly as given, without date formatting, after "NEXT DUE - ".
			dueDateView.setVisibility(View.GONE);
		} else {
			dueDateView.setText("NEXT DUE - " + dueDateString);
			dueDateView.setTypeface(AppUtils.setFontStyle(activityContext,
					"Roboto-Bold.ttf"));
			dueDateView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * update schedule button with booked date, if appointmentBookedDate (
	 * appointmentBookDate) exists in the php details
	 */
	private void showScheduleButton() {
		// A null or empty booked date hides the schedule row. Otherwise the formatted date fills
		// the row. Both cases log the value.
		if (appointmentBookDate == null
				|| "".equalsIgnoreCase(appointmentBookDate)
				|| !(appointmentBookDate.length() > 0)) {
			scheduleButtonLayout.setVisibility(View.GONE);
			Logger.info("PHP Detail - Appointment Booked Date is "
					+ appointmentBookDate
					+ ". Not displaying the schedule button.");
		} else {
			scheduleTextView.setTypeface(AppUtils.setFontStyle(
					activityContext,
					"Roboto-Bold.ttf"));
			scheduleDateView.setTypeface(AppUtils.setFontStyle(
					activityContext,
					"Roboto-Regular.ttf"));
			scheduleDateView.setText(DateUtils
					.formatOriginalDueDate(appointmentBookDate));
			scheduleButtonLayout.setVisibility(View.VISIBLE);
			Logger.info("PHP Detail - Appointment Booked Date is "
					+ appointmentBookDate + ". Displaying the schedule button.");
		}
	}

	/**
	 * Show status short text view
	 *
	 */
	private void showStatusShort() {
		if (statusShort == null || "".equalsIgnoreCase(statusShort)
				|| !(statusShort.length() > 0)) {
			statusShortView.setVisibility(View.GONE);
		} else {
			statusShortView.setTypeface(AppUtils.setFontStyle(
					activityContext, "Roboto-Bold.ttf"));
			statusShortView.setVisibility(View.VISIBLE);
			// Set status with original date or due date if available.
			String datawithStatus = AppUtils.handleStrNull(appointmentBookDate);
			if (!"".equalsIgnoreCase(datawithStatus)) {
				statusShortView
						.setText(statusShort.toUpperCase());
			} else if (dueDate != null && !"".equalsIgnoreCase(dueDate)
					&& dueDate.length() > 0
					&& !"-".equalsIgnoreCase(dueDate)) {
				statusShortView.setText(statusShort.toUpperCase() + " - "
						+ DateUtils.formatOriginalDueDate(dueDate));
			} else if (originalDate != null
					&& !"".equalsIgnoreCase(originalDate)
					&& originalDate.length() > 0
					&& !"-".equalsIgnoreCase(originalDate)) {
				statusShortView.setText(statusShort.toUpperCase() + " - "
						+ DateUtils.formatOriginalDueDate(originalDate));
			} else {
				statusShortView.setText(statusShort.toUpperCase());
			}

			if ("1".equalsIgnoreCase(itemGroup)) {
				switch (statusId) {

					case 1:
						statusShortView.setTextColor(ContextCompat.getColor(
								activityContext, R.color.black));
						break;

					case 2:
						statusShortView.setTextColor(ContextCompat.getColor(
								activityContext, R.color.black));
						break;

					case 3:
						statusShortView.setTextColor(ContextCompat.getColor(
								activityContext, R.color.black));

						break;

					case 6:
						statusShortView.setTextColor(ContextCompat.getColor(
								activityContext, R.color.black));

						break;

					default:
						statusShortView
								.setTextColor(ContextCompat.getColor(
										activityContext, R.color.black));
						break;
				}
			}else{
				statusShortView.setTextColor(ContextCompat.getColor(
						activityContext, R.color.black));
			}

		}

	}

	/**
	 * load summary in summary webview.
	 *
	 */
	private void showSummary() {
		// Only the first action's summary is shown. No actions, or a null or empty summary, hides
		// the WebView.
		if (actionList == null || actionList.isEmpty()) {
			summaryWebView.setVisibility(View.GONE);
			return;
		}
		final String summary = actionList.get(0).getsummary();
		if (summary == null || "".equalsIgnoreCase(summary)
				|| !(summary.length() > 0)) {
			summaryWebView.setVisibility(View.GONE);
		} else {
			String font = "<html><head><style type=\"text/css\">html, body {width:100%;height: 100%;margin: 0px;padding: 0px;text-align: justify;} @font-face {font-family: 'verdana';src: url('file:///android_asset/font/Roboto-Regular.ttf');}body {font-family: 'verdana';color:#262626;font-size: 16px;line-height:1.5;}</style></head><body>";
			String modifiedSummary = font + summary + "</body></html>";
			summaryWebView.setVisibility(View.VISIBLE);
			summaryWebView.loadDataWithBaseURL(null, modifiedSummary,
					"text/html", "BASE64", "about:blank");
		}

	}

	/**
	 * update top custom toolbar instead of default toolbar.
	 */
	private void configureToolbar() {

		// Inflates material_toolbar as the custom view and then sets it again from the layout id.
		// Custom display is switched off, so the title, home icon and up arrow are what show.
		// initUI and onPause both call this.
		Toolbar.LayoutParams params = new Toolbar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		View view = LayoutInflater.from(getActivity())
				.inflate(
						R.layout.material_toolbar,
						null);

		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayShowTitleEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayUseLogoEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayShowCustomEnabled(false);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayShowHomeEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setCustomView(view, params);

		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setCustomView(R.layout.material_toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setTitle(activityContext.
						getString(R.string.health_reminder_title));
		((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(null);

	}


	/**
	 * initialize UI
	 *
	 * @param currentView
	 */
	private void initUI(View currentView) {

		// configureToolbar casts the host to AppCompatActivity and uses its support action bar, so
		// the host must provide one before initUI runs.
		configureToolbar();
		// / Get scrollview To show smooth transition
		scrollView = (ScrollView) currentView
				.findViewById(R.id.php_detail_scrollview);

		containerLayout = (LinearLayout) scrollView
				.findViewById((R.id.php_detail_container_linearlayout));

		statusContainer = (LinearLayout) containerLayout
				.findViewById((R.id.php_detail_status_container_linearlayout));

		referenceContainer = (LinearLayout) containerLayout
				.findViewById((R.id.php_detail_additional_references_linearlayout));
		seeAlsoLayout = (LinearLayout) containerLayout
				.findViewById((R.id.see_also_layout));
		carePathNameView = containerLayout
				.findViewById(R.id.php_detail_carepathname_textview);
		// Typefaces come from the fields that onCreateView loads before calling initUI. Several
		// views later get the bold font again in the show methods.
		carePathNameView.setTypeface(boldTypeface);

		statusShortView = statusContainer
				.findViewById(R.id.php_detail_status_short_textview);
		statusShortView.setTypeface(mediumTypeface);
		lastServiceDateView = statusContainer
				.findViewById(R.id.php_detail_last_service_date_textview);
		dueDateView = statusContainer
				.findViewById(R.id.php_detail_due_date_string_textview);
		lastServiceDateView.setTypeface(regularTypeface);
		dueDateView.setTypeface(regularTypeface);

		descriptionWebView = containerLayout
				.findViewById(R.id.php_detail_long_description_webview);
		// Link taps and load events on the description go to the client that drives ViewLoadTask.
		// The summary gets a separate client that handles only tel: links.
		descriptionWebView
				.setWebViewClient(new PhpDescriptionWebViewClient());

        summaryWebView = containerLayout
                .findViewById(R.id.php_detail_summary_webview);
        summaryWebView
                .setWebViewClient(new PhpSummaryWebViewClient());

		progressBar = (ProgressBar) currentView
				.findViewById(R.id.php_detail_progressbar);

		actionButton = (Button) containerLayout.findViewById(R.id.php_detail_action_button);
		actionButton.setTypeface(regularTypeface);
		scheduleButtonLayout = (LinearLayout) containerLayout
				.findViewById(R.id.php_detail_schedule_button_linearlayout);
		scheduleDateView = scheduleButtonLayout
				.findViewById(R.id.php_detail_schedule_button_date_textview);
		scheduleTextView = scheduleButtonLayout
				.findViewById(R.id.php_detail_schedule_button_text_textview);

		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setTitle(activityContext.
						getString(R.string.health_reminder_title));
		((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(null);
		// Options-menu callbacks are enabled for this fragment. The menu items themselves come
		// from elsewhere.
		setHasOptionsMenu(true);

		// Stays hidden until ViewLoadTask makes it visible and starts the fade-in loaded below.
		scrollView.setVisibility(View.GONE);
		memberLayout = (RelativeLayout) currentView
				.findViewById(R.id.member_layout);
		memberImage = (ImageView) currentView.findViewById(R.id.member_image);
		memberInitialsLayout = (RelativeLayout) currentView
				.findViewById(R.id.rl_member_layout);
		initialsView = (TextView) currentView.findViewById(R.id.tv_initials);
		memberNameView = (TextView) currentView
				.findViewById(R.id.tv_member_name);
		memberNameView.setTypeface(regularTypeface);
		messageLayout = currentView
				.findViewById(R.id.message_from_doc_layout);
		messageStatusIcon = currentView
				.findViewById(R.id.message_status);
		messageFromDocView = currentView.findViewById(R.id.message_from_your_doc);
		messageFromDocView.setTypeface(regularTypeface);
		TextView main_header = (TextView) currentView.findViewById(R.id.see_also_label);
		main_header.setTypeface(boldTypeface);

		seeAlsoDivider = currentView.findViewById(R.id.see_also_divider);
		webviewDivider = currentView
				.findViewById(R.id.webview_divider);
		messageDivider = currentView.findViewById(R.id.message_from_your_doctor_divider);
		fadeInAnimation = AnimationUtils.loadAnimation(activityContext,
				R.anim.php_detail_fade_in);

	}

	private void loadData() {
		/// Get data from bundle
		arguments = getArguments();
		// Clears any load-error flag so a fresh view does not back out on the first offline page
		// finish.
		pendingLoad = false;
		memberName = arguments.getString("php_member_name");
		memberId = arguments.getInt("php_member_id");
		memberMrn = arguments.getString("php_member_mrn");
		carePathName = arguments.getString("php_care_path_name");
		statusId = arguments.getInt("php_item_statusid");
		dueDate = arguments.getString("php_item_due_date");
		statusShort = arguments.getString("php_item_status_short");
		originalDate = arguments
				.getString("php_item_original_date");
		lastReceived = arguments
				.getString("php_item_last_received");
		dueDateString = arguments
				.getString("php_item_due_date_string");
		// contentUrl and letterContentUrl both read "php_item_conten_url". One feeds the
		// description HTML and the other goes to the letter screen.
		contentUrl = arguments.getString("php_item_conten_url");
		appointmentBookDate = arguments
				.getString("php_item_appointment_book_date");
		itemId = arguments.getString("php_itemId");
		itemGroup = arguments.getString("php_item_group");
		letterContentUrl = arguments
				.getString("php_item_conten_url");
		uiHint = arguments.getString("uiHint");
		carePathCode = arguments.getString("php_carepath_code");
		// Both lists are looked up by member MRN and care path name, not by itemId.
		referenceList = dataManager.getAdditionalReferenceListData(activityContext,
				memberMrn, carePathName);
		actionList = dataManager.getActionListData(activityContext,
				memberMrn, carePathName);
		eAlertSuppressed = arguments.getString("eAlert_Suppressed");
		eAlertContent = arguments.getString("ealert_content");
		eAlertId = arguments.getString("ealert_ID");
		eAlertReadDate = arguments.getString("eAlert_ReadDate");

		memberLastName = dataManager.getMemberLastName(activityContext,
				memberMrn);
		// Only the listener is set here. onResume decides whether the row is visible.
		messageLayout.setOnClickListener(this);
		// The read or unread state is looked up by eAlert id and picks the icon and text colour.
		if (dataManager.getIsPhpLetterRead(activityContext,
				eAlertId)) {
			messageStatusIcon
			.setImageDrawable(ContextCompat.getDrawable(
					activityContext,
					R.drawable.ic_ealert_read));
			messageFromDocView.setTextColor(
					(ContextCompat.getColor(
							activityContext,
							R.color.php_msg_read)));

		} else {
			messageStatusIcon
			.setImageDrawable(ContextCompat.getDrawable(
					activityContext,
					R.drawable.ic_ealert_unread));
			messageFromDocView.setTextColor(
					(ContextCompat.getColor(
							activityContext,
							R.color.group2_header)));

		}

		/// Update member header
		updateMemberHeader();

		// Reference Links.
		updateReferenceLinks();

		/// Show Description
		showDescription();

        /// Show Summary
        showSummary();

	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The letter screen receives the eAlert fields, member identity, content URL, care path
		// details, and the first action's value as booking code. The key names, spelled as
		// written, must match exactly what the receiving fragment reads.
		if (v.getId() == R.id.message_from_doc_layout) {
			Bundle args = new Bundle();
			args.putString("ealert_ID", eAlertId);
			args.putString("eAlert_Suppressed", eAlertSuppressed);
			args.putString("eAlert_ReadDate", eAlertReadDate);
			args.putString("ealert_content", eAlertContent);
			args.putInt("letter_memeberid", memberId);
			args.putString("letter_memeber_name", memberName);
			args.putString("letter_memeber_mrn", memberMrn);
			args.putString("letter_appt_type",
					"php_booking");
			args.putString("letter_content_url", letterContentUrl);
			args.putString("letter_itemId", itemId);
			args.putString("php_care_path_title", carePathName);
			args.putString("uiHint", uiHint);
			args.putString("php_carepath_code", carePathCode);
			args.putString("letter_bokking_code",
					(actionList != null && !actionList.isEmpty()) ? actionList
							.get(0).getValue() : "");
			FragmentTransaction transaction;
			transaction = getActivity().getSupportFragmentManager().beginTransaction();
			// The transaction is begun before the network check. Offline, it is never committed
			// and nothing opens.
			if (!AppUtils.checkNetworkAvailablity(activityContext)) {
				return;
			}
			Fragment fragment = new LetterFromDoctorFragment();
			fragment.setArguments(args);
			fragment.setArguments(args);

			if (fragment.isAdded()) {
				transaction.show(fragment);
			} else {

				// This detail screen goes on the back stack, so Back from the letter returns here.
				transaction.replace(R.id.fragment_container, fragment);
				transaction.addToBackStack(null);
				transaction.commit();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View currentView = inflater.inflate(R.layout.php_item_detail_layout, container,
				false);
		// activityContext, the typefaces and dataManager must be set before initUI and loadData,
		// which both use them. initUI must run before loadData because loadData writes to the
		// views that initUI binds.
		this.activityContext = getActivity();

		regularTypeface = AppUtils.setFontStyle(activityContext, "Roboto-Regular.ttf");
		mediumTypeface = AppUtils.setFontStyle(activityContext, "Roboto-Medium.ttf");
		boldTypeface = AppUtils.setFontStyle(activityContext, "Roboto-Bold.ttf");

		dataManager = DataServiceFacade.getInstance(activityContext);
		/// initialize UI elements.
		initUI(currentView); // Initialize Screen

		// Log Analytics Screen
		Analytics.getInstance().logScreenEvent(activityContext,
				"PHP Detail");

		/// Load data from bundle into UI
		loadData();

		return currentView;
	}


	@Override
	public void onPause() {
		super.onPause();
		// Reapplies the toolbar settings when the fragment pauses, for example when another
		// fragment replaces it.
		configureToolbar();
	}

	@Override
	public void onResume() {
		// The doctor's-message row and its divider appear only when eAlertSuppressed is "0" and an
		// eAlert id is present. A null suppressed flag hides them.
		super.onResume();
		// update ealert visible status
		if ("0".equalsIgnoreCase(eAlertSuppressed)
				&& !"".equalsIgnoreCase(
				AppUtils.handleStrNull(eAlertId))) {
			messageLayout.setVisibility(View.VISIBLE);
			messageDivider.setVisibility(View.VISIBLE);

		} else {
			messageLayout.setVisibility(View.GONE);
			messageDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * posts email sharing details to webservice
	 *
	 * @param url
	 *            webserice endpoint url
	 * @param method
	 *            post or get
	 * @param params
	 *            params for posting data to webservice
	 * @param headers
	 *            http headers to passed to web service
	 */
	private void postEmailShare(final String url, final String method,
			final Map<String, String> params, final Map<String, String> headers) {
		// The progress dialog is shown in onPreExecute on the main thread and dismissed in
		// onPostExecute. The HTTP call and JSON parse run in doInBackground.
		new AsyncTask<String, Void, String>() {

			AlertDialog.Builder builder;
			AlertDialog dialog;
			private AlertDialogWrapper alertDialog;

			@Override
			protected void onPreExecute() {
				dialog = AppointmentHelper.showProgressDialog(activityContext,
						dialog, builder, activityContext
								.getString(R.string.loading_data));
				dialog.show();
			}

			@Override
			protected String doInBackground(String... urls) {

				// urls[0] is the url passed to execute(). The method, params and headers come from
				// the enclosing parameters.
				String jsonResult = dataManager.getHttpResponse(activityContext,
						urls[0], method, params, headers);

				if (jsonResult != null) {
					final Object data = JsonParser
							.getInstance().parseJson(jsonResult,
									BaseJsonRespRoot.class);

					if (data != null) {
						jsonResult = "Error in Webservices";
					}
				}
				return jsonResult;
			}

			@Override
			protected void onPostExecute(String result) {
				Logger.info(result);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

				// Stored before the attachment check so that emailClickListener has the text when
				// Continue is pressed.
				responseMessage = result;
				// Check if the fragment manager is null
				if (getActivity() == null || AppointmentTimeChecker.isFragmentManagerNull(
						getActivity().getSupportFragmentManager(),
						activityContext)) {
					return;
				}
				// There are three outcomes. The "Error in Webservices" text shows the share-error
				// alert. Any other non-null result that is not "ERROR" shows a notice whose
				// Continue opens the email chooser. A null or "ERROR" result shows the
				// network-error alert.
				if (result != null
						&& "Error in Webservices"
								.equalsIgnoreCase(result)) { // Check if the
																// response is
																// Error in
																// Webservices

					alertDialog = new AlertDialogWrapper(
							activityContext,
							activityContext
									.getString(R.string.alert_prevention_share_error_heading),
							activityContext
									.getString(R.string.alert_prevention_share_error),
							activityContext.getString(R.string.ok_text),
							okClickListener, null, null);
					alertDialog.showDialog();

				} else if (result != null
						&& !"ERROR".equalsIgnoreCase(result)) {
					// Else if the response is not null or an error message then
					// its successful
					final String alertMsg = activityContext
							.getString(R.string.email_alert_msg_part1)
							+ " "
							+ activityContext
									.getString(R.string.application_display_name)
							+ " "
							+ activityContext
									.getString(R.string.email_alert_msg_part2);
					alertDialog = new AlertDialogWrapper(
							activityContext,
							activityContext
									.getString(R.string.privacy_warning_title),
							alertMsg,
							activityContext.getString(R.string.btn_continue),
							emailClickListener,
							activityContext.getResources().getString(
									R.string.close), okClickListener);
					alertDialog.showDialog();
				} else { // Null or error response
					alertDialog = new AlertDialogWrapper(activityContext,
							activityContext
									.getString(R.string.privacy_warning_title),
							activityContext
									.getString(R.string.alert_network_error),
							activityContext.getString(R.string.ok_text),
							okClickListener, null, null);
					alertDialog.showDialog();
				}
			}
		}.execute(url);

	}

}
